/*
 * Reply model of code and a list of entries, each holding only a coupon_num string; msg has no
 * getter.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CardModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String coupon_num;

        public String getCoupon_num() {
            return coupon_num;
        }
    }
}
