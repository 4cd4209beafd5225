/*
 * Lists wedding merchants: getData() gives a DataBean whose lists holds one ListsBean per store
 * with its images, name, rating, counts and int flags. Counts stay text while the rating is a
 * float and the flags ints, so absent numeric values read as 0. Only is_collect has a setter, and
 * it changes this in-memory copy alone.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 婚礼商家列表 (business/getMerchantLists); the is_* flags are 1 = yes.
 */
public class WeddingBusinessModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            /**
             * A float, e.g. 4.5; a missing rating reads as 0.0.
             */
            private float avg_start;
            /**
             * Counts are text, unlike the int flags below.
             */
            private String case_total_num;
            private String collect_total_num;
            private String id;
            /**
             * 0 covers both a no and a missing key.
             */
            private int is_advice_money;
            private int is_certify;
            private int is_collect;
            private int is_margin;
            private String store_cover_img;
            private String store_logo;
            private String store_name;
            private String total_comment_num;

            public float getAvg_start() {
                return avg_start;
            }

            public String getCase_total_num() {
                return case_total_num;
            }

            public String getCollect_total_num() {
                return collect_total_num;
            }

            public String getId() {
                return id;
            }

            public int getIs_advice_money() {
                return is_advice_money;
            }

            public int getIs_certify() {
                return is_certify;
            }

            public int getIs_collect() {
                return is_collect;
            }

            /**
             * Changes only this copy; nothing here reports it to the server.
             */
            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_margin() {
                return is_margin;
            }

            public String getStore_cover_img() {
                return store_cover_img;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getTotal_comment_num() {
                return total_comment_num;
            }
        }
    }
}
