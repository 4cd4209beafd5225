/*
 * A named setup area with a description and images.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 婚礼布置区域 (CaseWeddingListModel.meeting).
 */
public class WeddingListModel implements Serializable {
    private String describe;
    /**
     * Serializing this class also writes each ImageWordsModel in the list, which must then be
     * Serializable or writeObject throws NotSerializableException.
     */
    private List<ImageWordsModel> images;
    private String name;

    public String getDescribe() {
        return describe;
    }

    public List<ImageWordsModel> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
