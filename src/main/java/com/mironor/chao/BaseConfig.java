/*
 * Holds one shared set of name strings, each with a built-in default, read through static getters.
 * setBaseTitle replaces every value at once, so a caller changing one name must pass the current
 * values for the rest.
 */
package com.mironor.chao;

public class BaseConfig {

    /** 用于标识根布局 */
    private static String inflate = "base_activity";

    /** 用于标识Content */
    private static String content = "content";

    /** 用于标识Title */
    private static String toolbar = "toolbar";

    /** 用于标识布局文件 */
    private static String layout = "layout";

    /** 用于标识结束方法 */
    private static String finish = "finish";

    /** base标题数据 */
    private static String title="title";

    /** 其他类型 */
    private static String other[] ={"other"};

    /**
     * With no trailing arguments Java passes an empty array, so other becomes empty rather than
     * keeping its default of one entry.
     */
    public static void setBaseTitle(String inflate, String content, String toolbar,String layout,String finish,String title,String...other) {
        BaseConfig.inflate=inflate;
        BaseConfig.content=content;
        BaseConfig.toolbar=toolbar;
        BaseConfig.layout=layout;
        BaseConfig.finish=finish;
        BaseConfig.title=title;
        BaseConfig.other = other;
    }

    public static String getInflate() {
        return inflate;
    }

    public static String getContent() {
        return content;
    }

    public static String getToolbar() {
        return toolbar;
    }

    public static String getLayout() {
        return layout;
    }

    public static String getFinish() {
        return finish;
    }

    public static String getTitle() {
        return title;
    }

    /**
     * Returns the stored array itself, so writes into it change what later callers get.
     */
    public static String[] getOther() {
        return other;
    }


}
