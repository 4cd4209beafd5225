package com.selbedex.administrator.dongproject.model;

/**
 * Description: 商家信息 (OrderModel.merchants, BaseDataModel<MerchantModel>); total is the merchant's badge count.
 */
public class MerchantModel {
    private String address;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum;
    }

    public String getImUserHead() {
        return imUserHead;
    }

    public void setImUserHead(String imUserHead) {
        this.imUserHead = imUserHead;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public String getStoreCoverImg() {
        return storeCoverImg;
    }

    public void setStoreCoverImg(String storeCoverImg) {
        this.storeCoverImg = storeCoverImg;
    }

    public String getStoreDescribe() {
        return storeDescribe;
    }

    public void setStoreDescribe(String storeDescribe) {
        this.storeDescribe = storeDescribe;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
