package com.base.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.mironor.chao.Cpublic;
import com.mironor.util.Utils;

/**
 * Short toasts shown on the application context, so callers need no Context. With
 * Cpublic.isToastdefault() the toast is the chao style: a text on the Cpublic toast background
 * (drawable "toast_defaults_bg" unless changed) in the Cpublic text colour, placed by
 * Cpublic.getToastGravity() (0 keeps the system position). Otherwise it is the system toast.
 */
public class ToastUtils {

    public static void showCToast(String msg) {
        show(msg);
    }

    /**
     * resId is a string resource id.
     */
    public static void showCToast(int resId) {
        show(Utils.getApp().getString(resId));
    }

    private static void show(CharSequence msg) {
        Context context = Utils.getApp();
        if (!Cpublic.isToastdefault()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Cpublic.getToastInitTextColor());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        int padH = DpUtil.dip2px(16);
        int padV = DpUtil.dip2px(8);
        text.setPadding(padH, padV, padH, padV);
        if (Cpublic.getToastInitBackground() != 0) {
            text.setBackgroundResource(Cpublic.getToastInitBackground());
        }
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        if (Cpublic.getToastGravity() != 0) {
            toast.setGravity(Cpublic.getToastGravity(), 0, 0);
        }
        toast.show();
    }
}
