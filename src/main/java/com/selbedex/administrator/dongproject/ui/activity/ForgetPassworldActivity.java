/*
 * Runs a password reset screen: the user enters a phone number, requests an SMS code, types the
 * code and a new password twice, then submits. Focus and text listeners on the four inputs re-run
 * similar rules on every change. They enable the submit button only when MatcherUtil accepts the
 * phone number, the code is long enough, and both passwords match with at least six characters.
 * Requests go through mApiService on the io scheduler and report back on the main thread, with one
 * LoadingFragment shown before each send or submit and dismissed in both callbacks. A 60-second
 * timer locks the code button after a successful send.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassworldActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.forgetpassword_phonenumber)
    EditText phonenumber;
    @Bind(R.id.forgetpassword_getcode)
    TextView getcode;
    @Bind(R.id.forgetpassword_code)
    EditText inputCode;
    @Bind(R.id.activity_forgetpassword_password)
    EditText password;
    @Bind(R.id.activity_forgetpassword_password2)
    EditText password2;
    @Bind(R.id.tv_forget_login)
    TextView forgetLogin;
    @Bind(R.id.tv_forget_register)
    TextView tv_forget_register;
    @Bind(R.id.forgetpassword_sure)
    Button forgetpassword_sure;
    @Bind(R.id.img_check_icon)
    ImageView img_check_icon;
    /**
     * Created once in initView and reused for both the send-code and the submit requests. Each
     * request shows it, and both the success and error callbacks dismiss it.
     */
    private LoadingFragment loadingFragment;
    /**
     * Holds the code text captured when the code field last lost focus. Only that focus listener
     * reads it.
     */
    private String strCode;

    /**
     * 设置按钮获取验证码实现计时
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        // Fires about once a second for 60 seconds. The remaining whole seconds, e.g. 59000 ms /
        // 1000 = 59, are shown before the register_showtime suffix, and the button stays disabled
        // so no second send can start mid-countdown. The null check keeps a tick that arrives
        // after unbind from touching a cleared field.
        @Override
        public void onTick(long millisUntilFinished) {
            if (getcode != null && getcode != null) {
                getcode.setText((millisUntilFinished / 1000) + getString(R.string.register_showtime));
                getcode.setTextColor(getResources().getColor(R.color.register_color));
                getcode.setEnabled(false);
            }
        }

        // Runs once the 60 seconds pass. It re-enables the button and restores its label, and it
        // is the only place that enables the button again after a send.
        @Override
        public void onFinish() {
            if (getcode != null && getcode != null) {
                getcode.setEnabled(true);
                getcode.setText(getString(R.string.register_getmodifycode));
            }
        }
    };
    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Because it starts
     * at 0, the first press always falls outside the 2000 ms window.
     */
    private long exitTime = 0;

    //布局
    @Override
    protected int getLayoutID() {
        return R.layout.activity_forgetpassword;
    }

    //初始化控件
    @Override
    protected void initView() {
        // Must exist before any request is made, because setGetCode and the submit branch call
        // show on it.
        loadingFragment = new LoadingFragment(context);

    }

    //设置监听器
    @Override
    protected void setListener() {
        // All four clickable views share onClick, which dispatches on the view ID.
        getcode.setOnClickListener(this);
        forgetLogin.setOnClickListener(this);
        tv_forget_register.setOnClickListener(this);
        forgetpassword_sure.setOnClickListener(this);
        // Runs the same check whether the field gains or loses focus. An empty or malformed number
        // shows a toast and disables submit. Otherwise submit is enabled only when the code is
        // exactly 4 characters, the password has at least 6, and the two passwords match.
        phonenumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (getText(phonenumber).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() == 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                        forgetpassword_sure.setEnabled(true);
                    } else {
                        forgetpassword_sure.setEnabled(false);
                    }
                } else {
                    if (getText(phonenumber).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() == 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                        forgetpassword_sure.setEnabled(true);
                    } else {
                        forgetpassword_sure.setEnabled(false);
                    }
                }
            }
        });
        phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below 11 characters the button is disabled without a toast, so a number still
                // being typed is not flagged. From the 11th character on, a number MatcherUtil
                // rejects shows an error toast on every further edit.
                if (getText(phonenumber).length() < 11) {
                    forgetpassword_sure.setEnabled(false);
                } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    forgetpassword_sure.setEnabled(false);
                } else if (getText(inputCode).length() == 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                    forgetpassword_sure.setEnabled(true);
                } else {
                    forgetpassword_sure.setEnabled(false);
                }
            }
        });
        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus hides the check icon, so the result for an earlier code is not
                    // shown while the user edits.
                    img_check_icon.setVisibility(View.GONE);
                    if (getText(phonenumber).isEmpty()) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() == 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                        forgetpassword_sure.setEnabled(true);
                    } else {
                        forgetpassword_sure.setEnabled(false);
                    }
                } else {
                    // On focus loss, a code shorter than 4 characters gets the error icon at once
                    // and no server call is made.
                    strCode = getText(inputCode);
                    if (TextUtils.isEmpty(strCode) || strCode.length() < 4) {
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                        forgetpassword_sure.setEnabled(false);
                    } else {
                        if (getText(phonenumber).isEmpty()) {
                            forgetpassword_sure.setEnabled(false);
                        } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                            forgetpassword_sure.setEnabled(false);
                        } else {
                            // checkCode runs asynchronously and only updates the icon. The button
                            // state set just below depends on the passwords alone and neither
                            // waits for nor depends on the server's answer.
                            checkCode((getText(phonenumber)), strCode);
                            if (getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                                forgetpassword_sure.setEnabled(true);
                            } else {
                                forgetpassword_sure.setEnabled(false);
                            }
                        }
                    }
                }
            }
        });
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here any code of 4 or more characters counts, while the phone field's listeners
                // require exactly 4. Once the code reaches that length, a missing or malformed
                // phone number is reported with a toast.
                if (getText(inputCode).length() < 4) {
                    forgetpassword_sure.setEnabled(false);
                } else if (getText(phonenumber).isEmpty()) {
                    ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    forgetpassword_sure.setEnabled(false);
                } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    forgetpassword_sure.setEnabled(false);
                } else if (getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                    forgetpassword_sure.setEnabled(true);
                } else {
                    forgetpassword_sure.setEnabled(false);
                }
            }
        });

        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (getText(phonenumber).isEmpty()) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() >= 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                        forgetpassword_sure.setEnabled(true);
                    } else {
                        forgetpassword_sure.setEnabled(false);
                    }
                } else {
                    // Losing focus puts an error on the field itself when the password is empty or
                    // outside 6 to 13 characters. For example, 14 characters fails here, while the
                    // text watcher below checks only the lower bound of 6.
                    String pass = getText(password);
                    if (TextUtils.isEmpty(pass)) {
                        password.setError("密码不能为空");
                        forgetpassword_sure.setEnabled(false);
                    } else if (pass.length() < 6 || pass.length() > 13) {
                        password.setError("请设置6～13位密码，\n建议同时包含字母、数字！");
                        forgetpassword_sure.setEnabled(false);
                    } else {
                        password.setError(null);
                        if (getText(inputCode).length() >= 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2))) {
                            forgetpassword_sure.setEnabled(true);
                        } else {
                            forgetpassword_sure.setEnabled(false);
                        }
                    }
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the length error appears after the first typed character
                // and clears at the sixth. From then on, submit depends on the phone number, the
                // code length and a match with password2.
                if (getText(password).length() < 6) {
                    password.setError("密码长度不能小于6！");
                    forgetpassword_sure.setEnabled(false);
                } else {
                    password.setError(null);
                    if (getText(phonenumber).isEmpty()) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() >= 4 && getText(password).equals(getText(password2))) {
                        forgetpassword_sure.setEnabled(true);
                    } else {
                        forgetpassword_sure.setEnabled(false);
                    }
                }
            }
        });

        password2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (getText(phonenumber).isEmpty()) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() >= 4 && getText(password).length() >= 6 && getText(password).equals(getText(password2)))
                        forgetpassword_sure.setEnabled(true);
                    else {
                        forgetpassword_sure.setEnabled(false);
                    }
                } else {
                    // On focus loss only the match is checked. A mismatch stays flagged on
                    // password2 and keeps the button off until one of the fields changes.
                    if (!getText(password).equals(getText(password2))) {
                        password2.setError("两次密码输入不一致！");
                        forgetpassword_sure.setEnabled(false);
                    } else {
                        password2.setError(null);
                        if (getText(inputCode).length() >= 4 && getText(password).length() >= 6) {
                            forgetpassword_sure.setEnabled(true);
                        } else {
                            forgetpassword_sure.setEnabled(false);
                        }
                    }
                }
            }
        });

        password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text2 = getText(password2);
                String text1 = getText(password);
                // Length is checked before the match, so a confirmation shorter than 6 characters
                // reports the length error even when it equals the first password.
                if (text2.length() < 6) {
                    password2.setError("密码长度不能低于6");
                    forgetpassword_sure.setEnabled(false);
                } else if (!text2.equals(text1)) {
                    password2.setError("两次输入密码不一致");
                    forgetpassword_sure.setEnabled(false);
                } else {
                    password2.setError(null);
                    if (getText(phonenumber).isEmpty()) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                        forgetpassword_sure.setEnabled(false);
                    } else if (getText(inputCode).length() < 4) {
                        forgetpassword_sure.setEnabled(false);
                    } else {
                        forgetpassword_sure.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case either validates locally or navigates. The login and register links call
        // finish, so this screen is removed from the back stack when the user leaves through them.
        switch (v.getId()) {
            case R.id.forgetpassword_getcode:
                checkPhoneNumber(v);
                break;
            case R.id.forgetpassword_sure:
                // Hides the keyboard first. Each failed check shows a toast and breaks out of the
                // switch, so no request is sent, and the checks run in order so only the first
                // problem is reported. The code is only tested for being empty here, not for its
                // length.
                UtilsApp.hideInput(context, v);
                if (getText(phonenumber).isEmpty()) {
                    ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    break;
                } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    break;
                } else if (TextUtils.isEmpty(getText(inputCode))) {
                    ToastUtil.showToast(context, "验证码不能为空");
                    break;
                } else if (TextUtils.isEmpty(getText(password))) {
                    ToastUtil.showToast(context, "密码不能为空");
                    break;
                } else if (getText(password).length() < 6) {
                    ToastUtil.showToast(context, "密码长度不能小于6");
                    break;
                } else if (TextUtils.isEmpty(getText(password2))) {
                    ToastUtil.showToast(context, "请再次确认密码");
                    break;
                } else if (!getText(password).equals(getText(password2))) {
                    ToastUtil.showToast(context, "两次输入的密码不一致");
                    break;
                }
                // Sends both password fields and the code. On success the dialog is dismissed, a
                // success toast is shown and LoginActivity is started. On error only ApiException
                // messages are shown, and every error still dismisses the dialog so the screen is
                // not left blocked.
                loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
                mApiService.toChangePass(getText(phonenumber), getText(password), getText(password2), getText(inputCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                loadingFragment.dismiss();
                                ToastUtil.showToast(context, "密码修改成功");
                                startActivity(new Intent(context, LoginActivity.class));
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ApiException) {
                                    ToastUtil.showToast(context, e.getMessage());
                                }
                                loadingFragment.dismiss();
                            }
                        });
                break;
            case R.id.tv_forget_login:
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
            case R.id.tv_forget_register:
                startActivity(new Intent(context, RegisterActivity.class));
                finish();
                break;
        }
    }

    private void checkPhoneNumber(View v) {
        // Handles the send-code button: it hides the keyboard and toasts on an empty or malformed
        // number. Only when both checks pass does it call setGetCode with the field text.
        UtilsApp.hideInput(context, v);
        if (getText(phonenumber).isEmpty()) {
            ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
        } else if (!MatcherUtil.checkPhoneNum(getText(phonenumber))) {
            ToastUtil.showToast(context, R.string.toast_phone_num_error);
        } else {
            setGetCode(phonenumber.getText().toString());
        }
    }

    /**
     * 发送验证码,并实现计时的逻辑
     */
    public void setGetCode(String number) {
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        // Builds the signature from the current Unix time in seconds, then the number, then a
        // fixed string, hashed twice with md5ForPhp. For example, at second T with number N the
        // source is T followed by N followed by that string. The same seconds value goes out as
        // the timestamp parameter.
        long timestamp = System.currentTimeMillis() / 1000;
        String signSource = timestamp + number + "SIGN_SALT_PLACEHOLDER";
        String sign = EncryptUtils.md5ForPhp(EncryptUtils.md5ForPhp(signSource));
        mApiService.forgetToGetCode(number, sign, String.valueOf(timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadingFragment.dismiss();
                        // The countdown starts only after the server completes the call, so a
                        // failed send leaves the button enabled for an immediate retry.
                        timer.start();
                        ToastUtil.showToast(context, R.string.toast_ver_send_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(context, e.getMessage());
                        }
                        loadingFragment.dismiss();
                    }
                });
    }

    public String getText(EditText editText) {
        // Every listener reads input through this method, so each check sees the field's current
        // text.
        return editText.getText().toString();
    }

    private void checkCode(String phone, String code) {
        // Asks the server to verify the phone and code pair, then shows the correct icon if the
        // call completes or the wrong icon if it errors. It never changes the submit button.
        mApiService.toVerification(phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_zhengque3x);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here; every other key event goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Two presses within 2000 ms exit the app. For example, a press 5000 ms after the last
            // prompt shows the toast again and resets exitTime. A press 1500 ms after it finishes
            // this screen, calls finishAllActivity on ActivityPageManager and ends the process
            // with System.exit.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(ForgetPassworldActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();

            } else {

                finish();
                ActivityPageManager.getInstance().finishAllActivity();
                System.exit(0);

            }

            // Returning true consumes the back press in both branches, so the default back
            // behavior never runs on this screen.
            return true;

        }

        return super.onKeyDown(keyCode, event);

    }
}
