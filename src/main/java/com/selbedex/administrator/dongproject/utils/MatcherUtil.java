/*
 * Checks typed input against mobile, landline and e-mail formats. The landline and e-mail checks
 * answer false for null or empty text before any pattern runs.
 */
package com.selbedex.administrator.dongproject.utils;

import android.text.TextUtils;

/**
 * Format checks of what users type.
 */
public class MatcherUtil {

    /**
     * A mainland mobile number: 11 digits, a 1 then 3, 5, 7 or 8 (the rule of
     * MyTextWatcher.isMobileNO). 13812345678 passes; 12812345678, 1381234567 and +8613812345678
     * do not.
     */
    public static boolean checkPhoneNum(String phone) {
        return MyTextWatcher.isMobileNO(phone);
    }

    /**
     * A landline number: area code 0 plus 2-3 digits, an optional "-", then 7-8 digits, e.g.
     * 028-12345678 or 02812345678.
     */
    public static boolean checkTel(String tel) {
        // String.matches must cover the whole text, so 028-12345678x or a leading space fails.
        return !TextUtils.isEmpty(tel) && tel.matches("0\\d{2,3}-?\\d{7,8}");
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    }
}
