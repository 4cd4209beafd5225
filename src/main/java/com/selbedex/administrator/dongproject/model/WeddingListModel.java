package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 婚礼布置区域 (CaseWeddingListModel.meeting).
 */
public class WeddingListModel implements Serializable {
    private String describe;
    private List<ImageWordsModel> images;
    private String name;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ImageWordsModel> getImages() {
        return images;
    }

    public void setImages(List<ImageWordsModel> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
