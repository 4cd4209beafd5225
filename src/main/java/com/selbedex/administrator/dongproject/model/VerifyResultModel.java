/*
 * Wraps one int result read from the key is_done; an absent key leaves 0, which reads the same as
 * failure.
 */
package com.selbedex.administrator.dongproject.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:3种验证结果
 */
public class VerifyResultModel {
    /**
     * 0是失败；1是成功；2是未完成
     */
    @SerializedName("is_done")
    private int complete;
    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }
}
