/*
 * Reply model with code and msg, of which only code has a getter.
 */
package com.selbedex.administrator.dongproject.model;

public class CodeMsgModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
