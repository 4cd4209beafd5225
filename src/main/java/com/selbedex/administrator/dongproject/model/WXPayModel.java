/*
 * Carries the seven text values of a WeChat payment request, each read by its getter; none can be
 * changed after filling.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 微信支付参数 (BaseDataModel<WXPayModel>), copied into the WeChat PayReq.
 */
public class WXPayModel {
    private String appid;
    private String noncestr;
    /**
     * A field cannot be named package, a Java keyword, hence packageStr.
     */
    private String packageStr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageStr() {
        return packageStr;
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
