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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private float avg_start;
            private String case_total_num;
            private String collect_total_num;
            private String id;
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

            public void setAvg_start(float avg_start) {
                this.avg_start = avg_start;
            }

            public String getCase_total_num() {
                return case_total_num;
            }

            public void setCase_total_num(String case_total_num) {
                this.case_total_num = case_total_num;
            }

            public String getCollect_total_num() {
                return collect_total_num;
            }

            public void setCollect_total_num(String collect_total_num) {
                this.collect_total_num = collect_total_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_advice_money() {
                return is_advice_money;
            }

            public void setIs_advice_money(int is_advice_money) {
                this.is_advice_money = is_advice_money;
            }

            public int getIs_certify() {
                return is_certify;
            }

            public void setIs_certify(int is_certify) {
                this.is_certify = is_certify;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_margin() {
                return is_margin;
            }

            public void setIs_margin(int is_margin) {
                this.is_margin = is_margin;
            }

            public String getStore_cover_img() {
                return store_cover_img;
            }

            public void setStore_cover_img(String store_cover_img) {
                this.store_cover_img = store_cover_img;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getTotal_comment_num() {
                return total_comment_num;
            }

            public void setTotal_comment_num(String total_comment_num) {
                this.total_comment_num = total_comment_num;
            }
        }
    }
}
