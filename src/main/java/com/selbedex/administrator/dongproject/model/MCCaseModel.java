/*
 * Holds one case row with a cover, price, title, type, collect count, collect flag and a list of
 * CaseLabelModel labels. Only the count and the flag have setters, so these two are all that can
 * change on a row after it is filled. Both are text, so raising the count from "7" to "8" means
 * parsing it first and writing back "8".
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 婚礼案例列表项 (MCCaseAdapter, WeddingCaseAdapter); is_collect is text here, "1" = collected.
 */
public class MCCaseModel {
    private String case_cover_img;
    private String case_price;
    private String case_title;
    private String case_type;
    private String collect_num;
    private String is_collect;
    private List<CaseLabelModel> type;

    public String getCase_cover_img() {
        return case_cover_img;
    }

    public String getCase_price() {
        return case_price;
    }

    public String getCase_title() {
        return case_title;
    }

    public String getCase_type() {
        return case_type;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public List<CaseLabelModel> getType() {
        return type;
    }
}
