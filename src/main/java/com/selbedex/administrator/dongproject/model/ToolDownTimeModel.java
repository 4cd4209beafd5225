package com.selbedex.administrator.dongproject.model;

/**
 * Description: 婚礼倒计时 (ToolFragment).
 */
public class ToolDownTimeModel {
    private String brideName;
    private String downTime;
    private String name;
    private String weddingAddress;
    private String weddingAddressDetail;
    private String weddingDay;

    public String getBrideName() {
        return brideName;
    }

    public void setBrideName(String brideName) {
        this.brideName = brideName;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeddingAddress() {
        return weddingAddress;
    }

    public void setWeddingAddress(String weddingAddress) {
        this.weddingAddress = weddingAddress;
    }

    public String getWeddingAddressDetail() {
        return weddingAddressDetail;
    }

    public void setWeddingAddressDetail(String weddingAddressDetail) {
        this.weddingAddressDetail = weddingAddressDetail;
    }

    public String getWeddingDay() {
        return weddingDay;
    }

    public void setWeddingDay(String weddingDay) {
        this.weddingDay = weddingDay;
    }
}
