/*
 * Extends BaseModel with one string field, verify_token, whose name matches its JSON key.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * Description:发送验证码
 */
public class CodeModel extends BaseModel {

    private String verify_token;

    public String getVerify_token() {
        return verify_token;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }
}
