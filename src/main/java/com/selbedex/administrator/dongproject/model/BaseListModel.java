/*
 * Generic list reply: code, an ArrayList of T as data, and totalPage for paging; msg has no
 * getter.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.ArrayList;

public class BaseListModel<T> {

    private int code;
    private String msg;
    private ArrayList<T> data;
    private int totalPage;

    public int getCode() {
        return code;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
