/*
 * Holds home content with a numeric code and one image. data is a list of sections, each with an
 * id, a name and its rows. Each row has a title, a cover, a price figure, a collect flag and type
 * tags. Reading a tag means walking getData, a section's getLists, a row's getType and each tag's
 * getName, with a null check at each step.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class HomeDataModel {

    private int code;
    private String msg;
    private String img;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getImg() {
        return img;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private List<ListsBean> lists;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private String id;
            private String title;
            private String cover_img;
            private String price_thrift;
            /**
             * Unlike the int flags in DetailMode and HomeMode, this collect flag is text, so
             * comparisons must use equals rather than ==.
             */
            private String is_collect;
            private List<TypeBean> type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getPrice_thrift() {
                return price_thrift;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public static class TypeBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
