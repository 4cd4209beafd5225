package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * Description: 用户婚礼信息 / 倒计时 (tools/countdown); travels in a Bundle as "person_model".
 */
public class PersonModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String address_detail;
        private String bride;
        private String date;
        private int days;
        private String groom;
        private String head_img;
        private String id;
        private String username;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getBride() {
            return bride;
        }

        public void setBride(String bride) {
            this.bride = bride;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getGroom() {
            return groom;
        }

        public void setGroom(String groom) {
            this.groom = groom;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
