/*
 * Gson model of the version check reply, holding code, the is_update flag and path, all as strings
 * named after their JSON keys.
 */
package com.selbedex.administrator.dongproject.info;

/**
 * Description: 版本信息 (legacy HomeActivity, parsed with Gson); is_update "1" = update offered.
 */
public class VersionMode {
    private String code;
    private String is_update;
    private String path;

    public String getCode() {
        return code;
    }

    public String getIs_update() {
        return is_update;
    }

    public String getPath() {
        return path;
    }
}
