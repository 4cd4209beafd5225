package com.selbedex.administrator.dongproject.model;

/**
 * Description:发送验证码
 */
public class CodeModel extends BaseModel {

    /**
     * Held as int, so no leading zeros and nothing above 2147483647.
     */
    private int verify_token;

    public int getVerify_token() {
        return verify_token;
    }

    public void setVerify_token(int verify_token) {
        this.verify_token = verify_token;
    }
}
