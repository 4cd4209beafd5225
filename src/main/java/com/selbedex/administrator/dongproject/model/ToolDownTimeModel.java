/*
 * Holds wedding countdown details as six text values: the names, the wedding day and address with
 * its detail, and downTime; nothing here assigns them.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 婚礼倒计时 (ToolFragment).
 */
public class ToolDownTimeModel {
    private String brideName;
    /**
     * downTime is text, so any countdown arithmetic needs parsing.
     */
    private String downTime;
    private String name;
    private String weddingAddress;
    private String weddingAddressDetail;
    private String weddingDay;

    public String getBrideName() {
        return brideName;
    }

    public String getDownTime() {
        return downTime;
    }

    public String getName() {
        return name;
    }

    public String getWeddingAddress() {
        return weddingAddress;
    }

    public String getWeddingAddressDetail() {
        return weddingAddressDetail;
    }

    public String getWeddingDay() {
        return weddingDay;
    }
}
