package com.selbedex.administrator.dongproject.model;

/**
 * Description: 退款信息 (OrderModel key refund); time is unix seconds.
 */
public class RefundInfoModel {
    private int money;
    private String reason;
    private int serviceMoney;
    private long time;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(int serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
