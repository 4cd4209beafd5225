/*
 * Holds one person's id, name, phone, address parts, wedding time and coupon count, each read from
 * a wedding_-prefixed key or coupon_num into a camelCase field. It implements Serializable, and
 * all its fields are strings or primitives.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 婚礼人
 */
public class UserModel implements Serializable {
    @SerializedName("wedding_id")
    private String weddingId;
    @SerializedName("wedding_username")
    private String weddingUsername;
    @SerializedName("wedding_phone")
    private String weddingPhone;
    @SerializedName("wedding_address")
    private String weddingAddress;
    @SerializedName("wedding_address_detail")
    private String weddingAddressDetail;
    /**
     * weddingTime is a long, so a missing key leaves it at 0.
     */
    @SerializedName("wedding_time")
    private long weddingTime;
    /**
     * This couponNum reads the key coupon_num, whereas SimpleOrderModel's couponNum has no
     * annotation and reads the key couponNum.
     */
    @SerializedName("coupon_num")
    private int couponNum;

    public String getWeddingUsername() {
        return weddingUsername;
    }

    public void setWeddingUsername(String weddingUsername) {
        this.weddingUsername = weddingUsername;
    }

    public String getWeddingPhone() {
        return weddingPhone;
    }

    public void setWeddingPhone(String weddingPhone) {
        this.weddingPhone = weddingPhone;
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

    public long getWeddingTime() {
        return weddingTime;
    }

    public void setWeddingTime(long weddingTime) {
        this.weddingTime = weddingTime;
    }

    public String getWeddingId() {
        return weddingId;
    }

    public void setWeddingId(String weddingId) {
        this.weddingId = weddingId;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
}
