/*
 * A generic page of items of type T with a page count, which reads 0 when unset.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class ListDataModel<T> {

    private List<T> list;
    private int maxPage;

    public List<T> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
