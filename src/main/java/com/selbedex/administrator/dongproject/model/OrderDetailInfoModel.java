/*
 * Holds the full detail of one order under data, split into nested beans. These cover the case,
 * the order itself, the price breakdown, the user's wedding info, the service-step list and two
 * merchant views. A screen reads through getData() and then the nested getter, so every level can
 * be null when its key is absent and must be checked. Most numbers, prices and flags are strings;
 * only pay_price is a double and a service step's status is an int. The merchant collect count is
 * the only field with a setter.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 订单详情 (Orders/getOrderInfo).
 */
public class OrderDetailInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CaseInfoBean case_info;
        /**
         * A top-level string beside price_detail, not part of it, so it is read from DataBean
         * directly.
         */
        private String change_price;
        private MerchantBean merchant;
        private OrderInfoBean order_info;
        /**
         * Four money amounts, all strings. Parse them before any sum, such as total_money minus
         * total_paid_money, and expect NumberFormatException on text that is not a number.
         */
        private PriceDetailBean price_detail;
        /**
         * A second merchant type that has a phone but no collect count or cover image, distinct
         * from merchant. Code must pick the one it needs rather than treat the two as
         * interchangeable.
         */
        private ReservedMerchantBean reserved_merchant;
        /**
         * Steps stay in the order the list arrives. Nothing here sorts them, so display order
         * equals reply order.
         */
        private List<ServeListBean> serve_list;
        private UserInfoBean user_info;

        public CaseInfoBean getCase_info() {
            return case_info;
        }

        public String getChange_price() {
            return change_price;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public PriceDetailBean getPrice_detail() {
            return price_detail;
        }

        public ReservedMerchantBean getReserved_merchant() {
            return reserved_merchant;
        }

        public List<ServeListBean> getServe_list() {
            return serve_list;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Uses case_title and case_price, unlike the case bean in the order list, which uses
         * title.
         */
        public static class CaseInfoBean {
            private String case_id;
            private String case_price;
            private String case_title;
            private String cover_img;
            private String tags;

            public String getCase_id() {
                return case_id;
            }

            public String getCase_price() {
                return case_price;
            }

            public String getCase_title() {
                return case_title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getTags() {
                return tags;
            }
        }

        public static class MerchantBean {
            /**
             * Kept as text under the server key. Renaming any field here breaks its match with the
             * key, since no field in this class uses SerializedName.
             */
            private String advice_money;
            private String avg_start;
            private String case_total_num;
            private String collect_num;
            private String comment_num;
            /**
             * is_checked and is_margin are string flags. Compare them with equals, because == on
             * two strings compares references, not text.
             */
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

            /**
             * The only setter in the detail. It changes this bean alone, so a count held in
             * another object must be updated separately.
             */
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

        public static class OrderInfoBean {
            private String created_at;
            private String is_commented;
            private String is_full_payment;
            private String order_no;
            /**
             * Status and type are strings, so any comparison against a code must be a text
             * comparison.
             */
            private String order_status;
            private String order_type;
            /**
             * The one double amount. Sums can show binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004, so format to two decimals before display.
             */
            private double pay_price;

            public String getCreated_at() {
                return created_at;
            }

            public String getIs_commented() {
                return is_commented;
            }

            public String getIs_full_payment() {
                return is_full_payment;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public double getPay_price() {
                return pay_price;
            }
        }

        public static class PriceDetailBean {
            private String coupon_price;
            private String total_money;
            private String total_paid_money;
            /**
             * Keeps the server's spelling of the key. Correcting it to waiting_money would leave
             * the field null after parsing.
             */
            private String waitting_money;

            public String getCoupon_price() {
                return coupon_price;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getTotal_paid_money() {
                return total_paid_money;
            }

            public String getWaitting_money() {
                return waitting_money;
            }
        }

        public static class ReservedMerchantBean {
            private String advice_money;
            private String avg_start;
            private String case_total_num;
            private String comment_num;
            private String is_checked;
            private String is_margin;
            private String merchant_id;
            /**
             * Phone of the reserved store, which MerchantBean lacks.
             */
            private String phone;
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

            public String getPhone() {
                return phone;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_name() {
                return store_name;
            }
        }

        /**
         * One step of the service flow; status 1 = done.
         */
        public static class ServeListBean {
            private String created_at;
            private String name;
            /**
             * Any value other than 1, including 0 when the key is absent, reads as not done.
             */
            private int status;

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class UserInfoBean {
            private String address;
            private String address_detail;
            private String phone;
            /**
             * Same key name as the wed_date in OrderCaseDetailModel, but read here as plain text.
             * This class imposes no unit on it.
             */
            private String wed_date;

            public String getAddress() {
                return address;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getPhone() {
                return phone;
            }

            public String getWed_date() {
                return wed_date;
            }
        }
    }
}
