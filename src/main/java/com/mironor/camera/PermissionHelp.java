/*
 * Runs a permission request as a small state machine in static fields. sendApply stores the
 * pending request and opens the system dialog. onRequestPermissionsResult then either answers or
 * shows a refusal dialog, and onActivityResult answers after the settings page. answer is the
 * single exit: it clears the stored state before calling the callback, so each request is answered
 * at most once.
 */
package com.mironor.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers once through PermissionsResult. The host activity
 * forwards onRequestPermissionsResult and onActivityResult here (com.mironor.base.BaseActivity
 * does). One request is pending at a time; a new sendApply replaces it.
 */
public class PermissionHelp {

    /** Request code of the system permission dialog. */
    private static final int REQUEST_PERMISSIONS = 0x7A01;
    /** Request code of the app's system settings page (opened after a refusal). */
    private static final int REQUEST_SETTINGS = 0x7A02;

    /**
     * Pending request: sResult is null whenever nothing is waiting, and every entry point checks
     * that first.
     */
    private static Activity sActivity;
    private static PermissionsResult sResult;
    private static String[] sPermissions;
    private static boolean sToSettings;

    /**
     * Answer of a request.
     */
    public interface PermissionsResult {
        /** granted is true when every permission asked for is held. */
        void permissionsResult(boolean granted);
    }

    /**
     * Answers true at once when every permission is already held (always before Android 6);
     * otherwise shows the system dialog for the missing ones.
     *
     * @param toSettings when the user refuses, offer the app's settings page, and check again on
     *                   return from it
     */
    public static void sendApply(Activity activity, PermissionsResult result, boolean toSettings, String... permissions) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            result.permissionsResult(true);
            return;
        }
        // State is stored only when a dialog will show, so an immediate answer leaves an earlier
        // pending request in place.
        sActivity = activity;
        sResult = result;
        sPermissions = permissions;
        sToSettings = toSettings;
        // Only the missing permissions are asked for, but sPermissions keeps the full list for the
        // later check.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS || sResult == null) {
            return;
        }
        // An empty result array, as for an interrupted request, counts as refused, and any single
        // denial makes granted false.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        // When everything is granted, or the user refused and no settings offer was asked for, the
        // request ends here.
        if (granted || !sToSettings) {
            answer(granted);
            return;
        }
        final Activity activity = sActivity;
        // The dialog cannot be cancelled, so it closes only through one of its two buttons, and
        // each of them leads on to an answer.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("该功能需要的权限已被拒绝，请在设置中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // No answer is given here: it comes from onActivityResult with
                        // REQUEST_SETTINGS, so the host must forward that call.
                        activity.startActivityForResult(intent, REQUEST_SETTINGS);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * On return from the settings page the permissions are checked again and the pending request
     * is answered.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SETTINGS || sResult == null) {
            return;
        }
        // All the permissions first asked for are checked again, since the user may have changed
        // any of them in settings.
        answer(missing(sActivity, sPermissions).isEmpty());
    }

    private static void answer(boolean granted) {
        PermissionsResult result = sResult;
        // State is cleared before the callback runs, so a callback that calls sendApply again
        // starts a fresh request.
        sResult = null;
        sActivity = null;
        sPermissions = null;
        result.permissionsResult(granted);
    }

    private static List<String> missing(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        // Below API level 23 permissions are granted at install time, so nothing counts as
        // missing.
        if (Build.VERSION.SDK_INT < 23) {
            return missing;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }
}
