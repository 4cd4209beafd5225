/*
 * Holds the pre-refund details as one nested object: getData() gives the DataBean whose name,
 * paid_money and type are all text.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 申请退款前的信息 (GET Orders/cancleOrder).
 */
public class RefundInformationModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * paid_money is text, so a caller must parse it before any arithmetic.
         */
        private String paid_money;
        private String type;

        public String getName() {
            return name;
        }

        public String getPaid_money() {
            return paid_money;
        }

        public String getType() {
            return type;
        }
    }
}
