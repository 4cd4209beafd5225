/*
 * Holds one page of the user's order list, with total_page giving the page count so a paging
 * caller can tell whether more pages exist. Each ListBean is one order, with the ordered case, the
 * case's merchant and a separate reserve merchant as nested beans. Only the case title and the
 * merchant collect count have setters, so those are the values a screen can change in place. Most
 * amounts, ids and flags are strings and need parsing or equals before use.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 我的订单列表 (Orders/getMyOrderList, inside HttpBaseData).
 */
public class MyOrderListModel {
    private List<ListBean> list;
    /**
     * Page count of the whole list. It is 0 when absent, so a caller that stops when its page
     * reaches total_page stops at once.
     */
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListBean {
        private String case_id;
        /**
         * Nested beans are null when their key is absent, and getCase_info().getTitle() would then
         * throw NullPointerException.
         */
        private CaseInfoBean case_info;
        private String case_price;
        private String created_at;
        private String id;
        /**
         * Flags held as strings. Test them with equals, since == compares string references, not
         * text.
         */
        private String is_commented;
        private String is_full_payment;
        /**
         * Amount shown on the extra button; the button shows when it is above 0.
         */
        private float is_show;
        private MerchantInfoBean merchant_info;
        private String order_no;
        private String reserve_id;
        /**
         * Separate from merchant_info: it holds the reserved store's id, merchant_id and phone but
         * none of the store stats.
         */
        private ReserveMerchantBean reserve_merchant;
        private String status;
        private String type;

        public String getCase_id() {
            return case_id;
        }

        public CaseInfoBean getCase_info() {
            return case_info;
        }

        public String getCase_price() {
            return case_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getIs_commented() {
            return is_commented;
        }

        public String getIs_full_payment() {
            return is_full_payment;
        }

        public float getIs_show() {
            return is_show;
        }

        public MerchantInfoBean getMerchant_info() {
            return merchant_info;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getReserve_id() {
            return reserve_id;
        }

        public ReserveMerchantBean getReserve_merchant() {
            return reserve_merchant;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public static class CaseInfoBean {
            private String cover_img;
            private String tags;
            private String title;

            public String getCover_img() {
                return cover_img;
            }

            public String getTags() {
                return tags;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Mutates this bean in place, so every list holding it shows the new title.
             */
            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class MerchantInfoBean {
            /**
             * Keeps the server's key spelling. Renaming the field would stop it matching its key
             * and leave it null.
             */
            private String avg_start;
            private String case_total_num;
            private String collect_num;
            private String comment_num;
            private String store_cover_img;
            private String store_logo;
            private String store_name;

            public String getAvg_start() {
                return avg_start;
            }

            public String getCase_total_num() {
                return case_total_num;
            }

            public String getCollect_num() {
                return collect_num;
            }

            /**
             * The count is text, so changing it means parsing to an int, adjusting it and setting
             * the string back; for example "12" becomes "13".
             */
            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getComment_num() {
                return comment_num;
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

        public static class ReserveMerchantBean {
            private String id;
            private String merchant_id;
            private String phone;
            private String store_name;

            public String getId() {
                return id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
