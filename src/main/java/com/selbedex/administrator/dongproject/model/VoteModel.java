/*
 * One vote option with a normal and a selected image, plus an int isClick flag the client sets
 * locally.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 投票选项 (VoteActivity); isClick 1 = chosen.
 */
public class VoteModel {
    private String id;
    private String img;
    private String imgSelected;
    private int isClick;
    private String name;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgSelected() {
        return imgSelected;
    }

    public int getIsClick() {
        return isClick;
    }

    /**
     * Changes this option only; choosing one option here does not clear the others.
     */
    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getName() {
        return name;
    }
}
