/*
 * Describes one mood post with its channel, author, text, images and counters. Counters arrive as
 * strings and the like and collect flags as ints. Those two flags and the like count are the only
 * fields with setters, so a screen can update a post in place after a like or collect without
 * reloading it.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 说说 (legacy mood/talk item: MyTalkFragment, ChannerlDetailsActivity); is_click / is_collect 1 = yes.
 */
public class MoodModel {
    private String channel_id;
    private String channel_name;
    /**
     * Stored as text, so changing it after a like means parsing to a number, adjusting it and
     * writing the string back through setClick_like_num. A non-numeric value would make that parse
     * throw.
     */
    private String click_like_num;
    private String comment_num;
    private String content;
    private String create_time;
    private int is_click;
    private int is_collect;
    private String talk_id;
    /**
     * Images reuse the shared ImageModel type. The list is null when the key is absent.
     */
    private List<ImageModel> talk_img;
    private String user_img;
    private String user_name;
    private String view_num;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getClick_like_num() {
        return click_like_num;
    }

    public void setClick_like_num(String click_like_num) {
        this.click_like_num = click_like_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_click() {
        return is_click;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public List<ImageModel> getTalk_img() {
        return talk_img;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getView_num() {
        return view_num;
    }
}
