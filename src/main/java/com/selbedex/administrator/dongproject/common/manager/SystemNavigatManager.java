/*
 * Static helpers that start another app's activity from any Context: a phone call, through
 * CallPhoneUtil or the dialer, or a URL opened for viewing.
 */
package com.selbedex.administrator.dongproject.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selbedex.administrator.dongproject.utils.CallPhoneUtil;

/**
 * Hands work to other apps: the phone and the browser.
 */
public class SystemNavigatManager {

    /**
     * Calls the number. From an activity this goes through CallPhoneUtil, which asks for the call
     * permission when needed; from any other context the dialer opens with the number.
     */
    public static void gotoCall(Context context, String phone) {
        if (context instanceof Activity) {
            CallPhoneUtil.CallPhone((Activity) context, phone);
        } else {
            // ACTION_DIAL only fills the number into the dialer, so this path needs no call
            // permission.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // A context that is not an activity has no task to join, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK; gotoWeb follows the same rule.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void gotoWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
