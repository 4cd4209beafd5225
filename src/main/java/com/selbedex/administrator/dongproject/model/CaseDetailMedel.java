/*
 * Reply model of one case's detail: code, then data with title, cover image, description, price
 * strings, merchant and contact fields, the collected flag, a list of type names and case_details.
 * The nesting runs case_details, then a quyu list whose entries pair a content text with a list of
 * image objects, so reaching every image takes three levels of loops.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CaseDetailMedel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String cover_img;
        private String describe;
        private String price;
        /**
         * Both prices are strings, so any sum or comparison needs parsing first.
         */
        private String price_thrift;
        private String merchant_id;
        private String rongyun_user_id;
        private String store_phone;
        private int is_collect;
        private List<TypeBean> type;
        private CaseDetailsBean case_details;

        public String getTitle() {
            return title;
        }

        /**
         * title and is_collect are the only values with setters, so these two can be changed on
         * the parsed object in place.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_thrift() {
            return price_thrift;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getRongyun_user_id() {
            return rongyun_user_id;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public CaseDetailsBean getCase_details() {
            return case_details;
        }

        /**
         * Only the name of each type is read.
         */
        public static class TypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CaseDetailsBean {

            private List<QuyuBean> quyu;

            public List<QuyuBean> getQuyu() {
                return quyu;
            }

            public static class QuyuBean {

                private String content;
                private List<ImgsBean> imgs;

                public String getContent() {
                    return content;
                }

                public List<ImgsBean> getImgs() {
                    return imgs;
                }

                /**
                 * Wraps url in an object, matching a JSON array of objects rather than one of
                 * plain strings.
                 */
                public static class ImgsBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
