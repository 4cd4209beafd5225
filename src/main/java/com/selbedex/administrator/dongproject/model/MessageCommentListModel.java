/*
 * Holds a list of comment messages. Each one links the comment text and time to the story it was
 * left on, the comment it answered and its author. The same UserInfoBean type appears at three
 * levels, so every author is read the same way. All values are read-only, and any nested object or
 * list may be null when unset.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 故事消息 - 评论列表 (Story/getCommentListByUser).
 */
public class MessageCommentListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String comment_content;
        /**
         * To show a reply as "name: text", read commented.getUser_info().getUsername() and
         * commented.getComment_content(), and only after a null check on commented.
         */
        private CommentedBean commented;
        private String created_at;
        private StoryBean story;
        /**
         * talk_id sits on the message itself, not inside story, because StoryBean carries no id of
         * its own.
         */
        private String talk_id;
        private UserInfoBean user_info;

        public String getComment_content() {
            return comment_content;
        }

        public CommentedBean getCommented() {
            return commented;
        }

        public String getCreated_at() {
            return created_at;
        }

        public StoryBean getStory() {
            return story;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The comment that was answered; null when the message comments the story itself.
         */
        public static class CommentedBean {
            private String comment_content;
            private String comment_user_id;
            private UserInfoBean user_info;

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_user_id() {
                return comment_user_id;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }
        }

        public static class StoryBean {
            private String content;
            /**
             * Each image wraps one img_url string. The list may be null or empty, so check its
             * size before reading the first image.
             */
            private List<ImagesBean> images;
            private UserInfoBean user_info;

            public String getContent() {
                return content;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public static class ImagesBean {
                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }

        /**
         * Author of a comment or story; shared by the message, the answered comment and the story.
         */
        public static class UserInfoBean {
            private String head_img;
            private String username;

            public String getHead_img() {
                return head_img;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
