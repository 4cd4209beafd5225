/*
 * Stores and reads the login token and the user ID as strings in one private SharedPreferences
 * file named by APP_ID. Each cache method writes synchronously with commit. Each getter returns
 * null when its key was never stored.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	public static final String KEY_TOKEN = "token";
	public static final String APP_ID = "dongdongwedding";
	public static final String USER_ID = "userid";


	public static void CacheToken(Context context, String token) {
		SharedPreferences preferences = context.getSharedPreferences(APP_ID,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(KEY_TOKEN, token);
		// commit writes before returning, so a read right after this call sees the new token.
		editor.commit();
	}


	public static String GetCachedToken(Context content) {
		SharedPreferences preferences = content.getSharedPreferences(APP_ID,
				Context.MODE_PRIVATE);
		return preferences.getString(KEY_TOKEN, null);
	}




	/**
	 * The parameter named token holds the user ID, which is stored under USER_ID.
	 */
	public static void CacheUserId(Context context, String token) {
		SharedPreferences preferences = context.getSharedPreferences(APP_ID,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(USER_ID, token);
		editor.commit();
	}


	public static String GetCachedUserId(Context content) {
		SharedPreferences preferences = content.getSharedPreferences(APP_ID,
				Context.MODE_PRIVATE);
		return preferences.getString(USER_ID, null);
	}

}
