/*
 * One wedding category with its id, name and image, all text and read-only once filled.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 婚礼分类 (BaseListModel<WeddingClassifyModel>).
 */
public class WeddingClassifyModel {
    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
