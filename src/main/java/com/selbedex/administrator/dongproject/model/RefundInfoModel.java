/*
 * Holds a refund's amount, service fee, reason and time, with the amounts as whole ints.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 退款信息 (OrderModel key refund); time is unix seconds.
 */
public class RefundInfoModel {
    private int money;
    private String reason;
    private int serviceMoney;
    /**
     * A long, so second values beyond int range still fit. Multiply by 1000 before building a
     * java.util.Date.
     */
    private long time;

    public int getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
    }

    public int getServiceMoney() {
        return serviceMoney;
    }

    public long getTime() {
        return time;
    }
}
