package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class BusinessDetailsModel {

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

        private String id;
        private String store_name;
        private String store_logo;
        private String store_cover_img;
        private String store_describe;
        private String store_province;
        private String store_city;
        private String store_district;
        private String store_address;
        private String store_phone;
        private String phone;
        private String rongyun_user_id;
        private String created_at;
        private float avg_start;
        private String case_total_num;
        private String collect_total_num;
        private String total_comment_num;
        private int is_advice_money;
        private int is_certify;
        private int is_collect;
        private int is_margin;
        private List<String> banners;
        private LastCommentBean last_comment;
        private List<OtherCaseModel> other_case;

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

        public String getStore_describe() {
            return store_describe;
        }

        public void setStore_describe(String store_describe) {
            this.store_describe = store_describe;
        }

        public String getStore_province() {
            return store_province;
        }

        public void setStore_province(String store_province) {
            this.store_province = store_province;
        }

        public String getStore_city() {
            return store_city;
        }

        public void setStore_city(String store_city) {
            this.store_city = store_city;
        }

        public String getStore_district() {
            return store_district;
        }

        public void setStore_district(String store_district) {
            this.store_district = store_district;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRongyun_user_id() {
            return rongyun_user_id;
        }

        public void setRongyun_user_id(String rongyun_user_id) {
            this.rongyun_user_id = rongyun_user_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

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

        public String getTotal_comment_num() {
            return total_comment_num;
        }

        public void setTotal_comment_num(String total_comment_num) {
            this.total_comment_num = total_comment_num;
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

        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        public LastCommentBean getLast_comment() {
            return last_comment;
        }

        public void setLast_comment(LastCommentBean last_comment) {
            this.last_comment = last_comment;
        }

        public List<OtherCaseModel> getOther_case() {
            return other_case;
        }

        public void setOther_case(List<OtherCaseModel> other_case) {
            this.other_case = other_case;
        }

        public static class LastCommentBean {

            private String username;
            private String head_img;
            private String content;
            private String created_at;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
