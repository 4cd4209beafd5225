/*
 * Pairs a full image with a small one. It is Serializable, so it can be written whole to a byte
 * stream.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class ImageModel implements Serializable {

    private String img;
    private String small_img;

    public String getImg() {
        return img;
    }

    public String getSmall_img() {
        return small_img;
    }
}
