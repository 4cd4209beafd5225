/*
 * Holds a page of stories: DataBean gives the lists and total_page, and each ListsBean is a story
 * summary with text, author, counts, images and int praise and collect flags. It mirrors
 * StoryDetailModel's story fields but names the avatar head_img and carries no comments.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 故事列表 (Story/getStoryList); is_praise / is_collect 1 = yes.
 */
public class StoryListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;
        /**
         * An int, so a missing value reads as 0.
         */
        private int total_page;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListsBean {
            /**
             * Text count; a caller bumping it parses first, e.g. "4" -> 5, then stores "5" via
             * setClick_like_num.
             */
            private String click_like_num;
            private String comment_num;
            private String content;
            private String created_at;
            private String head_img;
            /**
             * Each ImagesBean holds one img_url; unlike the detail model's ImagesBean it has no
             * setter.
             */
            private List<ImagesBean> images;
            /**
             * Absent flags read as 0, never 1; the setters change only this copy.
             */
            private int is_collect;
            private int is_praise;
            private String talk_id;
            private String title;
            private String user_id;
            private String username;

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

            public String getCreated_at() {
                return created_at;
            }

            public String getHead_img() {
                return head_img;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public String getTalk_id() {
                return talk_id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Replaces the title on this copy only.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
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
