/*
 * Stateless static helpers: date text from server seconds, order status labels, the toolbar fade
 * alpha, price and image-size arithmetic, and lookups in RongIM's cache, the manifest and the
 * app's drawables. Only the badge lookup reads shared state, the application context held by
 * MyApplication.
 */
package com.selbedex.administrator.dongproject.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.utils.DateUtil;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Small helpers shared by the order, case and merchant screens. Times from the server are unix
 * seconds.
 */
public class Common {

    /**
     * The date of a unix time in seconds, e.g. "2017-05-20".
     */
    public static String getTimeStr(long seconds) {
        // Seconds become milliseconds in long arithmetic, so large times do not overflow int.
        return DateUtil.longToStringDay(seconds * 1000L);
    }

    /**
     * Date and time of a unix time in seconds, e.g. "2017-05-20 14:30".
     */
    public static String getWholeTimeStr(long seconds) {
        return DateUtil.longToString(seconds * 1000L);
    }

    /**
     * The label of an order status, as the order screens number them: 0 unpaid, 1 paid, 2-3 with
     * the platform, 4-5 with the merchant (5 waiting for the user's confirmation), 6 plan to
     * confirm, 14 plan confirmed, 7 service completed, 8-13 the refund steps, 21 cancelled.
     */
    public static String getOrderStatus(Context context, int status) {
        // Codes not listed here, such as 15 to 20, give an empty label.
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "已付款";
            case 2:
            case 3:
                return "平台服务中";
            case 4:
            case 5:
                return "商家服务中";
            case 6:
                return "待确认方案";
            case 14:
                return "方案已确认";
            case 7:
                return "服务已完成";
            case 8:
                return "退款申请中";
            case 9:
                return "退款审核中";
            case 10:
                return "退款审核未通过";
            case 11:
                return "退款审核通过";
            case 12:
                return "退款中";
            case 13:
                return "退款完成";
            case 21:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * Toolbar background alpha (0-255) for a scroll offset: transparent at the top, opaque from
     * maxDistance on.
     */
    public static int getToolbarAlpha(int maxDistance, int scrollY) {
        if (scrollY <= 0) {
            return 0;
        }
        // Only positive scrollY gets here, so a maxDistance of 0 or less returns 255, and the
        // division below always runs with maxDistance above scrollY.
        if (scrollY >= maxDistance) {
            return 255;
        }
        // 255L keeps the product in long: maxDistance 400 and scrollY 100 give 25500 / 400 = 63
        // after truncation.
        return (int) (255L * scrollY / maxDistance);
    }

    /**
     * What paying in full saves on a price: a fifth of it. Callers round it down to hundreds.
     */
    public static int getBenefitMoney(int price) {
        // The float product is truncated: 1999 gives 399.8, returned as 399.
        return (int) (price * 0.2f);
    }

    /**
     * The height in px of an image of that size shown at the full screen width. When the size is
     * missing the image is shown square.
     */
    public static int reckonImageShowHeight(Context context, String width, String height) {
        int showWidth = DensityUtil.getWidth(context);
        try {
            // Decimal sizes are truncated, so "800.5" counts as 800.
            int w = (int) Float.parseFloat(width);
            int h = (int) Float.parseFloat(height);
            if (w > 0 && h > 0) {
                // Keeps the aspect ratio at screen width: a 1080 px screen and an 800 x 600 image
                // give 1080 * 600 / 800 = 810; long arithmetic avoids overflow.
                return (int) ((long) showWidth * h / w);
            }
        } catch (NumberFormatException | NullPointerException e) {
            // size missing
        }
        // Reached when either size is null, not a number, or not positive; the image is then shown
        // square.
        return showWidth;
    }

    /**
     * Puts a chat user's name and head into RongIM's user cache, so conversations show them.
     */
    public static void cacheIMUserInfo(String imUserId, String name, String headUrl) {
        // Skips a blank id and a RongIM that is not available yet, so calls made before IM setup
        // are ignored.
        if (imUserId == null || imUserId.isEmpty() || RongIM.getInstance() == null) {
            return;
        }
        // A null headUrl leaves the user without a head image instead of being passed to
        // Uri.parse.
        Uri head = headUrl == null ? null : Uri.parse(headUrl);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(imUserId, name, head));
    }

    /**
     * A meta-data value of the application in the manifest, or "" if there is none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Values of any type are turned into text with String.valueOf, so integer meta-data
            // gives its decimal digits.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // own package: not reached
        }
        return "";
    }

    /**
     * The drawable of a merchant badge type: drawable "badge_<type>", or 0 (no image) if the app
     * has none for that type.
     */
    public static int getBadgeRes(String type) {
        Context context = MyApplication.getContext();
        // getIdentifier returns 0 when no drawable has that name; type is appended as it is, so a
        // null type looks for "badge_null".
        return context.getResources().getIdentifier("badge_" + type, "drawable", context.getPackageName());
    }
}
