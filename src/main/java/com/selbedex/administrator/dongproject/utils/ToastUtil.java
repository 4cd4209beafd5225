/*
 * Shows short toasts that use the custom layout view_toast instead of the system style. Both
 * overloads build a new Toast for each call, put the message into view_toast_msg, and place it
 * near the bottom of the screen.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selbedex.administrator.dongproject.R;

/**
 * 吐丝的封装
 */

public class ToastUtil {

    /**
     * str is a string resource id, passed to setText(int), not a number to print.
     */
    public static void showToast(Context context, int str) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.view_toast_msg);
        // The Toast uses the application context, while the layout was inflated with the given
        // context.
        Toast mToast = new Toast(context.getApplicationContext());
        mToast.setView(view);
        tvMessage.setText(str);
        mToast.setDuration(Toast.LENGTH_SHORT);
        // Sits at the bottom, 100 pixels above the edge, with no horizontal shift.
        mToast.setGravity(Gravity.BOTTOM, 0, 100);
        mToast.show();
    }

    public static void showToast(Context context, String str) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.view_toast_msg);
        Toast mToast = new Toast(context.getApplicationContext());
        mToast.setView(view);
        tvMessage.setText(str);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM, 0, 100);
        mToast.show();
    }
}
