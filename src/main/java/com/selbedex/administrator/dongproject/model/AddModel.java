/*
 * Serializable holder for one new story's channel, title, content, user and token strings plus a
 * list, so the whole object can be put into an Intent extra and read back intact.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Values of a new story, handed from AddTaklActivity to MyService, which uploads them.
 */
public class AddModel implements Serializable {

    private String channelId;
    private String content;
    private String title;
    private String userId;
    private String token;
    /**
     * The field is declared as ArrayList rather than List so that it is a Serializable type; the
     * setter keeps the caller's list itself, not a copy, so later changes to that list show up
     * here.
     */
    private ArrayList<String> list;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
