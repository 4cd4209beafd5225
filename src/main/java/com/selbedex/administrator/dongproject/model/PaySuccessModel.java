/*
 * Holds the payment receipt under data: the amount paid as text, the title, and pay_time as a
 * long. The title can be replaced in place through its setter.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 支付成功信息 (Orders/getPayOrderInfo).
 */
public class PaySuccessModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paid_price;
        /**
         * A long, not an int, so a millisecond timestamp would still fit. The unit is not fixed by
         * this class.
         */
        private long pay_time;
        private String title;

        public String getPaid_price() {
            return paid_price;
        }

        public long getPay_time() {
            return pay_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
