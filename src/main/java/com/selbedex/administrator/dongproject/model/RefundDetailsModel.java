/*
 * Lists refund progress steps in the order received, each with a name, description lines and a
 * status int. Any status other than 1, including 0 when the key is absent, means the step is not
 * reached yet.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 退款进度 (Orders/getRefundList); status 1 = step reached.
 */
public class RefundDetailsModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> desc;
        private String name;
        private int status;

        public List<String> getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
