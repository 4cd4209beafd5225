/*
 * Wraps the latest wedding request id under data. Check both for null data and for an empty id
 * before treating a request as present.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 最近一次婚礼需求 (Order/getLastUserOrderWedById); an empty id means none yet.
 */
public class OrderWedModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
