// Stand-in for Alibaba Baichuan OpenIM (not served by Maven Central).
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Alibaba Baichuan OpenIM's kit (not served by Maven Central). There is no OpenIM
 * service; the chat intent it gives opens the app's own chat screen the way the RongIM stand-in does
 * (VIEW on "rong://&lt;package&gt;/conversation/private?targetId=…"), which the app's manifest routes
 * to its conversation Activity.
 */
public class YWIMKit {

    private final Context mContext;

    public YWIMKit(Context context) {
        mContext = context.getApplicationContext();
    }

    public Intent getChattingActivityIntent(String userId) {
        Uri.Builder uri = Uri.parse("rong://" + mContext.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private");
        if (userId != null) {
            uri.appendQueryParameter("targetId", userId);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(mContext.getPackageName());
        return intent;
    }
}
