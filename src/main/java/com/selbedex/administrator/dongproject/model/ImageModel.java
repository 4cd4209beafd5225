package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class ImageModel implements Serializable {

    private String img;
    private String small_img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }
}
