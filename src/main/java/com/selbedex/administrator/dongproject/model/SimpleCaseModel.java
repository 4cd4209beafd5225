/*
 * Holds the case fields an order needs, each mapped from a snake_case key onto a camelCase field.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 订单中只有一两个属性的对象
 */
public class SimpleCaseModel implements Serializable {
    @SerializedName("case_id")
    private String caseId;

    @SerializedName("case_title")
    private String caseTitle;

    @SerializedName("case_cover_img")
    private String caseCoverImg;

    /**
     * casePrice is an int, so a JSON value with a fractional part makes Gson throw rather than
     * round, and a missing key leaves 0.
     */
    @SerializedName("case_price")
    private int casePrice;

    /**
     * The key case_describe is read into caseDesc, so the accessors use the short name.
     */
    @SerializedName("case_describe")
    private String caseDesc;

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

    public int getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(int casePrice) {
        this.casePrice = casePrice;
    }

    public String getCaseDesc() {
        return caseDesc;
    }

    public void setCaseDesc(String caseDesc) {
        this.caseDesc = caseDesc;
    }
}
