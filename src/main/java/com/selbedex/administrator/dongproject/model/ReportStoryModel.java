/*
 * Wraps a list of report categories, each DataBean carrying only its content text.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 故事举报分类 (Story/getReportCategory).
 */
public class ReportStoryModel {
    /**
     * Stays null if nothing fills it, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
