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

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgSelected() {
        return imgSelected;
    }

    public void setImgSelected(String imgSelected) {
        this.imgSelected = imgSelected;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
