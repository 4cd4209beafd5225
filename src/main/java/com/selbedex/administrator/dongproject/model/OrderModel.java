/*
 * Gathers every part of one order into one object: the order itself, its case, the merchant list,
 * pay detail, wedding person, refund info, an order type value and two lists of flow times. Gson
 * fills each field from the key in its SerializedName or, without one, from the field name.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:订单详情
 */
public class OrderModel {

    private SimpleOrderModel order;
    /**
     * case is a Java keyword and cannot name a field, so the key is mapped onto caseInfo.
     */
    @SerializedName("case")
    private SimpleCaseModel caseInfo;
    /**
     * The key is the singular merchant but holds a list, so the JSON value must be an array or
     * Gson fails to parse it.
     */
    @SerializedName("merchant")
    private List<MerchantModel> merchants;
    @SerializedName("money")
    private OrderPayDetailModel payDetail;
    private UserModel wedding;

    private RefundInfoModel refund;

    /**
     * is_caseFile is read as an int into orderType; an absent key leaves it at 0.
     */
    @SerializedName("is_caseFile")
    private int orderType;

    @SerializedName("refund_time")
    private List<FlowTimeModel> refundTime;

    private List<FlowTimeModel> time;

    public SimpleOrderModel getOrder() {
        return order;
    }

    public void setOrder(SimpleOrderModel order) {
        this.order = order;
    }

    public SimpleCaseModel getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(SimpleCaseModel caseInfo) {
        this.caseInfo = caseInfo;
    }

    public List<MerchantModel> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<MerchantModel> merchants) {
        this.merchants = merchants;
    }

    public OrderPayDetailModel getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(OrderPayDetailModel payDetail) {
        this.payDetail = payDetail;
    }

    public UserModel getWedding() {
        return wedding;
    }

    public void setWedding(UserModel wedding) {
        this.wedding = wedding;
    }

    public RefundInfoModel getRefund() {
        return refund;
    }

    public void setRefund(RefundInfoModel refund) {
        this.refund = refund;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<FlowTimeModel> getTime() {
        return time;
    }

    public void setTime(List<FlowTimeModel> time) {
        this.time = time;
    }

    public List<FlowTimeModel> getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(List<FlowTimeModel> refundTime) {
        this.refundTime = refundTime;
    }
}
