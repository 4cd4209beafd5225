/*
 * Holds one page of cases with a numeric code and a next-page flag. Each row carries an id, title,
 * type, cover, price, collect count and an int collect flag. Only the count and the flag can be
 * changed, so both can be rewritten on a row that is already in a list.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class HomeMode {

    private int code;
    private String msg;
    private int data_is_next;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getData_is_next() {
        return data_is_next;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String case_id;
        private String case_title;
        private String case_type;
        private String case_cover_img;
        private String case_price;
        /**
         * The count is text while the flag is an int. Moving the count from "5" to "6" means
         * parsing it, adding one and writing the new string back.
         */
        private String collect_num;
        private int is_collect;

        public String getCase_id() {
            return case_id;
        }

        public String getCase_title() {
            return case_title;
        }

        public String getCase_type() {
            return case_type;
        }

        public String getCase_cover_img() {
            return case_cover_img;
        }

        public String getCase_price() {
            return case_price;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
