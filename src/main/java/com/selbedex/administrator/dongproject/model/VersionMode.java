/*
 * Carries version check data: code, an int is_update flag, a path, and the version name and
 * description.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description: 版本信息. is_update 1 = a newer version must be offered.
 * Payload of BaseDataModel<VersionMode> (HomeFragemnt); the legacy TabDelicacyFragment parses it whole
 * (code "100" = success).
 */
public class VersionMode {
    /**
     * code is text, so success checks compare strings, not numbers.
     */
    private String code;
    /**
     * An absent flag reads as 0, never 1.
     */
    private int is_update;
    private String path;
    private String versionDesc;
    private String versionName;

    public String getCode() {
        return code;
    }

    public int getIs_update() {
        return is_update;
    }

    public String getPath() {
        return path;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }
}
