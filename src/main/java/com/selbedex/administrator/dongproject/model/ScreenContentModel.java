/*
 * A filter tag: server-given id and name plus a select flag the client toggles.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 筛选标签 (ScreenModel.DataBean.child).
 */
public class ScreenContentModel {
    private String id;
    private String name;
    /**
     * Client-side: the tag is chosen.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Mutates this instance, so every list holding it sees the change.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
