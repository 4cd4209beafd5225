/*
 * Holds one fix entry: a name, a description and an image list, in snake_case fields whose names
 * match their JSON keys under Gson's default naming.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.ArrayList;

public class CaseFixModel {

    private String fix_name;
    private String fix_describe;

    /**
     * Declared as ArrayList rather than List, so the setter needs that concrete type.
     */
    private ArrayList<WeddingListImageModel> fix_img;

    public String getFix_name() {
        return fix_name;
    }

    public void setFix_name(String fix_name) {
        this.fix_name = fix_name;
    }

    public String getFix_describe() {
        return fix_describe;
    }

    public void setFix_describe(String fix_describe) {
        this.fix_describe = fix_describe;
    }

    public ArrayList<WeddingListImageModel> getFix_img() {
        return fix_img;
    }

    public void setFix_img(ArrayList<WeddingListImageModel> fix_img) {
        this.fix_img = fix_img;
    }
}
