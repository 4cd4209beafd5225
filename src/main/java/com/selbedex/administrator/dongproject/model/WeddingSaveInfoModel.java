/*
 * Holds the saved wedding details: getData() gives a DataBean with the address, detail, budget,
 * contact, person and date, all as text.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 已保存的婚礼信息 (GET User/userWeddingInfo); wed_date is unix seconds as text.
 */
public class WeddingSaveInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String address_detail;
        private String budget;
        private String contact;
        private String person;
        /**
         * To get milliseconds, parse as long and multiply by 1000: "1500000000" gives
         * 1500000000000, which would overflow if done in int.
         */
        private String wed_date;

        public String getAddress() {
            return address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getBudget() {
            return budget;
        }

        public String getContact() {
            return contact;
        }

        public String getPerson() {
            return person;
        }

        public String getWed_date() {
            return wed_date;
        }
    }
}
