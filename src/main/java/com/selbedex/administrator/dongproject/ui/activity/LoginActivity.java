/*
 * Drives a phone-and-password login screen: text and focus listeners on the two input fields check
 * the phone number and password length, toggle the login button and show hint toasts, and a click
 * on the button runs checkForm and then login. login shows a loading dialog, calls the API on the
 * io scheduler and handles the result on the main thread. On success it caches the returned user
 * data, sets the push alias to the phone number, records a success result, posts a
 * LoginCompleteEvent, refreshes the chat user cache and opens MainActivity. The other three text
 * links each open another screen and finish this one. Two Back presses within two seconds close
 * all activities and end the process.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.selbedex.administrator.dongproject.model.LoginMode;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key put, with value true, into the result Intent on successful login.
     */
    public static final String RESULT_PARAM_REGISTER = "is_register";
    @Bind(R.id.login_btn)
    Button loginButton;
    @Bind(R.id.login_pass)
    EditText identifyPass;
    @Bind(R.id.login_phone_number)
    EditText phoneNumber;
    @Bind(R.id.tv_register)
    TextView bt_register;
    @Bind(R.id.tv_forget_pass)
    TextView forget_pass;
    @Bind(R.id.tv_smslogin)
    TextView tv_smslogin;
    /**
     * Created in initView, shown for the duration of the login request and dismissed on completion
     * or error.
     */
    private LoadingFragment loadingFragment;


    /**
     * Paired with onPageEnd in onPause under the same simple class name as the page key, so the
     * two names must stay identical.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(LoginActivity.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LoginActivity.class.getSimpleName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Android 4.4开始 可以把状态栏微透明打造沉浸式状态
        if (MyApplication.getAndroidSDKVersion() > 19 && isTranslucent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        super.onCreate(savedInstanceState);
        // Default result is cancelled, so a caller sees RESULT_CANCELED unless a successful login
        // replaces it with NavigatManager.RESULT_CODE_SUCCESS before finishing.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Built with the activity context; login shows it through the support fragment manager.
        loadingFragment = new LoadingFragment(context);
    }

    //设置监听器
    @Override
    protected void setListener() {
        // All four clickable views share onClick, which dispatches on the view id.
        loginButton.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        forget_pass.setOnClickListener(this);
        tv_smslogin.setOnClickListener(this);
        // When the phone field loses focus, the keyboard is hidden and an empty or invalid number
        // gets a toast; the button state is not changed here.
        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    UtilsApp.hideInput(context, v);
                    if (getText(phoneNumber).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    }

                }

            }
        });
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Enables the button only when the phone text is exactly 11 characters and the
                // password has at least 6. Any other phone length disables it: typing a 12th digit
                // disables it, while 11 digits with a 5-character password leave the button as it
                // was.
                if (getText(phoneNumber).length() == 11) {
                    if (getText(identifyPass).length() >= 6) {
                        loginButton.setEnabled(true);
                    }
                } else loginButton.setEnabled(false);


            }
        });
        identifyPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A password of 6 to 13 characters enables the button only if the phone passes
                // checkPhoneNum; otherwise a toast shows and the button keeps its state. A 14th
                // character disables it. Because this runs on each edit, an empty phone repeats
                // the hint toast on every keystroke within that range.
                if (getText(identifyPass).length() >= 6 && getText(identifyPass).length() <= 13) {
                    if (getText(phoneNumber).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    } else {
                        loginButton.setEnabled(true);
                    }
                } else loginButton.setEnabled(false);

            }
        });

        identifyPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On gaining focus with an empty or invalid phone it returns without touching
                    // the button; with a valid phone it syncs the button to the 6–13 password
                    // range, unlike the phone watcher, which has no upper bound.
                    if (getText(phoneNumber).isEmpty() || !MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                        return;
                    }
                    if (getText(identifyPass).length() >= 6 && getText(identifyPass).length() <= 13) {
                        loginButton.setEnabled(true);
                    } else {
                        loginButton.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Time of the last Back press that showed the exit hint; starting at 0, the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A second press within 2000 ms of the hint finishes this activity and all tracked
            // ones, then ends the process; a later press shows the hint again and restarts the
            // window. Returning true consumes both cases, so the default Back handling does not
            // run.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityPageManager.getInstance().finishAllActivity();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //进行登陆操作
            case R.id.login_btn:
                KeyBoardUtil.hideKeyboard(this);  // 隐藏键盘
                // The fields are read again and passed through checkForm, whose rules differ from
                // the listeners' (no 13-character upper limit), before login is called.
                String phoneNum = phoneNumber.getText().toString();
                String password = identifyPass.getText().toString();
                if (checkForm(phoneNum, password)) {
                    login(phoneNum, password);
                }
                break;
            case R.id.tv_register:
                // Each link starts its screen and finishes this one, so going back from that
                // screen does not return here.
                startActivity(new Intent(context, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(context, ForgetPassworldActivity.class));
                finish();
                break;
            case R.id.tv_smslogin:
                startActivity(new Intent(context, SMSLoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Empty override: results from started activities are ignored and the superclass method is not
     * called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    //检查表单
    private boolean checkForm(String phoneNum, String password) {
        // Reports only the first problem, since the phone is checked before the password: an
        // invalid phone with an empty password shows just the phone toast. Passwords of 6 or more
        // characters pass with no upper bound.
        boolean result = true;
        if (phoneNum.isEmpty() || !MatcherUtil.checkPhoneNum(phoneNum)) {
            result = false;
            ToastUtil.showToast(this, R.string.toast_phone_num_error);
        } else {
            //判断密码是否为空
            if (password.isEmpty()) {
                result = false;
                ToastUtil.showToast(this, "密码不能为空");
            } else if (password.length() < 6) {
                result = false;
                ToastUtil.showToast(this, "密码长度小于6，请检查");
            }
        }
        return result;
    }

    //登录操作
    private void login(final String phoneNum, String password) {

        // 登录动画加载框框
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());

        // The request runs on the io scheduler and callbacks arrive on the main thread, which the
        // UI work in onNext and the dismiss calls need.
        mApiService.toLogin(phoneNum, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginMode>(context) {
                    @Override
                    public void onCompleted() {
                        // Closes the dialog on success; onError closes it after the base handler,
                        // so it is dismissed on either path.
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the loading dialog is dismissed.
                        super.onError(e);
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(LoginMode loginMode) {
                        ToastUtil.showToast(context, R.string.login_success);
                        // Push is resumed if stopped and the alias set to the phone number, tying
                        // push delivery to this account; the callback ignores the outcome.
                        if (JPushInterface.isPushStopped(context)) {
                            JPushInterface.resumePush(context);
                        }
                        JPushInterface.setAliasAndTags(context, phoneNum, null, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        // 缓存登录数据
                        PrUtils.cacheData("token", loginMode.getData().getToken(), context);
                        // Each field of the response data is cached under a fixed key. The chat
                        // cache refresh below reads rongyun_user_id, name and head_img back from
                        // this cache, so these writes must come before it.
                        PrUtils.cacheData("id", loginMode.getData().getId(), context);
                        PrUtils.cacheData("name", loginMode.getData().getName(), context);
                        PrUtils.cacheData("head_img", loginMode.getData().getHead_img(), context);
                        PrUtils.cacheData("rongyun_img", loginMode.getData().getRongyun_img(), context);
                        // 融云
                        PrUtils.cacheData("rongyun_token", loginMode.getData().getRongyun_token(), context);
                        PrUtils.cacheData("rongyun_user_id", loginMode.getData().getRongyun_user_id(), context);
                        PrUtils.cacheData("phone_num", phoneNum, context);
                        // 存入token到全局变量
                        MyApplication.setUserToken(loginMode.getData().getToken());


                        // The result carries RESULT_PARAM_REGISTER = true with
                        // NavigatManager.RESULT_CODE_SUCCESS, replacing the cancelled default from
                        // onCreate; it is set before finish so the caller receives it.
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_PARAM_REGISTER, true);
                        setResult(NavigatManager.RESULT_CODE_SUCCESS, intent);
                        // 发送登录完成事件
                        EventBus.getDefault().post(new LoginCompleteEvent());
                        // 重新刷新头像,使用本地缓存
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(PrUtils.getCacheData("rongyun_user_id", context), PrUtils.getCacheData("name", context), Uri.parse(PrUtils.getCacheData("head_img", context))));
                        // MainActivity is started before this activity finishes, so the task is
                        // not left empty.
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                });

    }

    /**
     * Returns the field's current text as a String; the listeners' checks all read the fields
     * through it.
     */
    public String getText(EditText editText) {
        return editText.getText().toString();
    }
}
