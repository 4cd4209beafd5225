/*
 * Holds what a case-order payment screen needs under data: the case being bought with its price
 * and saving, the coupon on offer, and the wedding details for the order. Each part is a nested
 * bean that stays null if its key is absent. Prices are strings except the saving, which is an int
 * so the voucher count can be computed directly.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 方案订单支付信息 (Orders/getCaseOrderInfo).
 */
public class OrderCaseDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CaseInfoBean case_info;
        private CouponInfoBean coupon_info;
        private WedInfoBean wed_info;

        public CaseInfoBean getCase_info() {
            return case_info;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }

        public WedInfoBean getWed_info() {
            return wed_info;
        }

        public static class CaseInfoBean {
            private String cover_img;
            private String price;
            /**
             * Saving in yuan; one voucher per full 100.
             */
            private int price_thrift;
            private String title;
            /**
             * Type tags, each wrapped in a TypeBean with one name, so display code unwraps every
             * element.
             */
            private List<TypeBean> type;

            public String getCover_img() {
                return cover_img;
            }

            public String getPrice() {
                return price;
            }

            public int getPrice_thrift() {
                return price_thrift;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Mutates this bean in place, so other holders of the same object see the new title.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public static class TypeBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class CouponInfoBean {
            private String coupon_id;
            /**
             * Text here, unlike NeedPayModel's int coupon_num, so parse it before any arithmetic.
             */
            private String coupon_num;

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_num() {
                return coupon_num;
            }
        }

        /**
         * wed_date is unix seconds as text.
         */
        public static class WedInfoBean {
            private String address;
            private String address_detail;
            private String contact;
            /**
             * Parse to long and multiply by 1000 before building a java.util.Date, which counts
             * milliseconds; for example "1700000000" becomes 1700000000000L.
             */
            private String wed_date;

            public String getAddress() {
                return address;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getContact() {
                return contact;
            }

            public String getWed_date() {
                return wed_date;
            }
        }
    }
}
