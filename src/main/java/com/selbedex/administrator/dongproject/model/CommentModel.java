/*
 * One class has two groups of fields: the response fields code, data and data_is_next sit beside
 * the per-comment fields. Which group holds values depends on what was read into the object, and
 * the other group stays null or 0. Only the click count and the click flag have setters, so these
 * are the only values that outside code can change through its methods.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * A comment of a talk. The same class reads the whole comment-list response of the older
 * detail screen (code, data, data_is_next).
 */
public class CommentModel {

    private int code;
    private String msg;
    /**
     * Each entry holds only the id, the author id, the author name and the text. The image, time,
     * click and name fields exist only on the outer class.
     */
    private List<DataBean> data;
    private int data_is_next;
    private String comment_id;
    private String comment_user_id;
    private String comment_user_name;
    private String comment_content;
    private String name;
    private String img;
    private String create_time;
    private String click_num;
    /**
     * An int that reads 0 when unset. The count beside it is text, so updating both together means
     * parsing click_num as well.
     */
    private int is_click;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getData_is_next() {
        return data_is_next;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public int getIs_click() {
        return is_click;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public static class DataBean {

        private String comment_id;
        private String comment_user_id;
        private String comment_user_name;
        private String comment_content;

        public String getComment_id() {
            return comment_id;
        }

        public String getComment_user_id() {
            return comment_user_id;
        }

        public String getComment_user_name() {
            return comment_user_name;
        }

        public String getComment_content() {
            return comment_content;
        }
    }
}
