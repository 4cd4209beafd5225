package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class ChannerDeMode {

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

        private String user_name;
        private String user_img;
        private String content;
        private String click_like_num;
        private int is_click;
        private List<TalkImgBean> talk_img;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getContent() {
            return content;
        }

        public String getClick_like_num() {
            return click_like_num;
        }

        public void setClick_like_num(String click_like_num) {
            this.click_like_num = click_like_num;
        }

        public int getIs_click() {
            return is_click;
        }

        public void setIs_click(int is_click) {
            this.is_click = is_click;
        }

        public List<TalkImgBean> getTalk_img() {
            return talk_img;
        }

        /**
         * An image of the talk; sent on to ImageDeActivtiy in a list of ImageModel.
         */
        public static class TalkImgBean extends ImageModel {
        }
    }
}
