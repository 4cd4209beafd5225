package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class CollectCaseModel {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total_page;
        private List<ListsBean> lists;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {

            private String id;
            private String title;
            private String cover_img;
            private String price;
            private List<CaseTagCasesBean> case_tag_cases;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<CaseTagCasesBean> getCase_tag_cases() {
                return case_tag_cases;
            }

            public void setCase_tag_cases(List<CaseTagCasesBean> case_tag_cases) {
                this.case_tag_cases = case_tag_cases;
            }

            public static class CaseTagCasesBean {

                private List<NameBean> name;

                public List<NameBean> getName() {
                    return name;
                }

                public void setName(List<NameBean> name) {
                    this.name = name;
                }

                public static class NameBean {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
