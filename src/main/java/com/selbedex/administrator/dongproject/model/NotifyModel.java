/*
 * Holds one page of notifications under data: the entries plus total_page for paging. Each
 * ListBean is a notification whose read flag and title can be rewritten in place, so a list can
 * mark an entry read without refetching.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 通知列表 (JPush/getMyNotify); is_read "1" = read.
 */
public class NotifyModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private String content;
            private String id;
            /**
             * String flag. Checking with "1".equals(...) makes a null from a missing key read as
             * unread rather than throw.
             */
            private String is_read;
            private String title;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
