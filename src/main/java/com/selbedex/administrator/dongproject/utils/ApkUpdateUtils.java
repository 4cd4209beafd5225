/*
 * download enqueues a request with the system DownloadManager and gives onComplete a receiver that
 * installs the result. onComplete registers a one-shot receiver that waits for the completion
 * broadcast with this download's id, unregisters itself and forwards the intent. The installer
 * then opens through an ACTION_VIEW intent on the downloaded file's Uri.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads a new version of the app with the system DownloadManager (its notification shows the
 * progress) and opens the installer when the download is complete.
 */
public class ApkUpdateUtils {
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * Starts the download of the APK at url; returns the DownloadManager id of it.
     */
    public static long download(Context context, String url, String title) {
        // The application context is used for registering the receiver and for startActivity, so
        // neither is tied to a screen that may close before the download ends.
        final Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved in the app's own external folder, in its Downloads subfolder, under the title
        // followed by ".apk".
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        final long id = manager.enqueue(request);
        onComplete(app, id, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Null when the download failed or produced no file; then no installer opens.
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, APK_MIME);
                    // NEW_TASK is needed when an activity is started from a non-activity context,
                    // and the read grant lets the installer open the Uri.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    app.startActivity(install);
                }
            }
        });
        return id;
    }

    /**
     * Calls receiver once, when the download with that id is complete.
     */
    static void onComplete(final Context app, final long id, final BroadcastReceiver receiver) {
        BroadcastReceiver once = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion broadcast is sent for every download, so only the one whose id
                // matches is handled; -1 is the fallback when the extra is absent.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == id) {
                    // Unregistering before forwarding makes the receiver run only once. A download
                    // that never completes leaves it registered.
                    app.unregisterReceiver(this);
                    receiver.onReceive(c, intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The broadcast comes from the system's download provider, another app.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(once, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(once, filter);
        }
    }
}
