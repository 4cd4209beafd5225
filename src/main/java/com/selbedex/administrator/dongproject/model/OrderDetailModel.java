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
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
