/*
 * Bundles one contest case detail, kept under the key lists even though it is a single object,
 * with a list of other match cases under other.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.ArrayList;

/**
 * Description:比赛用案例
 */
public class GameCaseModel {
    private GameCaseDetailModel lists;
    private ArrayList<MatchCaseModel> other;

    public GameCaseDetailModel getLists() {
        return lists;
    }

    public void setLists(GameCaseDetailModel lists) {
        this.lists = lists;
    }

    public ArrayList<MatchCaseModel> getOther() {
        return other;
    }

    public void setOther(ArrayList<MatchCaseModel> other) {
        this.other = other;
    }
}
