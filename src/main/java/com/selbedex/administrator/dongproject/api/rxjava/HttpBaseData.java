/*
 * Gson sets these fields when a reply is converted; msg has no getter, because the converter reads
 * it from the raw JSON instead.
 */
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

    public T getData() {
        return data;
    }
}
