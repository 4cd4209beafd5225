/*
 * Holds an id with a big and a small image string; all three are read-only and null when unset.
 */
package com.selbedex.administrator.dongproject.model;

public class HomeImgModel {

    private String id;
    private String big_img;
    private String small_img;

    public String getId() {
        return id;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getSmall_img() {
        return small_img;
    }
}
