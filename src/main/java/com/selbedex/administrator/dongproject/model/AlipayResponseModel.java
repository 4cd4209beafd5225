/*
 * Reply model of a payment request: code, then data holding order_id and the response string, both
 * read through getters; msg has no getter.
 */
package com.selbedex.administrator.dongproject.model;

public class AlipayResponseModel {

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

        private String order_id;
        private String response;

        public String getOrder_id() {
            return order_id;
        }

        public String getResponse() {
            return response;
        }
    }
}
