package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 我的订单列表 (Orders/getMyOrderList, inside HttpBaseData).
 */
public class MyOrderListModel {
    private List<ListBean> list;
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public static class ListBean {
        private String case_id;
        private CaseInfoBean case_info;
        private String case_price;
        private String created_at;
        private String id;
        private String is_commented;
        private String is_full_payment;
        /**
         * Amount shown on the extra button; the button shows when it is above 0.
         */
        private float is_show;
        private MerchantInfoBean merchant_info;
        private String order_no;
        private String reserve_id;
        private ReserveMerchantBean reserve_merchant;
        private String status;
        private String type;

        public String getCase_id() {
            return case_id;
        }

        public void setCase_id(String case_id) {
            this.case_id = case_id;
        }

        public CaseInfoBean getCase_info() {
            return case_info;
        }

        public void setCase_info(CaseInfoBean case_info) {
            this.case_info = case_info;
        }

        public String getCase_price() {
            return case_price;
        }

        public void setCase_price(String case_price) {
            this.case_price = case_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public float getIs_show() {
            return is_show;
        }

        public void setIs_show(float is_show) {
            this.is_show = is_show;
        }

        public MerchantInfoBean getMerchant_info() {
            return merchant_info;
        }

        public void setMerchant_info(MerchantInfoBean merchant_info) {
            this.merchant_info = merchant_info;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getReserve_id() {
            return reserve_id;
        }

        public void setReserve_id(String reserve_id) {
            this.reserve_id = reserve_id;
        }

        public ReserveMerchantBean getReserve_merchant() {
            return reserve_merchant;
        }

        public void setReserve_merchant(ReserveMerchantBean reserve_merchant) {
            this.reserve_merchant = reserve_merchant;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class CaseInfoBean {
            private String cover_img;
            private String tags;
            private String title;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class MerchantInfoBean {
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

        public static class ReserveMerchantBean {
            private String id;
            private String merchant_id;
            private String phone;
            private String store_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}
