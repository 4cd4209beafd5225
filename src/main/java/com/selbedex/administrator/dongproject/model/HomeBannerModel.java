/*
 * Pairs a banner image with a link; both are read-only and null when unset.
 */
package com.selbedex.administrator.dongproject.model;

public class HomeBannerModel {

    private String banner_img;
    private String banner_url;

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_url() {
        return banner_url;
    }
}
