/*
 * A registration screen that collects a phone number, an SMS code and a password entered twice. It
 * requests a signed SMS code, checks the code when its field loses focus, and submits the
 * registration through mApiService, returning to the login screen when that completes. The
 * register button starts disabled. Both password watchers enable it only when the phone is valid,
 * the code is four characters and the passwords match, and onClick validates everything again
 * before sending. loadingFragment is created in initView and shared by every network call, so
 * initView must run before any click or focus event; the countdown timer and exitTime hold the
 * remaining shared state.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.RegisterModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing OnClickListener lets a single onClick switch on the view id for all five clickable
 * views registered in setListener.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.register_phone)
    EditText registerPhone;
    @Bind(R.id.activity_register_inputcode)
    EditText inputCode;  //验证码输入框
    @Bind(R.id.register_password)
    EditText registerPassword;
    @Bind(R.id.register_password2)
    EditText registerPassword2;
    @Bind(R.id.register_getcode)
    TextView getCode;  //获取验证码
    @Bind(R.id.tv_login)
    TextView loginTv;  //已有账号点击登录
    @Bind(R.id.tv_forget_pass_world)
    TextView tv_forget_pass_world;  //忘记密码
    @Bind(R.id.register_register_btn)
    Button register_register_btn;
    @Bind(R.id.img_check_icon)
    ImageView img_check_icon;  //验证码正确与否
    @Bind(R.id.tv_user_register_know)
    TextView tvRegisterKnow;  //协议
    /**
     * The one instance is shown before the code request and the registration request and dismissed
     * in their callbacks. The code check in checkCode does not use it.
     */
    private LoadingFragment loadingFragment;  //加载框
    /**
     * Written and read only inside the focus listener. Every other code check reads the field
     * afresh.
     */
    private String strCode;  //失去焦点时输入的验证码

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The translucent status flag is added only when the app-reported SDK level is above 19
        // and isTranslucent is set, and the platform level is at least KITKAT.
        if (MyApplication.getAndroidSDKVersion() > 19 && isTranslucent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        loadingFragment = new LoadingFragment(context);
        // The button stays disabled until one of the two password watchers re-enables it. A failed
        // code check in checkCode disables it again.
        register_register_btn.setEnabled(false);  //把注册按钮默认为不可点
    }

    @Override
    protected void setListener() {
        getCode.setOnClickListener(this);
        tvRegisterKnow.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        tv_forget_pass_world.setOnClickListener(this);
        register_register_btn.setOnClickListener(this);
        // Code verification happens when focus leaves the code field, not on each keystroke.
        // Gaining focus hides the result icon so a stale tick or cross is not shown while editing.
        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点
                    strCode = getText(inputCode);
                    // The phone is validated first so that checkCode never sends an empty or
                    // malformed number. In those cases only a toast is shown and the icon is left
                    // unchanged.
                    if (getText(registerPhone).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    } else if (!MatcherUtil.checkPhoneNum(getText(registerPhone))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    } else {
                        // The condition reduces to a length under 4. For example, "123" shows the
                        // error icon with no request, while "1234" or "12345" goes to the server
                        // through checkCode.
                        if (TextUtils.isEmpty(strCode) || (!TextUtils.isEmpty(strCode) && strCode.length() < 4)) {
                            img_check_icon.setVisibility(View.VISIBLE);
                            img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                        } else {
                            checkCode(getText(registerPhone), strCode);
                        }
                    }

                } else {
                    // 获取焦点
                    img_check_icon.setVisibility(View.GONE);
                }
            }
        });

        registerPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any earlier error is cleared on every edit. afterTextChanged then sets a fresh one
            // if the new text still fails.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //清除错误提示
                registerPassword.setError(null, null);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accepts lengths 6 to 13 inclusive. For example, "abc12" (5) sets the error and
                // disables the button. "abc123", with the same confirmation, a valid phone and a
                // 4-character code, enables it.
                String password = getText(registerPassword);

                // 这里对数据进行验证
                if (TextUtils.isEmpty(password)) {
                    registerPassword.setError("密码不能为空");
                    registerPassword.setFocusable(true);
                    register_register_btn.setEnabled(false);
                } else if (password.length() < 6 || password.length() > 13) {
                    registerPassword.setError("请设置6～13位密码，\n建议同时包含字母、数字！");
                    registerPassword.setFocusable(true);
                    register_register_btn.setEnabled(false);
                } else {
                    //再次确认密码
                    String confirmPass = getText(registerPassword2);
                    // checkPhoneNumber shows its own toast when the phone is empty or invalid, so
                    // typing a password before a valid phone raises a toast on each change.
                    boolean checkedPhone = checkPhoneNumber();
                    String checkCodeNum = getText(inputCode);

                    // The code length must be exactly 4 here, whereas the focus check accepts 4 or
                    // more, so a 5-character code keeps the button disabled.
                    if (checkedPhone && 4 == checkCodeNum.length() && password.equals(confirmPass)) {
                        register_register_btn.setEnabled(true);
                    } else {
                        register_register_btn.setEnabled(false);
                    }
                }
            }
        });

        registerPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //第一次密码为空或过短时，让第一个输入框可获取焦点
                String password = getText(registerPassword);

                // Runs before every edit of the confirmation field. It makes the first field
                // focusable again whenever that field is empty or shorter than 6.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    registerPassword.setFocusable(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //清除错误提示
                registerPassword2.setError(null, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = getText(registerPassword);
                String confirmPass = getText(registerPassword2);

                // 这里对数据进行验证
                if (password == null || password.equals(confirmPass)) {
                    boolean checkedPhone = checkPhoneNumber();
                    String checkCodeNum = getText(inputCode);

                    if (checkedPhone && 4 == checkCodeNum.length() && confirmPass.equals(password)) {
                        register_register_btn.setEnabled(true);
                    } else {
                        register_register_btn.setEnabled(false);
                    }
                } else {
                    registerPassword2.setError("两次密码不一致");
                    registerPassword2.setFocusable(true);
                    register_register_btn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_getcode:
                // 根据手机号获取验证码
                UtilsApp.hideInput(context, v);
                // checkPhoneNumber toasts on failure itself, so no else branch is needed. The
                // keyboard is hidden first in either case.
                if (checkPhoneNumber()) {
                    String phone = registerPhone.getText().toString();
                    setGetCode(phone);   //获取验证码接口
                }
                break;
            case R.id.tv_login:
                //跳转登录页
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                // finish removes this screen, so pressing back from the login or forgot-password
                // screen does not return here.
                finish();
                break;
            case R.id.tv_forget_pass_world:
                //忘记密码，跳转忘记密码页面
                Intent intent2 = new Intent(context, ForgetPassworldActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_user_register_know:
                NavigatManager.gotoWebActivity(context, "userAgreement");
                break;
            case R.id.register_register_btn:
                // 用户注册，首先校验数据，然后提交注册，最后跳转到登录页面
                UtilsApp.hideInput(context, v);
                // The checks run in order and the first failure shows its toast and stops. Only
                // when all pass is the request sent. Passwords are checked only for a minimum of 6
                // here, with no upper limit.
                if (getText(registerPhone).isEmpty()) {
                    ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                } else if (!MatcherUtil.checkPhoneNum(getText(registerPhone))) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                } else if (TextUtils.isEmpty(getText(inputCode))) {
                    ToastUtil.showToast(context, "验证码不能为空");
                } else if (TextUtils.isEmpty(getText(registerPassword))) {
                    ToastUtil.showToast(context, "密码不能为空");
                } else if (getText(registerPassword).length() < 6) {
                    ToastUtil.showToast(context, "密码长度不能小于6");
                } else if (TextUtils.isEmpty(getText(registerPassword2))) {
                    ToastUtil.showToast(context, "请再次确认密码");
                } else if (!getText(registerPassword).equals(getText(registerPassword2))) {
                    ToastUtil.showToast(context, "两次输入的密码不一致");
                } else {
                    loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
                    // registerPassword2 is sent, which equals registerPassword after the last
                    // check above.
                    mApiService.toRegister(getText(registerPhone), getText(registerPassword2), getText(inputCode))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<RegisterModel>(context) {
                                @Override
                                public void onCompleted() {
                                    // Success is handled in onCompleted rather than onNext: the
                                    // loader is dismissed, a toast shown, and login opened with
                                    // this screen finished. onNext ignores the returned model.
                                    super.onCompleted();
                                    loadingFragment.dismiss();
                                    ToastUtil.showToast(context, "注册成功，请登录");
                                    startActivity(new Intent(context, LoginActivity.class));
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Reporting the error is left to BaseSubscriber. This override
                                    // only dismisses the loader, so the user stays on the form.
                                    super.onError(e);
                                    loadingFragment.dismiss();
                                }

                                @Override
                                public void onNext(RegisterModel registerModel) {

                                }
                            });

                }

                break;
        }
    }

    /**
     * Returns true only for a non-empty number accepted by MatcherUtil.checkPhoneNum. Otherwise it
     * shows the matching toast and returns false, so every caller also produces a toast on
     * failure.
     */
    private boolean checkPhoneNumber() {
        if (getText(registerPhone).isEmpty()) {
            ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
        } else if (!MatcherUtil.checkPhoneNum(getText(registerPhone))) {
            ToastUtil.showToast(context, R.string.toast_phone_num_error);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows the loader, builds the signature and requests an SMS code for the given phone. The
     * countdown starts only on a server code of 200.
     */
    public void setGetCode(String phone) {
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        //签名：秒级时间戳 + 手机号 + 密钥，做两次 md5
        long timeMillis = System.currentTimeMillis();
        // Integer division drops the milliseconds. For example, 12345678 ms becomes 12345 seconds,
        // and this same value is sent as the time parameter.
        long currtenTime = timeMillis / 1000;
        // The signed string is the seconds value, then the phone, then the key constant, with no
        // separators. The initial capacity of 16 only sizes the builder, which grows as needed.
        String time = new StringBuilder(16).append(currtenTime).append(phone).append("YOUR_SIGN_KEY").toString();
        String time_1 = EncryptUtils.md5ForPhp(time);
        // The second md5ForPhp call hashes the string result of the first. Changing the order,
        // separators or round count alters the sign that is sent.
        String sign = EncryptUtils.md5ForPhp(time_1);
        mApiService.getCode(phone, sign, String.valueOf(currtenTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException messages are shown here. Other errors just dismiss the
                        // loader, and the superclass onError is not called.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(context, e.getMessage());
                        }
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(CodeMsgModel homePageBean) {
                        // The loader is dismissed for every response. Codes other than 192 and 200
                        // show nothing and leave the get-code button usable.
                        loadingFragment.dismiss();
                        if (192 == homePageBean.getCode()) {
                            // 发送短信超限次数超限
                            ToastUtil.showToast(context, R.string.toast_code_is_over);
                        } else if (200 == homePageBean.getCode()) {
                            //发送短信成功
                            timer.start();
                            ToastUtil.showToast(context, R.string.toast_ver_send_success);
                        }
                    }
                });
    }

    /**
     * Returns the raw, untrimmed text, so spaces count toward every length and equality check in
     * this class.
     */
    public String getText(EditText et) {
        return et.getText().toString();
    }

    //判断验证码是否正确的api
    private void checkCode(String phone, String code) {
        // A successful response only shows the correct icon; it does not enable the register
        // button, which is left to the password watchers. An error shows the wrong icon and
        // disables the button.
        mApiService.toVerification(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        register_register_btn.setEnabled(false);
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_zhengque3x);
                    }
                });
    }

    //获取验证码按钮的倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The timer runs 60000 ms in 1000 ms ticks. Each tick writes the whole remaining seconds
        // before the suffix string (59000 gives "59") and keeps the button disabled.
        @Override
        public void onTick(long millisUntilFinished) {
            if (getCode != null && getCode != null) {
                getCode.setText(millisUntilFinished / 1000 + getString(R.string.register_showtime));
                getCode.setTextColor(getResources().getColor(R.color.register_color));
                getCode.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its original label once the 60 seconds have
            // passed.
            if (getCode != null && getCode != null) {
                getCode.setEnabled(true);
                getCode.setText(getString(R.string.register_getmodifycode));
            }
        }
    };

    /**
     * Starting at 0 means the first back press always falls in the toast branch, because the
     * current time is far more than 2000 ms past 0.
     */
    private long exitTime = 0;  //再按一次退出

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // A second press within 2000 ms of the recorded one exits. For example, presses at t
            // and t+1500 exit, while a press at t+2500 shows the toast again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();

            } else {
                finish();
                // All tracked activities are finished before System.exit ends the process.
                ActivityPageManager.getInstance().finishAllActivity();
                System.exit(0);  //退出程序
            }
            // Consuming the back key in both branches keeps the default back handling from closing
            // only this screen.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
