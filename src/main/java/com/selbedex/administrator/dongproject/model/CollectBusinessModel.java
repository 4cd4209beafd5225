package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CollectBusinessModel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total_page;
        private List<ListsBean> lists;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {

            private String id;
            private String store_name;
            private String store_logo;
            private String store_cover_img;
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

            public void setId(String id) {
                this.id = id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getStore_cover_img() {
                return store_cover_img;
            }

            public void setStore_cover_img(String store_cover_img) {
                this.store_cover_img = store_cover_img;
            }

            public String getAvg_start() {
                return avg_start;
            }

            public void setAvg_start(String avg_start) {
                this.avg_start = avg_start;
            }

            public String getCase_count() {
                return case_count;
            }

            public void setCase_count(String case_count) {
                this.case_count = case_count;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public int getIs_certify() {
                return is_certify;
            }

            public void setIs_certify(int is_certify) {
                this.is_certify = is_certify;
            }

            public int getIs_fine() {
                return is_fine;
            }

            public void setIs_fine(int is_fine) {
                this.is_fine = is_fine;
            }

            public int getIs_margin() {
                return is_margin;
            }

            public void setIs_margin(int is_margin) {
                this.is_margin = is_margin;
            }
        }
    }
}
