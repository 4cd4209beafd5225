/*
 * Wraps a list of like entries under a single data key. Each entry carries the story text, the
 * liker's name and avatar, the time, and the story's images and author as nested beans. Nothing
 * here sets a field, so a reply without data leaves getData() returning null rather than an empty
 * list, and callers must check before iterating.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 故事消息 - 点赞列表 (Story/getTalkClickBytUser).
 */
public class MessagePraiseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String created_at;
        private String head_img;
        /**
         * Each image is wrapped in its own object holding one img_url, so callers unwrap every
         * element to get the URLs.
         */
        private List<StoryImagesBean> story_images;
        /**
         * Read through getStory_user_info().getUsername(), which throws NullPointerException when
         * the nested object was absent.
         */
        private StoryUserInfoBean story_user_info;
        private String talk_id;
        private String username;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getHead_img() {
            return head_img;
        }

        public List<StoryImagesBean> getStory_images() {
            return story_images;
        }

        public StoryUserInfoBean getStory_user_info() {
            return story_user_info;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public String getUsername() {
            return username;
        }

        public static class StoryImagesBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        public static class StoryUserInfoBean {
            private String username;

            public String getUsername() {
                return username;
            }
        }
    }
}
