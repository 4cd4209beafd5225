/*
 * Holds an image with its width and height as text. The no-argument constructor leaves all three
 * null; the other constructor sets them in the order img, width, height.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class ImageTextModel implements Serializable {

    private String img;
    private String width;
    private String height;

    public ImageTextModel() {
    }

    public ImageTextModel(String img, String width, String height) {
        this.img = img;
        this.width = width;
        this.height = height;
    }

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
