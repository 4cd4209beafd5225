/*
 * Holds wedding tasks by category: getData() gives a DataBean with a count and lists, each
 * ListsBean naming a category and its ContentBean tasks. Task status and is_delete are text flags,
 * and their setters change only this in-memory copy.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 婚礼任务 (tools/taskList, tools/taskListByUser) grouped by category.
 */
public class WeddingTaskListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing count reads as 0; nothing here checks it against the number of
         * tasks in lists.
         */
        private int count;
        private List<ListsBean> lists;

        public int getCount() {
            return count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String category_name;
            private List<ContentBean> content;

            public String getCategory_name() {
                return category_name;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            /**
             * One task; status "1" = done, is_delete "1" = removed from the user's list.
             */
            public static class ContentBean {
                private String is_delete;
                private String name;
                private String status;
                /**
                 * The only id field on a task.
                 */
                private String task_user_id;

                public String getIs_delete() {
                    return is_delete;
                }

                /**
                 * Changes is_delete on this copy only; the task stays in the content list.
                 */
                public void setIs_delete(String is_delete) {
                    this.is_delete = is_delete;
                }

                public String getName() {
                    return name;
                }

                public String getStatus() {
                    return status;
                }

                /**
                 * Takes any string without checking it.
                 */
                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTask_user_id() {
                    return task_user_id;
                }
            }
        }
    }
}
