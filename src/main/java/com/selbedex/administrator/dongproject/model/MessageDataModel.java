/*
 * Holds one message-list row as read-only data. Nothing in the class sets a field, so an absent
 * key reads as null for text and 0 for the ints.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 消息项 (legacy MessgeAdapter); type 1 = comment, is_img 1 = the post has an image.
 */
public class MessageDataModel {
    private String comment_content;
    private String content;
    private String img;
    /**
     * Held as int, so a missing flag reads 0, which is never the value 1 that marks an image.
     */
    private int is_img;
    private String name;
    private int type;
    private String user_img;

    public String getComment_content() {
        return comment_content;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public int getIs_img() {
        return is_img;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUser_img() {
        return user_img;
    }
}
