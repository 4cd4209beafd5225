/*
 * Validates the input after each text change and shows or hides a separate error view. In phone
 * mode it checks the mobile number pattern; otherwise it requires at least nubmer characters.
 */
package com.selbedex.administrator.dongproject.utils;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class MyTextWatcher implements TextWatcher {
    private TextInputLayout mTextInputLayout;
    private TextView error;
    private int nubmer;
    private boolean phone = false;
    private boolean isPhone = false;
    public  MyTextWatcher(TextInputLayout mTextInputLayout, TextView error, int nubmer,boolean isPhone){
        this.mTextInputLayout = mTextInputLayout;
        this.error = error;
        this.nubmer = nubmer;
        // The isPhone argument goes into phone, which selects the mode used in afterTextChanged.
        this.phone = isPhone;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (phone){
            // Reads the text from the layout's EditText rather than from the Editable passed in.
            if (isMobileNO(mTextInputLayout.getEditText().getText().toString())){
                error.setVisibility(View.GONE);
            }else {
                error.setVisibility(View.VISIBLE);
            }
        }else {
            // For example, with nubmer 6, "abc" (length 3) shows the error and "abcdef" hides it.
            if (mTextInputLayout.getEditText().getText().toString().length()<nubmer){
                error.setVisibility(View.VISIBLE);
            }else {
                error.setVisibility(View.GONE);
            }
        }
    }
    public static boolean yes = false;

    /** 验证手机格式 */
    public static boolean isMobileNO(String mobiles) {
        /**
         第一位必定为1，第二位必定为3或5或8或7，其他位置的可以为0-9
         */
        String telRegex = "[1][7358]\\d{9}";//"[1]"代表第1位为数字1，"[7358]"代表第二位可以为7、3、5、8,"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Null or empty input fails before matching. matches requires the whole string to fit: 11
        // digits, a first digit of 1 and a second of 7, 3, 5 or 8. So "13812345678" passes, while
        // "12812345678" and any 12-digit string fail.
        if (TextUtils.isEmpty(mobiles)) return false;
            else return mobiles.matches(telRegex);
    }
}
