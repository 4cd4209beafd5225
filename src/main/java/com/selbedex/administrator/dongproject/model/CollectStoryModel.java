/*
 * Holds a paged list of stories with a numeric code. Each row in the DataBean holds the author,
 * text, time, counts, a praise flag and images. Only the title, the like count and the praise flag
 * have setters, so these three are the only values that outside code can change on a row after it
 * is filled. Everything else stays as read.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CollectStoryModel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total_page;
        private List<ListsBean> lists;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private String id;
            private String user_id;
            private String username;
            private String head_img;
            private String title;
            private String content;
            private String created_at;
            /**
             * The count is stored as text. Raising it from "12" to "13" means parsing it, adding
             * one and passing the new string to setClick_like_num.
             */
            private String click_like_num;
            private String comment_num;
            /**
             * An int with no null state; an unset value reads as 0.
             */
            private int is_praise;
            /**
             * May be null when unset; each entry wraps one URL string and nothing else.
             */
            private List<ImagesBean> images;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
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

            public int getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
