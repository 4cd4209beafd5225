/*
 * Reply model of code plus data, whose only value is the int count, read as getData().getCount().
 */
package com.selbedex.administrator.dongproject.model;

public class AppointNumberModel {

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

        private int count;

        public int getCount() {
            return count;
        }
    }
}
