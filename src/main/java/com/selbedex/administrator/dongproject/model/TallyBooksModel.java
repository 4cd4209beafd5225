/*
 * Holds an account book: getData() gives a DataBean with one YearDataBean of year totals and a
 * list of MonthDataBean, each with the month's sums, entry counts and its MonthListBean entries.
 * All amounts and counts are text, so sums or comparisons need parsing first. Only MonthListBean
 * is Serializable, so single entries can be handed on while the wrappers cannot.
 */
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

    public static class DataBean {
        private List<MonthDataBean> month_data;
        private YearDataBean year_data;

        public List<MonthDataBean> getMonth_data() {
            return month_data;
        }

        public YearDataBean getYear_data() {
            return year_data;
        }

        public static class MonthDataBean {
            /**
             * Month income and outlay and their counts are text; e.g. income "300.50" must go
             * through Double.parseDouble or BigDecimal before adding.
             */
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

            public String getIncome_count() {
                return income_count;
            }

            public String getLast_money() {
                return last_money;
            }

            public String getMonth() {
                return month;
            }

            public List<MonthListBean> getMonth_list() {
                return month_list;
            }

            public String getOutlay() {
                return outlay;
            }

            public String getOutlay_count() {
                return outlay_count;
            }

            /**
             * One account-book entry; travels to the editors as an Intent / Bundle extra.
             */
            public static class MonthListBean implements Serializable {
                /**
                 * Being a static nested class, MonthListBean holds no reference to its
                 * MonthDataBean, so serialization writes only these six strings; with no
                 * serialVersionUID declared, adding or renaming a field changes the computed one
                 * and an older serialized copy fails to read back with InvalidClassException.
                 */
                private String created_at;
                private String id;
                private String money;
                private String remark;
                private String type;
                private String username;

                public String getCreated_at() {
                    return created_at;
                }

                public String getId() {
                    return id;
                }

                public String getMoney() {
                    return money;
                }

                public String getRemark() {
                    return remark;
                }

                public String getType() {
                    return type;
                }

                public String getUsername() {
                    return username;
                }
            }
        }

        public static class YearDataBean {
            /**
             * Year totals mirror the month fields as text; nothing here checks that they equal the
             * month sums.
             */
            private String income_money;
            private String last_money;
            private String outlay_money;
            private String year;

            public String getIncome_money() {
                return income_money;
            }

            public String getLast_money() {
                return last_money;
            }

            public String getOutlay_money() {
                return outlay_money;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
