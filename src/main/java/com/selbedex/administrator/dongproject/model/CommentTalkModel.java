package com.selbedex.administrator.dongproject.model;

public class CommentTalkModel {

    private String name;
    private String comment_content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }
}
