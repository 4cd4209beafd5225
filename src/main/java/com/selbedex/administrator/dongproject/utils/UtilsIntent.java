/*
 * Builds explicit intents for the home feed's screens and starts them from the given context. The
 * extra keys set here and the values under them must match what each target screen reads.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selbedex.administrator.dongproject.ui.activity.ChannelActivity;
import com.selbedex.administrator.dongproject.ui.activity.HomeDetails;
import com.selbedex.administrator.dongproject.ui.activity.LoginActivity;
import com.selbedex.administrator.dongproject.ui.activity.ReportActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingListActivity;

/**
 * Starts the screens of the old home feed (NavigatManager is the newer way).
 */
public class UtilsIntent {

    /**
     * The detail of a home-feed entry.
     */
    public static void startdetail(Context context, String id) {
        Intent intent = new Intent(context, HomeDetails.class);
        // HomeDetails gets only the entry's id, under "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * A case's detail. indx is the row in the list of the screen named by tag, which hears of
     * collect changes by FirstEvent.
     */
    public static void startdetail(Context context, String id, String type, String indx, String tag) {
        Intent intent = new Intent(context, WeddingDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        // indx and tag go on as strings, unparsed, so the detail screen gets back exactly what the
        // list passed in.
        intent.putExtra("indx", indx);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /**
     * A collected channel's page. The channel page reports no collect change back, so position and
     * from (the list row and the list) are not passed on.
     */
    public static void startchannel(Context context, String channelId, String position, String from) {
        Intent intent = new Intent(context, ChannelActivity.class);
        // The key comes from ChannelActivity's own constant, so the sender and the receiver cannot
        // drift apart.
        intent.putExtra(ChannelActivity.PARAM_CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Login instead of the calling screen.
     */
    public static void startLoginFinish(Activity activity) {
        // Login is started before finish, so the caller's screen leaves the back stack and back
        // from login does not return to it.
        startLogin(activity);
        activity.finish();
    }

    public static void startReport(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    /**
     * The wedding list of the case the detail screen shows (WeddingDetailsActivity.id).
     */
    public static void startaweddinglist(Context context) {
        Intent intent = new Intent(context, WeddingListActivity.class);
        // WeddingDetailsActivity.id is a static field, so this opens the list of whichever case a
        // detail screen stored there last. Called before any detail screen has set it, the list
        // gets that field's initial value.
        intent.putExtra(WeddingListActivity.PARAM_CASE_ID, WeddingDetailsActivity.id);
        context.startActivity(intent);
    }
}
