// Stand-in for RongCloud IMKit/IMLib (not served by Maven Central).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit (not served by Maven Central). There is no chat server: connect
 * answers success (with the token as the user id) on the main thread, user info is only kept, and
 * the chat screens are opened the way IMKit opens them, by an implicit VIEW intent on
 * "rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=…&amp;title=…" (the conversation list on
 * "rong://&lt;package&gt;/conversationlist"), but only when an Activity of the app declares that
 * intent filter; otherwise nothing opens.
 */
public class RongIM {

    private static final RongIM sInstance = new RongIM();
    private static RongIMClient.ConnectionStatusListener sConnectionStatusListener;
    private static UserInfoProvider sUserInfoProvider;

    private UserInfo mCurrentUserInfo;
    private UserInfo mCachedUserInfo;
    private boolean mMessageAttachedUserInfo;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private RongIM() {
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * An empty token gets onError; any other token connects, with the token standing for the user id.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        // Unlike IMKit, which connects to the RongCloud server, this contacts nothing and never
        // calls onTokenIncorrect. With a null callback it does nothing at all.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /**
     * Kept only: without a server the connection status never changes.
     */
    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored here and the provider is never asked, whereas IMKit asks it
        // for unknown users.
        sUserInfoProvider = provider;
    }

    public void logout() {
        // IMKit's logout also disconnects from the server; here it only clears the current user.
        mCurrentUserInfo = null;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        mMessageAttachedUserInfo = attached;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mCachedUserInfo = userInfo;
    }

    public void startConversationList(Context context) {
        startRongActivity(context, Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversationlist").build());
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, "private", targetId, title);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo customServiceInfo) {
        startConversation(context, "customer_service", customerServiceId, title);
    }

    private static void startConversation(Context context, String type, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type);
        if (targetId != null) {
            uri.appendQueryParameter("targetId", targetId);
        }
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        startRongActivity(context, uri.build());
    }

    private static void startRongActivity(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
