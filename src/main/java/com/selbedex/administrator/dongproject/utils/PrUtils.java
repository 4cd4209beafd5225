/*
 * Wraps the app's SharedPreferences for caching login, IM and city values as strings or booleans
 * under the key constants listed here. Most values live in one preferences file named by APP_ID.
 * The first-tool flags use a separate file named by IS_FIRST, so emptyPreference and
 * clearLoginInfo leave those flags untouched. Every write uses commit, which saves synchronously
 * on the calling thread, and its boolean result is discarded. Readers return "" or false for
 * absent keys.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mironor.chao.Cpublic;
import com.selbedex.administrator.dongproject.MyApplication;

/**
 * SharedPreferences的操作工具类
 */

public class PrUtils {
    /**
     * Also serves as the preferences file name, so changing it makes every value already saved
     * unreachable.
     */
    public static final String APP_ID = "dongdongwedding";//SharedPreferences的文件名

    public static final String KEY_TOKEN = "token";//登录后
    public static final String KEY_RAN = "ran";//登录后
    public static final String KEY_LOGIN_PHONE_NUM = "phone_num";//登录后
    public static final String KEY_IM_TOKEN = "rongyun_token";
    public static final String KEY_IM_USER_ID = "rongyun_user_id";

    public static final String USER_ID = "id";
    public static final String USER_NAME = "name";
    public static final String USER_IMG = "head_img";
    public static final String USER_HEAD = "rongyun_img";
    public static final String REGSIT_TOKEN = "regsit_token";
    public static final String FORGET_PASS = "forget_pass";//忘记密码
    public static final String KEY_MODIFY_PWD_VER_TOKEN = "modify_ver_token";
    public static final String KEY_CITY_ID = "cityId";//定位城市id
    public static final String KEY_CITY_NAME = "cityName";//定位城市NAME
    public static final String KEY_NOW_CITY_NAME = "nowCityName";//选择后的城市NAME
    public static final String KEY_NOW_CITY_ID = "nowCityId";//选择后的城市ID
    public static final String INVITE_USER_ID = "invite_user_id";//推荐人ID

    /**
     * Used as a preferences file name by getIsFirstTool and setIsFirstTool, not as a key inside
     * APP_ID.
     */
    public static final String IS_FIRST = "first_tool";
    public static final String IS_GUIDE = "isGuide";//判断是否有新功能界面


    //客服IM账号
    public static final String KEY_CUSTOM_SERVICE_IM_ACCOUNT = "custom_service_im_account";
    //客服ID
    public static final String KEY_IM_CUSTOM = "im_custom";

    //缓存数据
    public static void cacheData(String key, String value, Context context) {
        SharedPreferences mPreferences;
        // Only this overload accepts a null context, and then uses the one from
        // Cpublic.getAppContext(). The other methods call the context directly and throw on null.
        if (context == null) {
            mPreferences = Cpublic.getAppContext().getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        } else {
            mPreferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        }

        // Null and empty values are both stored as "". Since getCacheData also returns "" for a
        // missing key, a read cannot tell an emptied key from one never written.
        if (!TextUtils.isEmpty(value)) {
            mPreferences.edit().putString(key, value).commit();
        } else {
            mPreferences.edit().putString(key, "").commit();
        }
    }

    public static void cacheData(String key, boolean value, Context context) {
        SharedPreferences mPreferences;
        mPreferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);

        mPreferences.edit().putBoolean(key, value).commit();

    }

    /**
     * Removes every key in the APP_ID file, login and city values included, but not the first-tool
     * flags.
     */
    public static void emptyPreference(Context context) {
        SharedPreferences mPreferences;
        mPreferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);

        mPreferences.edit().clear().commit();
    }

    //读缓存数据
    public static String getCacheData(String key, Context context) {
        SharedPreferences mPreferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        return mPreferences.getString(key,"");
    }

    //读缓存数据
    public static boolean getCacheBooleanData(String key, Context context) {
        SharedPreferences mPreferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        return mPreferences.getBoolean(key,false);
    }

    public static boolean getIsFirstTool(String key, Context context) {
        SharedPreferences mPreferences = context.getSharedPreferences(IS_FIRST, Context.MODE_PRIVATE);
        return mPreferences.getBoolean(key,false);
    }

    public static void setIsFirstTool(String key,boolean isBool,Context context) {
        SharedPreferences mPreferences = context.getSharedPreferences(IS_FIRST, Context.MODE_PRIVATE);
        mPreferences.edit().putBoolean(key, isBool).commit();
    }


    public static void clearLoginInfo(Context context) {
        // The cast requires the application context to be a MyApplication, or this throws
        // ClassCastException before anything is cleared.
        MyApplication app = (MyApplication) context.getApplicationContext();
        MyApplication.setUserToken("");
        // 清除保存登录后相关信息
        SharedPreferences sharedPreferences = context.getSharedPreferences(APP_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PrUtils.KEY_TOKEN, "");
        editor.putString(PrUtils.KEY_IM_TOKEN, "");
        editor.putString(PrUtils.KEY_IM_USER_ID, "");
        editor.putString(PrUtils.USER_NAME, "");
        editor.putString(PrUtils.USER_ID, "");
        editor.commit();
    }
}
