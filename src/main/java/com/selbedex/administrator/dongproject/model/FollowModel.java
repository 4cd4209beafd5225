/*
 * Holds an entry with an id, a type, text and a long time. Only isChecked can be changed, and an
 * unset time or flag reads as 0.
 */
package com.selbedex.administrator.dongproject.model;

public class FollowModel {

    private String id;
    private String type;
    private String readyInfo;
    private long time;
    private int isChecked;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getReadyInfo() {
        return readyInfo;
    }

    public long getTime() {
        return time;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
