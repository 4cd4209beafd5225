/*
 * Logs each broadcast it receives: a connectivity change as connected or disconnected according to
 * NetUtils, and anything else by its action name.
 */
package com.mironor.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.base.utils.NetUtils;

/**
 * Receiver Cpublic.setAppContext registers for network changes, screen on/off, unlock and the
 * "com.mironor.*" broadcasts; it reports each event through LogUtils.
 */
public class ChaoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // The state is read again through NetUtils rather than from the intent extras, and
            // nothing prints unless Cpublic.isPrintln() is on.
            LogUtils.showTagE("network " + (NetUtils.isConnected(context) ? "connected" : "disconnected"));
        } else {
            LogUtils.showTagE("broadcast " + action);
        }
    }
}
