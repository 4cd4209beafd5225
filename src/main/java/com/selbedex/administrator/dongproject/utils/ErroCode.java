/*
 * Maps server error code strings to snackbar messages shown through UtilsApp.setSnackbar. Codes
 * with no branch show nothing. 118 and 105 share one message. The code must be non-null, since
 * equals is called on it.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;

/**
 *
 * 异常处理类
 */

public class ErroCode {

    /**
     * 异常处理
     */
    public static void erroCode(String code,Context mContext) {

        // Each match returns at once, so a code produces at most one message.
        if (code.equals("106")) {
            UtilsApp.setSnackbar(mContext, "用户不存在");
            return;
        }
        if (code.equals("108")) {
            UtilsApp.setSnackbar(mContext, "动态不存在");
            return;
        }
        if (code.equals("109")) {
            UtilsApp.setSnackbar(mContext, "评论不存在");
            return;
        }
        if (code.equals("110")) {
            UtilsApp.setSnackbar(mContext, "图片不存在");
            return;
        }
        if (code.equals("113")) {
            UtilsApp.setSnackbar(mContext, "验证码超时");
            return;
        }
        if (code.equals("114")) {
            UtilsApp.setSnackbar(mContext, "验证码错误");
            return;
        }
        if (code.equals("115")) {
            UtilsApp.setSnackbar(mContext, "验证码发送失败");
            return;
        }
        if (code.equals("116")) {
            UtilsApp.setSnackbar(mContext, "该用户已存在");
            return;
        }
        if (code.equals("118") || code.equals("105")) {
            UtilsApp.setSnackbar(mContext, "用户名或密码错误");
            return;
        }
        if (code.equals("119")) {
            UtilsApp.setSnackbar(mContext, "未获取验证码");
            return;
        }
        if (code.equals("200")) {
            UtilsApp.setSnackbar(mContext, "系统错误或未知原因");
            return;
        }
        if (code.equals("107")) {
            UtilsApp.setSnackbar(mContext, "亲~没有更多了");
            return;
        }
        if (code.equals("122")) {
            UtilsApp.setSnackbar(mContext, "说说不存在");
            return;
        }
    }

}
