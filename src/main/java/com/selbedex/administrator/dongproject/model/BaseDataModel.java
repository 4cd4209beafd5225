/*
 * Generic reply wrapper: code, a data payload of type T, and a dataIsNext int, the only field that
 * can also be set.
 */
package com.selbedex.administrator.dongproject.model;

public class BaseDataModel<T> {

    private int code;
    private String msg;
    private T data;
    private int dataIsNext;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getDataIsNext() {
        return dataIsNext;
    }

    public void setDataIsNext(int dataIsNext) {
        this.dataIsNext = dataIsNext;
    }
}
