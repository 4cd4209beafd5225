/*
 * Serializable case detail with camelCase fields, so the whole object, lists included, can travel
 * in an Intent or Bundle, provided every element type is Serializable too; CaseLabelModel and
 * CaseServiceTypeModel are.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class CaseDetailModel implements Serializable {

    private String caseId;
    private String caseTitle;
    private String caseDescribe;
    /**
     * casePrice is an int while casePayPrice is a string, so the two need different handling when
     * they are shown together.
     */
    private int casePrice;
    private String casePayPrice;
    private int isCollect;
    private int noFile;
    /**
     * banner and images share ImageWordsModel as their element type.
     */
    private List<ImageWordsModel> banner;
    private List<ImageWordsModel> images;
    private List<CaseLabelModel> labels;
    private List<ImageTextListModel> meeting;
    private List<CaseServiceTypeModel> serviceType;
    private CaseFileModel caseFile;

    public String getCaseId() {
        return caseId;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public String getCaseDescribe() {
        return caseDescribe;
    }

    public int getCasePrice() {
        return casePrice;
    }

    public String getCasePayPrice() {
        return casePayPrice;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getNoFile() {
        return noFile;
    }

    public List<ImageWordsModel> getBanner() {
        return banner;
    }

    public List<ImageWordsModel> getImages() {
        return images;
    }

    public List<CaseLabelModel> getLabels() {
        return labels;
    }

    public List<ImageTextListModel> getMeeting() {
        return meeting;
    }

    public List<CaseServiceTypeModel> getServiceType() {
        return serviceType;
    }

    public CaseFileModel getCaseFile() {
        return caseFile;
    }
}
