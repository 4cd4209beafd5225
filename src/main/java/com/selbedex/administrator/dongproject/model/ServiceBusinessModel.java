/*
 * Describes a page of merchants: DataBean holds the list of ListBean entries and total_page, and
 * each ListBean carries one merchant's store details, ratings and counts. Every ListBean value,
 * even counts and flags, is text, so numeric use needs parsing. The outer class has no fields or
 * methods and only encloses DataBean.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 服务商家列表; only DataBean is used, as the payload of HttpBaseData
 * (Orders/getMerchantListByCaseId, Orders/getHistoryReserve).
 */
public class ServiceBusinessModel {

    public static class DataBean {
        private List<ListBean> list;
        /**
         * An int, so a missing value reads as 0.
         */
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private String advice_money;
            private String avg_start;
            private String case_total_num;
            /**
             * Counts are text: to show one more collect a caller must parse, e.g. "7" becomes 7 +
             * 1 and is stored back as "8" through setCollect_num; a non-numeric value makes
             * Integer.parseInt throw NumberFormatException.
             */
            private String collect_num;
            private String comment_num;
            private String is_checked;
            private String is_margin;
            private String merchant_id;
            private String store_cover_img;
            private String store_logo;
            private String store_name;

            public String getAdvice_money() {
                return advice_money;
            }

            public String getAvg_start() {
                return avg_start;
            }

            public String getCase_total_num() {
                return case_total_num;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getIs_checked() {
                return is_checked;
            }

            public String getIs_margin() {
                return is_margin;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getStore_cover_img() {
                return store_cover_img;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
