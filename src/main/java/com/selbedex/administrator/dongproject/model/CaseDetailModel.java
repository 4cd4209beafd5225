package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class CaseDetailModel implements Serializable {

    private String caseId;
    private String caseTitle;
    private String caseDescribe;
    private int casePrice;
    private String casePayPrice;
    private int isCollect;
    private int noFile;
    private List<ImageWordsModel> banner;
    private List<ImageWordsModel> images;
    private List<CaseLabelModel> labels;
    private List<ImageTextListModel> meeting;
    private List<CaseServiceTypeModel> serviceType;
    private CaseFileModel caseFile;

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

    public String getCaseDescribe() {
        return caseDescribe;
    }

    public void setCaseDescribe(String caseDescribe) {
        this.caseDescribe = caseDescribe;
    }

    public int getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(int casePrice) {
        this.casePrice = casePrice;
    }

    public String getCasePayPrice() {
        return casePayPrice;
    }

    public void setCasePayPrice(String casePayPrice) {
        this.casePayPrice = casePayPrice;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getNoFile() {
        return noFile;
    }

    public void setNoFile(int noFile) {
        this.noFile = noFile;
    }

    public List<ImageWordsModel> getBanner() {
        return banner;
    }

    public void setBanner(List<ImageWordsModel> banner) {
        this.banner = banner;
    }

    public List<ImageWordsModel> getImages() {
        return images;
    }

    public void setImages(List<ImageWordsModel> images) {
        this.images = images;
    }

    public List<CaseLabelModel> getLabels() {
        return labels;
    }

    public void setLabels(List<CaseLabelModel> labels) {
        this.labels = labels;
    }

    public List<ImageTextListModel> getMeeting() {
        return meeting;
    }

    public void setMeeting(List<ImageTextListModel> meeting) {
        this.meeting = meeting;
    }

    public List<CaseServiceTypeModel> getServiceType() {
        return serviceType;
    }

    public void setServiceType(List<CaseServiceTypeModel> serviceType) {
        this.serviceType = serviceType;
    }

    public CaseFileModel getCaseFile() {
        return caseFile;
    }

    public void setCaseFile(CaseFileModel caseFile) {
        this.caseFile = caseFile;
    }
}
