/*
 * One other case of a merchant, shown as a cover image and title. The title setter lets a caller
 * rewrite the title in place.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 商家的其他案例 (BusinessDetailsModel.DataBean.other_case).
 */
public class OtherCaseModel {
    private String cover_img;
    private String title;

    public String getCover_img() {
        return cover_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
