/*
 * Lists story channels: getData() gives a DataBean whose lists holds one ListsBean per channel
 * with its id, image and name, all text.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 故事频道 (Story/getCategoryList).
 */
public class StoryTypeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if unfilled, so callers must check before iterating.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String channel_id;
            private String channel_img;
            private String channel_name;

            public String getChannel_id() {
                return channel_id;
            }

            public String getChannel_img() {
                return channel_img;
            }

            public String getChannel_name() {
                return channel_name;
            }
        }
    }
}
