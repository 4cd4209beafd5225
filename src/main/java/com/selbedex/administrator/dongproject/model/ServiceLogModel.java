/*
 * Lists service log entries, each with a title, text content, a list of image urls and an expand
 * flag that is set only on the client.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 服务日志 (Orders/getMerchantService).
 */
public class ServiceLogModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * Plain url strings, the item type ServiceTextImagesAdapter binds.
         */
        private List<String> imgs;
        private String title;
        /**
         * Client-side: the entry is expanded.
         */
        private boolean expand;

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isExpand() {
            return expand;
        }

        /**
         * Changes this entry only; expand starts false, so every entry begins collapsed.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
