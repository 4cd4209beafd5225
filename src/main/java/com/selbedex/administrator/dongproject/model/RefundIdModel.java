package com.selbedex.administrator.dongproject.model;

/**
 * Description: 退款单号 (Orders/getRefundId).
 */
public class RefundIdModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_refund_id;

        public String getOrder_refund_id() {
            return order_refund_id;
        }

        public void setOrder_refund_id(String order_refund_id) {
            this.order_refund_id = order_refund_id;
        }
    }
}
