/*
 * Holds one case in a match with a cover, id, number, title, vote flag and vote count. Only isVote
 * can be changed, so the count stays as read. It is Serializable with no declared
 * serialVersionUID, so changing its fields alters the computed one.
 */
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

    public String getCaseId() {
        return caseId;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCaseTitle() {
        return caseTitle;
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
}
