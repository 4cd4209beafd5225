package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class DetailMode {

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

        private String case_title;
        private String case_describe;
        private String case_price;
        private String case_old_price;
        private String store_name;
        private String phone;
        private String im_account;
        private int is_collect;
        private List<CaseImgBean> case_img;
        private List<CaseImgTextBean> case_img_text;

        public String getCase_title() {
            return case_title;
        }

        public void setCase_title(String case_title) {
            this.case_title = case_title;
        }

        public String getCase_describe() {
            return case_describe;
        }

        public void setCase_describe(String case_describe) {
            this.case_describe = case_describe;
        }

        public String getCase_price() {
            return case_price;
        }

        public void setCase_price(String case_price) {
            this.case_price = case_price;
        }

        public String getCase_old_price() {
            return case_old_price;
        }

        public void setCase_old_price(String case_old_price) {
            this.case_old_price = case_old_price;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIm_account() {
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<CaseImgBean> getCase_img() {
            return case_img;
        }

        public void setCase_img(List<CaseImgBean> case_img) {
            this.case_img = case_img;
        }

        public List<CaseImgTextBean> getCase_img_text() {
            return case_img_text;
        }

        public void setCase_img_text(List<CaseImgTextBean> case_img_text) {
            this.case_img_text = case_img_text;
        }

        public static class CaseImgBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class CaseImgTextBean {

            private String img;
            private String text;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
