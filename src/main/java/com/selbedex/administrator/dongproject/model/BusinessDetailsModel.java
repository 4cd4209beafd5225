/*
 * Reply model of one merchant's detail page: code, then data with the store's identity, location,
 * contacts, rating, counts and int flags, its banner images, the newest comment and a list of
 * other cases. Every field is read through a getter, and is_collect alone also has a setter.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class BusinessDetailsModel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Gson leaves data null when the reply has no data object, so check getData before using it.
     */
    public static class DataBean {

        private String id;
        private String store_name;
        private String store_logo;
        private String store_cover_img;
        private String store_describe;
        private String store_province;
        private String store_city;
        private String store_district;
        private String store_address;
        /**
         * Two phone fields, store_phone and phone, are kept side by side exactly as the reply
         * names them.
         */
        private String store_phone;
        private String phone;
        private String rongyun_user_id;
        private String created_at;
        /**
         * The rating is a float here, while the counts below arrive as strings, so any arithmetic
         * on a count needs parsing first.
         */
        private float avg_start;
        private String case_total_num;
        private String collect_total_num;
        private String total_comment_num;
        /**
         * The flags are ints, so checks compare them by value rather than reading them as
         * booleans.
         */
        private int is_advice_money;
        private int is_certify;
        private int is_collect;
        private int is_margin;
        /**
         * banners is a plain list of image strings, not of objects.
         */
        private List<String> banners;
        private LastCommentBean last_comment;
        /**
         * other_case reuses OtherCaseModel, a type defined outside this class.
         */
        private List<OtherCaseModel> other_case;

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_cover_img() {
            return store_cover_img;
        }

        public String getStore_describe() {
            return store_describe;
        }

        public String getStore_province() {
            return store_province;
        }

        public String getStore_city() {
            return store_city;
        }

        public String getStore_district() {
            return store_district;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getRongyun_user_id() {
            return rongyun_user_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public float getAvg_start() {
            return avg_start;
        }

        public String getCase_total_num() {
            return case_total_num;
        }

        public String getCollect_total_num() {
            return collect_total_num;
        }

        public String getTotal_comment_num() {
            return total_comment_num;
        }

        public int getIs_advice_money() {
            return is_advice_money;
        }

        public int getIs_certify() {
            return is_certify;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * Changes the parsed object in place, so every holder of this same DataBean sees the new
         * value without a reload.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_margin() {
            return is_margin;
        }

        public List<String> getBanners() {
            return banners;
        }

        public LastCommentBean getLast_comment() {
            return last_comment;
        }

        public List<OtherCaseModel> getOther_case() {
            return other_case;
        }

        /**
         * A single comment object rather than a list: the same four text fields as a comment list
         * entry, but no images.
         */
        public static class LastCommentBean {

            private String username;
            private String head_img;
            private String content;
            private String created_at;

            public String getUsername() {
                return username;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
