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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ScreenContentModel> child;
        private String name;

        public List<ScreenContentModel> getChild() {
            return child;
        }

        public void setChild(List<ScreenContentModel> child) {
            this.child = child;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
