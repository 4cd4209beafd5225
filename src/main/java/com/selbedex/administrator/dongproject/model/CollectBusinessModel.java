/*
 * Paged reply of collected merchants: code, then data with total_page and a lists page of store
 * entries. Each entry has the store's id, name, logo and cover image, the rating and counts as
 * strings, and three int flags. Nothing has a setter, so the model is read-only after parsing.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CollectBusinessModel {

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

        /**
         * Here total_page sits inside data, next to lists, unlike BusinesCommentListModel, where
         * both are top-level fields.
         */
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
            private String store_name;
            private String store_logo;
            private String store_cover_img;
            /**
             * avg_start is a string here, while BusinessDetailsModel holds it as a float, so the
             * same rating must be parsed before it can be used as a number.
             */
            private String avg_start;
            private String case_count;
            private String collect_count;
            private String comment_count;
            private int is_certify;
            private int is_fine;
            private int is_margin;

            public String getId() {
                return id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_cover_img() {
                return store_cover_img;
            }

            public String getAvg_start() {
                return avg_start;
            }

            public String getCase_count() {
                return case_count;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public int getIs_certify() {
                return is_certify;
            }

            public int getIs_fine() {
                return is_fine;
            }

            public int getIs_margin() {
                return is_margin;
            }
        }
    }
}
