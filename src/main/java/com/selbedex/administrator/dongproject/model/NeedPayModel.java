/*
 * Holds the amount still to pay under data, with coupon counts. coupon_num is an int but
 * remain_coupon_num is a string, so comparing the two needs a parse first.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 待支付金额 (Orders/getOrderPrice).
 */
public class NeedPayModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int coupon_num;
        private String pay_money;
        private String remain_coupon_num;

        public int getCoupon_num() {
            return coupon_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getRemain_coupon_num() {
            return remain_coupon_num;
        }
    }
}
