/*
 * Wraps one list of wedding list entries read from the key meeting; it stays null until set or
 * deserialized.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class CaseWeddingListModel implements Serializable {

    private List<WeddingListModel> meeting;

    public List<WeddingListModel> getMeeting() {
        return meeting;
    }

    public void setMeeting(List<WeddingListModel> meeting) {
        this.meeting = meeting;
    }
}
