/*
 * Breaks down an order's money into total, service, paid, unpaid and coupon amounts, plus a list
 * of service-price changes. Only couponPrice and noPayPrice have setters, so they are the two
 * amounts a caller can adjust after the reply arrives.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 订单金额明细 (OrderModel key money), whole yuan.
 */
public class OrderPayDetailModel {
    /**
     * Field names here are camelCase, unlike the snake_case models, so the keys they match must be
     * camelCase too.
     */
    private List<ServiceMoneyModel> changeList;
    private int couponPrice;
    private int noPayPrice;
    private int payMoney;
    private int payPrice;
    private int servicePrice;
    private int totalPrice;

    public List<ServiceMoneyModel> getChangeList() {
        return changeList;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getNoPayPrice() {
        return noPayPrice;
    }

    public void setNoPayPrice(int noPayPrice) {
        this.noPayPrice = noPayPrice;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getServicePrice() {
        return servicePrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }
}
