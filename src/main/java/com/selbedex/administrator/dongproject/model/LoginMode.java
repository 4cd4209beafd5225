/*
 * Holds a login result: a numeric code and one DataBean with the user's id, name, head image, a
 * token and three rongyun values. All of these are read-only text. getData is null when no data
 * was set, so any of them needs that check first.
 */
package com.selbedex.administrator.dongproject.model;

public class LoginMode {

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

        private String id;
        private String name;
        private String head_img;
        private String token;
        private String rongyun_token;
        private String rongyun_user_id;
        private String rongyun_img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getToken() {
            return token;
        }

        public String getRongyun_token() {
            return rongyun_token;
        }

        public String getRongyun_user_id() {
            return rongyun_user_id;
        }

        public String getRongyun_img() {
            return rongyun_img;
        }
    }
}
