/*
 * One report reason; content is never assigned in this class, so it stays null unless filled from
 * outside.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 举报理由 (Business/getReportLists, Case/getReportLists inside HttpBaseData).
 */
public class ReportListModel {
    private String content;

    public String getContent() {
        return content;
    }
}
