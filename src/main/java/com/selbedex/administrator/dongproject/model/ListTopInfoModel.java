/*
 * Holds a top image and a list of notice strings; the list is null when unset.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class ListTopInfoModel {

    private String top_img;
    private List<String> notice;

    public String getTop_img() {
        return top_img;
    }

    public List<String> getNotice() {
        return notice;
    }
}
