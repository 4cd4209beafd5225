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

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReadyInfo() {
        return readyInfo;
    }

    public void setReadyInfo(String readyInfo) {
        this.readyInfo = readyInfo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
