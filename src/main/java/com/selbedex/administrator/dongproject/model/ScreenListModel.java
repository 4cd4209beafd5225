/*
 * Carries one page of filtered cases: getData() yields the DataBean with the page's lists and
 * total_page. Each ListsBean is one case with its cover, title, price_thrift, an int collect flag
 * and a list of TypeBean names.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 筛选后的案例列表 (Case/caseTagSearch, Case/getListsByTag;
 * DataBean alone in Business/merchantCasesLists).
 */
public class ScreenListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;
        /**
         * An int, so a missing value reads as 0.
         */
        private int total_page;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListsBean {
            private String cover_img;
            private String id;
            /**
             * setIs_collect changes only this in-memory copy; nothing here sends it to the server.
             */
            private int is_collect;
            private String price_thrift;
            private String title;
            private List<TypeBean> type;

            public String getCover_img() {
                return cover_img;
            }

            public String getId() {
                return id;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getPrice_thrift() {
                return price_thrift;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Overwrites the title on this copy only.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public List<TypeBean> getType() {
                return type;
            }

            /**
             * Holds a single name, one per type attached to the case.
             */
            public static class TypeBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
