/*
 * Holds an order's own fields as Gson reads them: ids and email as strings, create time as a long,
 * prices, statuses and flags as ints, and two tip strings. Most fields carry a SerializedName that
 * maps a snake_case key onto a camelCase name. email, couponNum, totalMoney and countdown have
 * none, so under default naming they use the field name as the key. The class only stores values
 * through getters and setters and derives nothing, so totals and remaining time are whatever the
 * source supplies.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

public class SimpleOrderModel {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("create_time")
    private long createTime;
    /**
     * All three prices are ints: a JSON value with a fractional part makes Gson throw instead of
     * rounding, and a missing key leaves 0.
     */
    @SerializedName("order_all_price")
    private int orderAllPrice;
    @SerializedName("order_pay_price")
    private int orderPayPrice;
    @SerializedName("order_discount_price")
    private int orderDiscountPrice;
    /**
     * The key keeps the spelling refound_status; changing the string here would stop the field
     * from being filled.
     */
    @SerializedName("refound_status")
    private int refoundStatus;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("pay_type")
    private int payType;
    @SerializedName("is_full_payment")
    private int isFullPayment;
    @SerializedName("is_change")
    private int isChange;
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("order_merchant_id")
    private String orderMerchantId;

    /**
     * The key is_done is read into followComplete, so the Java name differs from the wire name.
     */
    @SerializedName("is_done")
    private int followComplete;
    private String email;
    private int couponNum;

    /**
     * The key is_pay is read into payCount; the field is an int and stays 0 when the key is
     * absent.
     */
    @SerializedName("is_pay")
    private int payCount;

    @SerializedName("detail")
    private String tip;

    /**
     * The key tishi is read into appointTip, just as detail is read into tip.
     */
    @SerializedName("tishi")
    private String appointTip;

    //总共需支付的金额
    private int totalMoney;

    //剩余支付时间，单位时秒
    private int countdown;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOrderAllPrice() {
        return orderAllPrice;
    }

    public void setOrderAllPrice(int orderAllPrice) {
        this.orderAllPrice = orderAllPrice;
    }

    public int getOrderPayPrice() {
        return orderPayPrice;
    }

    public void setOrderPayPrice(int orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public int getOrderDiscountPrice() {
        return orderDiscountPrice;
    }

    public void setOrderDiscountPrice(int orderDiscountPrice) {
        this.orderDiscountPrice = orderDiscountPrice;
    }

    public int getRefoundStatus() {
        return refoundStatus;
    }

    public void setRefoundStatus(int refoundStatus) {
        this.refoundStatus = refoundStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getIsFullPayment() {
        return isFullPayment;
    }

    public void setIsFullPayment(int isFullPayment) {
        this.isFullPayment = isFullPayment;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderMerchantId() {
        return orderMerchantId;
    }

    public void setOrderMerchantId(String orderMerchantId) {
        this.orderMerchantId = orderMerchantId;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * With countdown 125, the remaining time is 2 minutes 5 seconds (125 / 60 = 2, 125 % 60 = 5);
     * the value is stored as set and does not count down by itself.
     */
    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getFollowComplete() {
        return followComplete;
    }

    public void setFollowComplete(int followComplete) {
        this.followComplete = followComplete;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getAppointTip() {
        return appointTip;
    }

    public void setAppointTip(String appointTip) {
        this.appointTip = appointTip;
    }
}
