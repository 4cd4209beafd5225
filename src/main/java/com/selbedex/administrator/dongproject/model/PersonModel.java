/*
 * Holds the user's wedding profile and countdown under data. Both the outer class and DataBean
 * implement Serializable, so the whole object can be written to a Bundle. Any nested bean added
 * later must implement it too, or writing the object throws NotSerializableException.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

/**
 * Description: 用户婚礼信息 / 倒计时 (tools/countdown); travels in a Bundle as "person_model".
 */
public class PersonModel implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing a field changes the computed one. An
     * object written before such a change can then no longer be read back.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String address_detail;
        private String bride;
        private String date;
        /**
         * Countdown as a whole number of days, ready to show without date arithmetic; it is 0 when
         * the key is absent.
         */
        private int days;
        private String groom;
        private String head_img;
        private String id;
        private String username;

        public String getAddress() {
            return address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getBride() {
            return bride;
        }

        public String getDate() {
            return date;
        }

        public int getDays() {
            return days;
        }

        public String getGroom() {
            return groom;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
