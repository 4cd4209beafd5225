/*
 * Holds a merchant's store details, its contact numbers and its IM user identity, all as read-only
 * text except the int total. There are no setters and no constructor that takes values. The fields
 * therefore change only through code that writes them directly, and the object shows exactly what
 * was filled into it.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 商家信息 (OrderModel.merchants, BaseDataModel<MerchantModel>); total is the merchant's badge count.
 */
public class MerchantModel {
    private String address;
    /**
     * The case count is text, so "12" must be parsed before any arithmetic. total, by contrast, is
     * already an int and reads 0 when unset.
     */
    private String caseNum;
    private String imUserHead;
    private String imUserId;
    private String imUserName;
    private String merchantId;
    private String merchantNumber;
    private String storeCoverImg;
    private String storeDescribe;
    private String storeLogo;
    private String storeName;
    private String storePhone;
    private String storeTelephone;
    private int total;

    public String getAddress() {
        return address;
    }

    public String getCaseNum() {
        return caseNum;
    }

    public String getImUserHead() {
        return imUserHead;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public String getStoreCoverImg() {
        return storeCoverImg;
    }

    public String getStoreDescribe() {
        return storeDescribe;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public int getTotal() {
        return total;
    }
}
