/*
 * Pairs a coupon id with an int count. Only the count can be changed after the object is filled.
 */
package com.selbedex.administrator.dongproject.model;

public class CouponModel {

    private String user_coupon_id;
    private int coupon_num;

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }
}
