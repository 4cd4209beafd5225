/*
 * Every field has a getter and a setter, so the request can be filled step by step and then passed
 * on whole. As a Serializable it can be written to a byte stream and read back elsewhere.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * What the user asks for in a customized wedding, carried between screens.
 */
public class CustomizeWeddingRequestMessage implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
     * removing a field makes copies written before the change unreadable.
     */
    private String case_id;
    private String case_price;
    private String user_name;
    private String user_phone;
    /**
     * Nothing in this class links the two arrays. Matching a phone to a merchant id by index
     * relies on whoever sets both arrays keeping them the same length and order.
     */
    private String[] merchant_ids;
    private String[] merchant_phones;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCase_price() {
        return case_price;
    }

    public void setCase_price(String case_price) {
        this.case_price = case_price;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String[] getMerchant_ids() {
        return merchant_ids;
    }

    public void setMerchant_ids(String[] merchant_ids) {
        this.merchant_ids = merchant_ids;
    }

    public String[] getMerchant_phones() {
        return merchant_phones;
    }

    public void setMerchant_phones(String[] merchant_phones) {
        this.merchant_phones = merchant_phones;
    }
}
