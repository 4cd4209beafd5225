package com.selbedex.administrator.dongproject.model;

public class BaseDataModel<T> {

    private int code;
    private String msg;
    private T data;
    private int dataIsNext;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getDataIsNext() {
        return dataIsNext;
    }

    public void setDataIsNext(int dataIsNext) {
        this.dataIsNext = dataIsNext;
    }
}
