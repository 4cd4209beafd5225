/*
 * Places a direct phone call after a runtime CALL_PHONE check. Below API 23 it dials straight
 * away; from 23 on it dials only when the permission is already granted. Otherwise it either sends
 * the user to the app settings or requests the permission, and in both of those cases no call is
 * made.
 */
package com.selbedex.administrator.dongproject.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.utils.ToastUtils;

public class CallPhoneUtil {

    /**
     * 拨打电话
     * @param context
     * @param phone
     */
    public static void CallPhone(Activity context, String phone){
        // Runtime permissions start at API 23; on earlier versions the permission is granted at
        // install.
        if (Build.VERSION.SDK_INT < 23) {
            call(context, phone);
        } else {
            int checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            // shouldShowRequestPermissionRationale is true after an earlier denial, so the user is
            // sent to the settings screen. Otherwise a request with code 66 goes out, and its
            // result reaches the Activity's onRequestPermissionsResult.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // 先判断有没有权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(context, "你还没有拨号权限！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",context.getPackageName(),null);
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE},66);
                }
            } else {
                call(context, phone);
            }
        }
    }

    /**
     * 打电话的代码
     */
    private static void call(Activity context,String phone){
        // A null or empty number only shows a toast.
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showCToast("联系电话尚未填写!");
        }else {
            Intent intent = new Intent();
            // ACTION_CALL dials without a confirmation screen, which is why CALL_PHONE is checked
            // first.
            intent.setAction(Intent.ACTION_CALL); //设置动作
            // For example, "123" becomes the URI tel:123.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        }
    }
}
