/*
 * Reply with code and a total kept as a string; msg has no getter.
 */
package com.selbedex.administrator.dongproject.model;

public class BaseModel {

    private int code;
    private String msg;
    private String total;

    public int getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }
}
