/*
 * Lists filter groups: each DataBean has a group name and its child tags as ScreenContentModel
 * objects, whose select flags the client sets on those same objects.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 筛选条件分组 (Case/getCaseTagLists).
 */
public class ScreenModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ScreenContentModel> child;
        private String name;

        public List<ScreenContentModel> getChild() {
            return child;
        }

        public String getName() {
            return name;
        }
    }
}
