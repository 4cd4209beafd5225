/*
 * Holds one image string, read-only and null when unset.
 */
package com.selbedex.administrator.dongproject.model;

public class ImageWithSizeModel {

    private String img;

    public String getImg() {
        return img;
    }
}
