package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 记账本 (tools/getNoteList): the year totals and each month with its entries.
 */
public class TallyBooksModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MonthDataBean> month_data;
        private YearDataBean year_data;

        public List<MonthDataBean> getMonth_data() {
            return month_data;
        }

        public void setMonth_data(List<MonthDataBean> month_data) {
            this.month_data = month_data;
        }

        public YearDataBean getYear_data() {
            return year_data;
        }

        public void setYear_data(YearDataBean year_data) {
            this.year_data = year_data;
        }

        public static class MonthDataBean {
            private String income;
            private String income_count;
            private String last_money;
            private String month;
            private List<MonthListBean> month_list;
            private String outlay;
            private String outlay_count;

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getIncome_count() {
                return income_count;
            }

            public void setIncome_count(String income_count) {
                this.income_count = income_count;
            }

            public String getLast_money() {
                return last_money;
            }

            public void setLast_money(String last_money) {
                this.last_money = last_money;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<MonthListBean> getMonth_list() {
                return month_list;
            }

            public void setMonth_list(List<MonthListBean> month_list) {
                this.month_list = month_list;
            }

            public String getOutlay() {
                return outlay;
            }

            public void setOutlay(String outlay) {
                this.outlay = outlay;
            }

            public String getOutlay_count() {
                return outlay_count;
            }

            public void setOutlay_count(String outlay_count) {
                this.outlay_count = outlay_count;
            }

            /**
             * One account-book entry; travels to the editors as an Intent / Bundle extra.
             */
            public static class MonthListBean implements Serializable {
                private String created_at;
                private String id;
                private String money;
                private String remark;
                private String type;
                private String username;

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }

        public static class YearDataBean {
            private String income_money;
            private String last_money;
            private String outlay_money;
            private String year;

            public String getIncome_money() {
                return income_money;
            }

            public void setIncome_money(String income_money) {
                this.income_money = income_money;
            }

            public String getLast_money() {
                return last_money;
            }

            public void setLast_money(String last_money) {
                this.last_money = last_money;
            }

            public String getOutlay_money() {
                return outlay_money;
            }

            public void setOutlay_money(String outlay_money) {
                this.outlay_money = outlay_money;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }
    }
}
