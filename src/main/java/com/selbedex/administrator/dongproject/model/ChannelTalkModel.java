/*
 * One story as shown in a channel feed: the author's name and image, the time, the content, the
 * channel it belongs to, its like, comment and view counts, and its talkImg images. All the counts
 * are strings, and likeNum is the only value with a setter, so the like count is the one thing
 * that can change on a parsed object.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class ChannelTalkModel {

    private String talkId;
    private String userName;
    private String userImg;
    private String time;
    private String content;
    private String channelName;
    private String channelDescribe;
    private String channelImg;
    private String likeNum;
    private String commentNum;
    private String viewNum;
    private String isClick;
    private List<ImageModel> talkImg;

    public String getTalkId() {
        return talkId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelDescribe() {
        return channelDescribe;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public String getLikeNum() {
        return likeNum;
    }

    /**
     * Because the counts are strings, raising likeNum from "12" to "13" means parsing the text,
     * adding one, and setting the result back as a string.
     */
    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getIsClick() {
        return isClick;
    }

    public List<ImageModel> getTalkImg() {
        return talkImg;
    }
}
