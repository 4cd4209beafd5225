/*
 * onChange runs on the handler's thread, because the same handler is also given to
 * ContentObserver. Each change reads the newest inbox body, looks for a code and posts it back
 * through that handler. Without READ_SMS, or without any message, it posts nothing.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store (the caller registers it on content://sms). When a message arrives it
 * takes the verification code (the first run of 4 to 6 digits) from the newest message in the
 * inbox and sends it to the handler as a Message with what = MSG_RECEIVED_CODE and obj = the code.
 */
public class Smsobserver extends ContentObserver {
    public static final int MSG_RECEIVED_CODE = 1;
    /**
     * The lookarounds demand that the 4 to 6 digits stand alone: "code 123456, valid 5 min" yields
     * 123456, while 1234567 yields nothing, as no part of it is bordered by non-digits.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Context context;
    private final Handler handler;

    public Smsobserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        String body = newestInboxBody();
        if (body == null) {
            return;
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            handler.obtainMessage(MSG_RECEIVED_CODE, matcher.group()).sendToTarget();
        }
    }

    private String newestInboxBody() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            // "date desc" puts the newest message first, so only the first row is read; an empty
            // inbox or a null cursor gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SecurityException e) {
            // READ_SMS not granted: the user types the code.
            return null;
        } finally {
            // Closing in finally frees the cursor on every return path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
