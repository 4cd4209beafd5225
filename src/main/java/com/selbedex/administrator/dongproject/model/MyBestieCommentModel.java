/*
 * Models one row of the user's own comment-or-like history. It joins the action (its ids and
 * comment text) with the post it targets (talk id, content, image) and that post's channel. Every
 * field is read-only here.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 我的评论 / 点赞 (legacy MyBestieCommentFragment); type tells comment from like, is_img 1 = with image.
 */
public class MyBestieCommentModel {
    private String channel_id;
    private String channel_name;
    /**
     * Both a click id and a comment id exist as fields. Code should read the one that matches type
     * rather than assume both are set.
     */
    private String click_id;
    private String comment_content;
    private String comment_id;
    private String content;
    private String create_time;
    private String img;
    private int is_img;
    private String talk_id;
    /**
     * Int flag, so an absent key reads 0 and matches neither kind unless the server uses 0 for one
     * of them.
     */
    private int type;
    private String user_img;
    private String user_name;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getClick_id() {
        return click_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg() {
        return img;
    }

    public int getIs_img() {
        return is_img;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public int getType() {
        return type;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }
}
