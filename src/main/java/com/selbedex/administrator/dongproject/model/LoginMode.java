package com.selbedex.administrator.dongproject.model;

public class LoginMode {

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
        private String name;
        private String head_img;
        private String token;
        private String rongyun_token;
        private String rongyun_user_id;
        private String rongyun_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRongyun_token() {
            return rongyun_token;
        }

        public void setRongyun_token(String rongyun_token) {
            this.rongyun_token = rongyun_token;
        }

        public String getRongyun_user_id() {
            return rongyun_user_id;
        }

        public void setRongyun_user_id(String rongyun_user_id) {
            this.rongyun_user_id = rongyun_user_id;
        }

        public String getRongyun_img() {
            return rongyun_img;
        }

        public void setRongyun_img(String rongyun_img) {
            this.rongyun_img = rongyun_img;
        }
    }
}
