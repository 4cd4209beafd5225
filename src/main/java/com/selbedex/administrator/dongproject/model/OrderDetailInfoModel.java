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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CaseInfoBean case_info;
        private String change_price;
        private MerchantBean merchant;
        private OrderInfoBean order_info;
        private PriceDetailBean price_detail;
        private ReservedMerchantBean reserved_merchant;
        private List<ServeListBean> serve_list;
        private UserInfoBean user_info;

        public CaseInfoBean getCase_info() {
            return case_info;
        }

        public void setCase_info(CaseInfoBean case_info) {
            this.case_info = case_info;
        }

        public String getChange_price() {
            return change_price;
        }

        public void setChange_price(String change_price) {
            this.change_price = change_price;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public PriceDetailBean getPrice_detail() {
            return price_detail;
        }

        public void setPrice_detail(PriceDetailBean price_detail) {
            this.price_detail = price_detail;
        }

        public ReservedMerchantBean getReserved_merchant() {
            return reserved_merchant;
        }

        public void setReserved_merchant(ReservedMerchantBean reserved_merchant) {
            this.reserved_merchant = reserved_merchant;
        }

        public List<ServeListBean> getServe_list() {
            return serve_list;
        }

        public void setServe_list(List<ServeListBean> serve_list) {
            this.serve_list = serve_list;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class CaseInfoBean {
            private String case_id;
            private String case_price;
            private String case_title;
            private String cover_img;
            private String tags;

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

            public String getCase_price() {
                return case_price;
            }

            public void setCase_price(String case_price) {
                this.case_price = case_price;
            }

            public String getCase_title() {
                return case_title;
            }

            public void setCase_title(String case_title) {
                this.case_title = case_title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }
        }

        public static class MerchantBean {
            private String advice_money;
            private String avg_start;
            private String case_total_num;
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

            public void setAdvice_money(String advice_money) {
                this.advice_money = advice_money;
            }

            public String getAvg_start() {
                return avg_start;
            }

            public void setAvg_start(String avg_start) {
                this.avg_start = avg_start;
            }

            public String getCase_total_num() {
                return case_total_num;
            }

            public void setCase_total_num(String case_total_num) {
                this.case_total_num = case_total_num;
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

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(String is_checked) {
                this.is_checked = is_checked;
            }

            public String getIs_margin() {
                return is_margin;
            }

            public void setIs_margin(String is_margin) {
                this.is_margin = is_margin;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getStore_cover_img() {
                return store_cover_img;
            }

            public void setStore_cover_img(String store_cover_img) {
                this.store_cover_img = store_cover_img;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }

        public static class OrderInfoBean {
            private String created_at;
            private String is_commented;
            private String is_full_payment;
            private String order_no;
            private String order_status;
            private String order_type;
            private double pay_price;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getIs_commented() {
                return is_commented;
            }

            public void setIs_commented(String is_commented) {
                this.is_commented = is_commented;
            }

            public String getIs_full_payment() {
                return is_full_payment;
            }

            public void setIs_full_payment(String is_full_payment) {
                this.is_full_payment = is_full_payment;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public double getPay_price() {
                return pay_price;
            }

            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }
        }

        public static class PriceDetailBean {
            private String coupon_price;
            private String total_money;
            private String total_paid_money;
            private String waitting_money;

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getTotal_paid_money() {
                return total_paid_money;
            }

            public void setTotal_paid_money(String total_paid_money) {
                this.total_paid_money = total_paid_money;
            }

            public String getWaitting_money() {
                return waitting_money;
            }

            public void setWaitting_money(String waitting_money) {
                this.waitting_money = waitting_money;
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
            private String phone;
            private String store_logo;
            private String store_name;

            public String getAdvice_money() {
                return advice_money;
            }

            public void setAdvice_money(String advice_money) {
                this.advice_money = advice_money;
            }

            public String getAvg_start() {
                return avg_start;
            }

            public void setAvg_start(String avg_start) {
                this.avg_start = avg_start;
            }

            public String getCase_total_num() {
                return case_total_num;
            }

            public void setCase_total_num(String case_total_num) {
                this.case_total_num = case_total_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(String is_checked) {
                this.is_checked = is_checked;
            }

            public String getIs_margin() {
                return is_margin;
            }

            public void setIs_margin(String is_margin) {
                this.is_margin = is_margin;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public void setStore_logo(String store_logo) {
                this.store_logo = store_logo;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }

        /**
         * One step of the service flow; status 1 = done.
         */
        public static class ServeListBean {
            private String created_at;
            private String name;
            private int status;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class UserInfoBean {
            private String address;
            private String address_detail;
            private String phone;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWed_date() {
                return wed_date;
            }

            public void setWed_date(String wed_date) {
                this.wed_date = wed_date;
            }
        }
    }
}
