/*
 * Payment event that holds a payment type (payType, with PAY_ALI and PAY_WX as its named values)
 * and an order type (mOrderType), both set through plain accessors.
 */
package com.selbedex.administrator.dongproject.common.eventbus;

/**
 * 描述: 摘要, 支付事件
 */

public class WxPayEvent extends BaseEvent {
    /**
     * These result strings are public constants; neither field of this class stores them.
     */
    public static final String SUCCESS="success";
    public static final String FAIL="fail";
    public static final String CANCEL="cancel";

    public static final String PAY_ALI="alipay";//支付宝
    public static final String PAY_WX="wx";//微信支付
    //支付方式
    private String payType;

    //订单类型
    private String mOrderType;
    public String getPayType() {
        return payType;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getmOrderType() {
        return mOrderType;
    }
    public void setmOrderType(String mOrderType) {
        this.mOrderType = mOrderType;
    }
}
