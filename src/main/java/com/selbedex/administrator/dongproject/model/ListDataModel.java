package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class ListDataModel<T> {

    private List<T> list;
    private int maxPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }
}
