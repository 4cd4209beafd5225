package com.selbedex.administrator.dongproject.api.rxjava;

/**
 * Response envelope of the endpoints that reply through HttpResultSubscriber: code 200 means success and data
 * holds the payload; any other code is an error and msg says why.
 */
public class HttpBaseData<T> {
    private int code;
    private String msg;
    private T data;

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
}
