/*
 * One page of merchant comments: lists holds the entries and total_page the number of pages. Each
 * entry carries the commenter's username and head image, the comment text, created_at, and a list
 * of image strings, all read-only through getters.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class BusinesCommentListModel {

    private List<ListsBean> lists;
    private int total_page;

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListsBean {

        private String username;
        private String head_img;
        private String content;
        private String created_at;
        private List<String> imgs;

        public String getUsername() {
            return username;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
