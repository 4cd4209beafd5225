/*
 * Signs the user in with a phone number and an SMS code. setListener attaches click handlers and
 * validation watchers that enable the next button only when MatcherUtil.checkPhoneNum accepts the
 * phone and the code has at least four characters. The get-code click validates the phone, then
 * setGetCode sends a signed request and, once it completes, starts a 60-second countdown on the
 * code button. The next button calls smsLogin, whose onNext caches the returned user data, sets
 * the app token, registers a JPush alias, sets the result and posts LoginCompleteEvent;
 * onCompleted then opens OldUserSetPassActivity. loadingFragment is created in initView and must
 * exist before either request runs.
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.LoginMode;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also acts as the single click listener for the five clickable views, dispatching on view id in
 * onClick.
 */
public class SMSLoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_pass_login)
    TextView tv_pass_login;
    @Bind(R.id.smslogin_tv_register)
    TextView smslogin_tv_register;
    @Bind(R.id.smslogin_tv_forget_pass)
    TextView smslogin_tv_forget_pass;
    @Bind(R.id.smslogin_bt_next)
    Button smslogin_bt_next;
    @Bind(R.id.smslogin_getcode)
    TextView getCode;
    @Bind(R.id.smslogin_phone_number)
    EditText smslogin_phone_number;
    @Bind(R.id.smslogin_inputcode)
    EditText smslogin_inputcode;
    @Bind(R.id.img_check_icon)
    ImageView img_check_icon;
    /**
     * Shown while a request runs and dismissed in each completion or error path of setGetCode and
     * smsLogin.
     */
    private LoadingFragment loadingFragment;

    /**
     * Runs 60000 ms in 1000 ms steps; it is started only after a code request completes, which
     * keeps the button disabled for the wait.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (getCode != null && getCode != null) {
                // Integer division truncates, so with 42300 ms left the button reads 42 followed
                // by the register_showtime string.
                getCode.setText((millisUntilFinished / 1000) + getString(R.string.register_showtime));
                getCode.setTextColor(getResources().getColor(R.color.register_color));
                getCode.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (getCode != null && getCode != null) {
                // Only re-enabling and resetting the text; the colour set during ticks is left as
                // it was.
                getCode.setEnabled(true);
                getCode.setText(getString(R.string.register_getmodifycode));
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smslogin;
    }

    @Override
    protected void initView() {
        // Translucent status is applied only when the app-reported SDK level is above 19 and the
        // base class flag isTranslucent is set.
        if (MyApplication.getAndroidSDKVersion() > 19) {
            if (isTranslucent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        // Built once here and reused for every request, so initView must run before setGetCode or
        // smsLogin.
        loadingFragment = new LoadingFragment(context);
    }

    @Override
    protected void setListener() {
        tv_pass_login.setOnClickListener(this);
        smslogin_tv_forget_pass.setOnClickListener(this);
        smslogin_tv_register.setOnClickListener(this);
        smslogin_bt_next.setOnClickListener(this);
        getCode.setOnClickListener(this);
        smslogin_phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validation fires only when focus leaves the phone field, so no toast appears
                // while the user is still typing.
                if (!hasFocus) {
                    if (getText(smslogin_phone_number).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    } else if (!MatcherUtil.checkPhoneNum(getText(smslogin_phone_number))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    }
                }
            }
        });

        smslogin_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs the whole gate on each phone edit; for example a valid phone with code
                // 123 still disables the button because the code is under four characters.
                if (getText(smslogin_phone_number).isEmpty()) {
                    smslogin_bt_next.setEnabled(false);
                } else if (!MatcherUtil.checkPhoneNum(getText(smslogin_phone_number))) {
                    smslogin_bt_next.setEnabled(false);
                } else if (TextUtils.isEmpty(getText(smslogin_inputcode))) {
                    smslogin_bt_next.setEnabled(false);
                } else if (getText(smslogin_inputcode).length() < 4) {
                    smslogin_bt_next.setEnabled(false);
                } else {
                    smslogin_bt_next.setEnabled(true);
                }
            }
        });

        smslogin_inputcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field with one to three characters shows the failure image and
                // disables the button; four or more only hides the image and leaves enabling to
                // the text watchers.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(getText(smslogin_inputcode))) {
                        img_check_icon.setVisibility(View.GONE);
                        smslogin_bt_next.setEnabled(false);
                    } else if (getText(smslogin_inputcode).length() < 4) {
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                        smslogin_bt_next.setEnabled(false);
                    } else {
                        img_check_icon.setVisibility(View.GONE);
                    }
                } else {
                    // Regaining focus hides any earlier failure image while the user edits.
                    img_check_icon.setVisibility(View.GONE);
                }
            }
        });

        smslogin_inputcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the code first, so the phone toasts appear only once the code reaches
                // four characters, and then repeat on each further edit while the phone is still
                // empty or invalid.
                if (TextUtils.isEmpty(getText(smslogin_inputcode))) {
                    smslogin_bt_next.setEnabled(false);
                } else if (getText(smslogin_inputcode).length() < 4) {
                    smslogin_bt_next.setEnabled(false);
                } else if (getText(smslogin_phone_number).isEmpty()) {
                    ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    smslogin_bt_next.setEnabled(false);
                } else if (!MatcherUtil.checkPhoneNum(getText(smslogin_phone_number))) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    smslogin_bt_next.setEnabled(false);
                } else {
                    smslogin_bt_next.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three navigation cases finish this activity, so it is replaced rather than kept on
        // the back stack.
        switch (v.getId()) {
            case R.id.tv_pass_login:
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                break;
            case R.id.smslogin_getcode:
                checkPhoneNumber(v);
                break;
            case R.id.smslogin_bt_next:
                // Re-checks the same conditions as the watchers at click time; a short code shows
                // the failure image rather than a toast.
                UtilsApp.hideInput(context, v);
                if (getText(smslogin_phone_number).isEmpty()) {
                    ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                } else if (!MatcherUtil.checkPhoneNum(getText(smslogin_phone_number))) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                } else if (getText(smslogin_inputcode).length() < 4) {
                    img_check_icon.setVisibility(View.VISIBLE);
                    img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                } else {
                    // Values are passed as typed, without trimming.
                    smsLogin(getText(smslogin_phone_number), getText(smslogin_inputcode));
                }
                break;
            case R.id.smslogin_tv_forget_pass:
                startActivity(new Intent(context, ForgetPassworldActivity.class));
                finish();
                break;
            case R.id.smslogin_tv_register:
                startActivity(new Intent(context, RegisterActivity.class));
                finish();
                break;
        }
    }

    /**
     * Hides the keyboard, then requests a code only for a non-empty phone that checkPhoneNum
     * accepts.
     */
    private void checkPhoneNumber(View v) {
        UtilsApp.hideInput(context, v);
        if (getText(smslogin_phone_number).isEmpty()) {
            ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
        } else if (!MatcherUtil.checkPhoneNum(getText(smslogin_phone_number))) {
            ToastUtil.showToast(context, R.string.toast_phone_num_error);
        } else {
            setGetCode(smslogin_phone_number.getText().toString());
        }
    }

    /**
     * Shows the loading dialog and asks the API to send a code for the given phone; the countdown
     * starts only if the request completes.
     */
    public void setGetCode(String phone) {
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        // Seconds, not milliseconds; the same value is sent next to the signature.
        long time = System.currentTimeMillis() / 1000;
        String key = "YOUR_SIGN_KEY";
        // Concatenates time, phone and key in that order, for example time 1000 gives 1000
        // followed by the phone digits and then the key.
        String str = time + phone + key;
        // md5ForPhp is applied twice, hashing the hex result of the first pass again.
        str = EncryptUtils.md5ForPhp(EncryptUtils.md5ForPhp(str));
        mApiService.getCodeLoginVerification(phone, str, String.valueOf(time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadingFragment.dismiss();
                        // Placed after the dialog is dismissed, so an error leaves the code button
                        // clickable for a retry.
                        timer.start();
                        ToastUtil.showToast(context, R.string.toast_ver_send_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException messages are shown; other errors just close the
                        // dialog.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(context, e.getMessage());
                        }
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(CodeMsgModel codeModel) {
                    }
                });
    }

    /**
     * 获取控件内容
     *
     * @param editText 输入框对象
     * @return 输入框内容
     */
    public String getText(EditText editText) {
        // Every validation in this class reads text through here, so spaces typed by the user
        // reach checkPhoneNum and the length checks unchanged.
        return editText.getText().toString();
    }

    private void checkCode(final String phone, final String code) {
        mApiService.toVerification(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Intent intent = new Intent(context, OldUserSetPassActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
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


    /**
     * Shows the loading dialog and posts phone and code to the SMS login endpoint; with RxJava
     * onNext runs before onCompleted, so the caching below happens before navigation.
     */
    private void smsLogin(final String phone, final String code) {
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        mApiService.toSMSLogin(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginMode>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // This activity is not finished here, so it stays beneath
                        // OldUserSetPassActivity.
                        loadingFragment.dismiss();
                        Intent intent = new Intent(context, OldUserSetPassActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base subscriber's error handling first, then closes the dialog
                        // and shows the failure image.
                        super.onError(e);
                        loadingFragment.dismiss();
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                    }

                    @Override
                    public void onNext(LoginMode loginModel) {
                        img_check_icon.setVisibility(View.VISIBLE);
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_zhengque3x);
                        // Push is resumed if it was stopped so the alias set next applies.
                        if (JPushInterface.isPushStopped(context)) {
                            JPushInterface.resumePush(context);
                        }
                        // The phone number becomes the push alias with tags passed as null; the
                        // callback ignores the result.
                        JPushInterface.setAliasAndTags(context, phone, null, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                            }
                        });
                        // Each returned field is stored under a fixed key, and the phone is stored
                        // as typed rather than as returned.
                        PrUtils.cacheData("token", loginModel.getData().getToken(), context);
                        PrUtils.cacheData("id", loginModel.getData().getId(), context);
                        PrUtils.cacheData("name", loginModel.getData().getName(), context);
                        PrUtils.cacheData("head_img", loginModel.getData().getHead_img(), context);
                        PrUtils.cacheData("rongyun_img", loginModel.getData().getRongyun_img(), context);
                        PrUtils.cacheData("rongyun_token", loginModel.getData().getRongyun_token(), context);
                        PrUtils.cacheData("rongyun_user_id", loginModel.getData().getRongyun_user_id(), context);
                        PrUtils.cacheData("phone_num", phone, context);

                        // Sets the token on the application as well as storing it.
                        MyApplication.setUserToken(loginModel.getData().getToken());

                        Intent intent = new Intent();
                        // Marks the result with is_register so the caller receiving
                        // RESULT_CODE_SUCCESS can tell this path.
                        intent.putExtra("is_register", true);
                        setResult(NavigatManager.RESULT_CODE_SUCCESS, intent);
                        // Other components learn of the login through this event; this activity
                        // does not finish itself here.
                        EventBus.getDefault().post(new LoginCompleteEvent());
                    }
                });
    }
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
     * always show the prompt.
     */
    private long exitTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms exits; for example presses at t and t+1500 exit,
            // while t and t+2500 show the prompt again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // Closes every tracked activity, then ends the process.
                ActivityPageManager.getInstance().finishAllActivity();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default behaviour of finishing only
            // this screen does not happen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
