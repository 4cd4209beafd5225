package com.selbedex.administrator.dongproject.model;

/**
 * Description: 已保存的婚礼信息 (GET User/userWeddingInfo); wed_date is unix seconds as text.
 */
public class WeddingSaveInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String address;
        private String address_detail;
        private String budget;
        private String contact;
        private String person;
        private String wed_date;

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

        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getWed_date() {
            return wed_date;
        }

        public void setWed_date(String wed_date) {
            this.wed_date = wed_date;
        }
    }
}
