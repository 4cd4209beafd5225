/*
 * Gson data holder for one wedding entry. The first group of fields carries the wedding's day,
 * address, address detail, contact and contact person. The second group carries a package (case)
 * offered for it: id, title, cover image, price, display title, coupon count and tag list. Every
 * field has a plain getter and setter with no checks. Gson takes the JSON keys from the
 * @SerializedName values rather than from the Java field names.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class   WeddingSimpleModel {
    @SerializedName("wedding_day")
    private String weddingDay;

    @SerializedName("wedding_address")
    private String weddingAddress;

    @SerializedName("wedd_contact")
    private String weddContact;

    private String name;

    @SerializedName("wedding_address_detail")
    private String weddingAddressDetail;

    @SerializedName("contact_person")
    private String contactPerson;

    public String getWeddingDay() {
        return weddingDay;
    }

    public void setWeddingDay(String weddingDay) {
        this.weddingDay = weddingDay;
    }

    public String getWeddingAddress() {
        return weddingAddress;
    }

    public void setWeddingAddress(String weddingAddress) {
        this.weddingAddress = weddingAddress;
    }

    public String getWeddContact() {
        return weddContact;
    }

    public void setWeddContact(String weddContact) {
        this.weddContact = weddContact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeddingAddressDetail() {
        return weddingAddressDetail;
    }

    public void setWeddingAddressDetail(String weddingAddressDetail) {
        this.weddingAddressDetail = weddingAddressDetail;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * The case_* fields are all Strings, so a numeric price or id keeps whatever text form the
     * JSON gives.
     */
    @SerializedName("case_id")
    private String caseId ;  // 套餐id

    @SerializedName("case_title")
    private String caseTitle ; // 套餐标题

    @SerializedName("case_cover_img")
    private String caseCoverImg ; // 套餐图片

    @SerializedName("case_price")
    private String casePrice ; // 套餐价格

    @SerializedName("title_name")
    private String titleName ; // 套餐title

    /**
     * A primitive int, so it stays 0 when the JSON has no "coupon_num" key, and it is never null.
     */
    @SerializedName("coupon_num")
    private int couponNum;  // 套餐的券

    /**
     * Read from the JSON key "title_img" even though the field is called titles. It stays null
     * when that key is absent.
     */
    @SerializedName("title_img")
    private ArrayList<ComboTag> titles; // 标签


    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCaseCoverImg() {
        return caseCoverImg;
    }

    public void setCaseCoverImg(String caseCoverImg) {
        this.caseCoverImg = caseCoverImg;
    }

    public String getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(String casePrice) {
        this.casePrice = casePrice;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Hands out the stored list itself, so changes the caller makes to it show up in this model.
     */
    public ArrayList<ComboTag> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<ComboTag> titles) {
        this.titles = titles;
    }
}
