/*
 * One titled introduction section holding its list of WeddingIntroValueModel entries.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 婚礼介绍 (BaseListModel<WeddingIntroduceModel>).
 */
public class WeddingIntroduceModel {
    private List<WeddingIntroValueModel> list;
    private String title;

    public List<WeddingIntroValueModel> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Replaces the title on this copy only.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
