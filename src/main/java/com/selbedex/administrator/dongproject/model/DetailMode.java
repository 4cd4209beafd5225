/*
 * Holds one case detail with a numeric code. The DataBean carries the title, description, two
 * prices, store contact, a collect flag, plain images and image-with-text entries. Only the
 * collect flag and each entry's text can be changed through methods, so these are the values that
 * can change on this same object after it is filled.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class DetailMode {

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

        private String case_title;
        private String case_describe;
        /**
         * Both prices are text. A saving of "1999" minus "1599" = 400 requires parsing each one
         * first, and an unset price reads null.
         */
        private String case_price;
        private String case_old_price;
        private String store_name;
        private String phone;
        private String im_account;
        /**
         * An int, so an unset value reads as 0 and is never null.
         */
        private int is_collect;
        /**
         * Plain images carry only an image string, while case_img_text entries pair an image with
         * text. Either list may be null.
         */
        private List<CaseImgBean> case_img;
        private List<CaseImgTextBean> case_img_text;

        public String getCase_title() {
            return case_title;
        }

        public String getCase_describe() {
            return case_describe;
        }

        public String getCase_price() {
            return case_price;
        }

        public String getCase_old_price() {
            return case_old_price;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIm_account() {
            return im_account;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<CaseImgBean> getCase_img() {
            return case_img;
        }

        public List<CaseImgTextBean> getCase_img_text() {
            return case_img_text;
        }

        public static class CaseImgBean {

            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class CaseImgTextBean {

            private String img;
            private String text;

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
