/*
 * One introduction entry pairing a text with an image string, both read-only once filled.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 婚礼介绍条目 (WeddingIntroduceModel.list).
 */
public class WeddingIntroValueModel {
    private String content;
    private String img;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
