/*
 * Holds a numeric code and a DataBean with an int status. getData returns null when unset, so
 * check it before reading status.
 */
package com.selbedex.administrator.dongproject.model;

public class IsPayModel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
