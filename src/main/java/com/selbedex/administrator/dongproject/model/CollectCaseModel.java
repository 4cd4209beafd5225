/*
 * Holds a paged list of cases with a numeric code. The outer object carries the code and one
 * DataBean, which carries the page count and the case rows, each with its tags. Reading a tag name
 * means walking getData, getLists, a row's getCase_tag_cases and then each tag's getName list. Any
 * of these may be null when it was never set.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CollectCaseModel {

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

        /**
         * An int, so an unset value reads as 0 rather than null.
         */
        private int total_page;
        private List<ListsBean> lists;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private String id;
            private String title;
            private String cover_img;
            /**
             * The price is text, so any arithmetic on it needs parsing first; an unset price reads
             * null, not "0".
             */
            private String price;
            private List<CaseTagCasesBean> case_tag_cases;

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

            public String getPrice() {
                return price;
            }

            public List<CaseTagCasesBean> getCase_tag_cases() {
                return case_tag_cases;
            }

            public static class CaseTagCasesBean {

                /**
                 * Each tag holds a list of names, not a single one, so one tag can show several
                 * labels.
                 */
                private List<NameBean> name;

                public List<NameBean> getName() {
                    return name;
                }

                public static class NameBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
