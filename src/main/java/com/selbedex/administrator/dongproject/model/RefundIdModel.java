/*
 * Wraps the new refund record id under data. Both getData() and the id can be null when their keys
 * are absent.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 退款单号 (Orders/getRefundId).
 */
public class RefundIdModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_refund_id;

        public String getOrder_refund_id() {
            return order_refund_id;
        }
    }
}
