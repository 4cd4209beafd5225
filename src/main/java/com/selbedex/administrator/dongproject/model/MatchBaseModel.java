/*
 * Holds a contest list page: a page limit, a top image with size, a list of name strings and the
 * match cases.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description:参赛列表用
 */
public class MatchBaseModel implements Serializable {

    private int maxPage;
    private ImageWithSizeModel top_img;
    private List<String> name;
    private List<MatchCaseModel> lists;

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public ImageWithSizeModel getTop_img() {
        return top_img;
    }

    public void setTop_img(ImageWithSizeModel top_img) {
        this.top_img = top_img;
    }

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<MatchCaseModel> getLists() {
        return lists;
    }

    /**
     * The setter's parameter is named list, but it assigns the lists field, whose name is the JSON
     * key lists.
     */
    public void setLists(List<MatchCaseModel> list) {
        this.lists = list;
    }
}
