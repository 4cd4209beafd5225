package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * Description: 参赛案例 (MatchBaseModel.lists, GameCaseModel.other); isVote 1 = already voted.
 */
public class MatchCaseModel implements Serializable {
    private String caseCoverImg;
    private String caseId;
    private String caseNo;
    private String caseTitle;
    private int isVote;
    private String voteNum;

    public String getCaseCoverImg() {
        return caseCoverImg;
    }

    public void setCaseCoverImg(String caseCoverImg) {
        this.caseCoverImg = caseCoverImg;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public String getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(String voteNum) {
        this.voteNum = voteNum;
    }
}
