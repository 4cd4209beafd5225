/*
 * Holds one contest case's detail as Gson reads it: id, title, description and type as strings,
 * two vote figures, a voted flag, and three lists of labels, sized images and image-text entries.
 * Each SerializedName maps a snake_case key onto the field, so a Java name can differ from its
 * wire name. Only getters and setters are present, and nothing here checks or combines the values.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Description:比赛用案例详情
 */
public class GameCaseDetailModel {

    @SerializedName("case_id")
    private String caseId;
    @SerializedName("case_describe")
    private String caseDescribe;
    @SerializedName("case_type")
    private String caseType;
    /**
     * 投票数
     */
    @SerializedName("vote_num")
    private String voteNum;
    /**
     * 返回的投票数
     */
    @SerializedName("count_vote")
    private int countVote;
    @SerializedName("case_title")
    private String caseTitle;
    /**
     * The key share_desc is read into shareDetail, and the getter and setter use the Java name.
     */
    @SerializedName("share_desc")
    private String shareDetail;
    /**
     * 该参赛者否已被投票，1代表是；0代表否
     */
    @SerializedName("is_vote")
    private int isVote;

    /**
     * Held as ArrayList, so Gson builds an ArrayList here; a missing key leaves it null rather
     * than empty.
     */
    @SerializedName("type")
    private ArrayList<CaseLabelModel> type;

    @SerializedName("case_img")
    private ArrayList<ImageWithSizeModel> caseImg;

    @SerializedName("case_img_text")
    private ArrayList<ImageWordsModel> caseImgText;

    @SerializedName("merchant_id")
    private String merchantId;

    /**
     * Returns the raw int; a missing is_vote key also yields 0, which reads the same as not voted.
     */
    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseDescribe() {
        return caseDescribe;
    }

    public void setCaseDescribe(String caseDescribe) {
        this.caseDescribe = caseDescribe;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    /**
     * voteNum is a String while countVote is an int, so any arithmetic or comparison with voteNum
     * needs parsing first, which throws on an empty or non-numeric value.
     */
    public String getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(String voteNum) {
        this.voteNum = voteNum;
    }

    public int getCountVote() {
        return countVote;
    }

    public void setCountVote(int countVote) {
        this.countVote = countVote;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getShareDetail() {
        return shareDetail;
    }

    public void setShareDetail(String shareDetail) {
        this.shareDetail = shareDetail;
    }

    public ArrayList<CaseLabelModel> getType() {
        return type;
    }

    public void setType(ArrayList<CaseLabelModel> type) {
        this.type = type;
    }

    public ArrayList<ImageWithSizeModel> getCaseImg() {
        return caseImg;
    }

    public void setCaseImg(ArrayList<ImageWithSizeModel> caseImg) {
        this.caseImg = caseImg;
    }

    public ArrayList<ImageWordsModel> getCaseImgText() {
        return caseImgText;
    }

    public void setCaseImgText(ArrayList<ImageWordsModel> caseImgText) {
        this.caseImgText = caseImgText;
    }
}
