/*
 * Carries the result of placing or paying an order: the order id for tracking, plus the signed
 * payment parameters. Every value is a string returned unchanged, so callers pass them through as
 * is, because altering any one would no longer match sign.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 微信支付下单结果 (Orders/createOrder, secondPay, payMoney ... inside HttpBaseData):
 * the order id and the parameters copied into the WeChat PayReq.
 */
public class OrderDetailModel {
    private String appid;
    private String noncestr;
    private String order_id;
    /**
     * "package" is a Java keyword, so the field is packageX; both keys are read.
     */
    @SerializedName(value = "package", alternate = {"packageX"})
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as text, so it is passed on without any number conversion.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
