/*
 * Holds an image with content, text, and a width and height kept as text. Every field is settable,
 * so the object can be built field by field. It is Serializable and can be written whole. A width
 * of "640" and a height of "480" must be parsed to give a ratio of 1.33.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class ImageWordsModel implements Serializable {

    private String img;
    private String content;
    private String text;
    private String width;
    private String height;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
