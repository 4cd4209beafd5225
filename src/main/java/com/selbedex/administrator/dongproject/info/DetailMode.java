/*
 * Gson model of a detail reply: the outer code and a DataBean of content, description, image, name
 * and open_time strings, filled by field name and read only through getters.
 */
package com.selbedex.administrator.dongproject.info;

/**
 * Description: 详情 (legacy HomeDetails, parsed with Gson); code "100" = success.
 */
public class DetailMode {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The fields are named after the JSON keys, so renaming one stops Gson from filling it.
     */
    public static class DataBean {
        private String content;
        private String describe;
        private String img;
        private String name;
        private String open_time;

        public String getContent() {
            return content;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOpen_time() {
            return open_time;
        }
    }
}
