/*
 * A password-reset screen that asks the server for a verification code, checks that code, and
 * submits a new password through mApiService. The phone, code and password fields have text
 * watchers and focus listeners that keep re-checking the same rules before they enable the confirm
 * button: an 11-character phone, a 4-character code and a password of at least 6 characters.
 * Tapping the get-code text sends a signed request, and a 200 response starts a 60-second
 * countdown that locks that text. When the code field loses focus, a server check runs and
 * img_check_icon shows the result. Confirming sends every field and closes the screen once the
 * request completes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.EncryptUtils;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-visible so that the binder in the same package can assign them and
     * later set them back to null.
     */
    @Bind(R.id.toolbar_change_back)
    CToolBar changeBack;

    @Bind(R.id.change_password_phonenumber)
    EditText phoneNumber;

    @Bind(R.id.change_password_getcode)
    TextView getCode;

    @Bind(R.id.change_password_code)
    EditText inputCode;

    @Bind(R.id.change_password_password)
    EditText password;

    @Bind(R.id.change_password_sure)
    Button sureChange;

    /**
     * This icon is hidden while the code field has focus and shows the wrong or correct image
     * after the field loses focus.
     */
    @Bind(R.id.img_check_icon)
    ImageView img_check_icon;

    /**
     * One loading dialog is shared by setGetCode and changePass; each shows it before its request
     * and dismisses it in the response callbacks.
     */
    private LoadingFragment mLoadingFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        // It is created here because the click handlers that show it assume it is already
        // non-null.
        mLoadingFragment = new LoadingFragment(context);
    }

    @Override
    protected void setListener() {
        getCode.setOnClickListener(this);
        sureChange.setOnClickListener(this);
        changeBack.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Gaining focus hides any earlier result, so a stale mark never sits beside a code being
        // edited. On losing focus, a code whose length is not exactly 4 is marked wrong with no
        // network call; for example "123" shows the wrong image, while "1234" goes on to
        // checkCode.
        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    img_check_icon.setVisibility(View.GONE);
                } else {
                    if (getText(inputCode).length() != 4) {
                        img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                        img_check_icon.setVisibility(View.VISIBLE);
                    } else {
                        checkCode(getText(phoneNumber), getText(inputCode));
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
                // A password under 6 characters only sets the inline error and leaves the button
                // as it is. At 6 or more the error is cleared, and the button is enabled only if
                // the phone is non-empty, passes MatcherUtil.checkPhoneNum, and the code has
                // exactly 4 characters.
                if (s.toString().length() < 6) {
                    password.setError("密码长度不能低于6");
                } else {
                    password.setError(null);
                    if (getText(phoneNumber).isEmpty()) {
                        sureChange.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                        sureChange.setEnabled(false);
                    } else if (getText(inputCode).length() != 4) {
                        sureChange.setEnabled(false);
                    } else {
                        sureChange.setEnabled(true);
                    }
                }
            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // These checks run only when the field loses focus. They match the watcher's
                // rules, but they also toast about an empty or malformed phone and disable the
                // button when the password is too short.
                if (!hasFocus) {
                    if (getText(password).length() < 6) {
                        password.setError("密码长度不能低于6");
                        sureChange.setEnabled(false);
                    } else if (getText(phoneNumber).isEmpty()) {
                        ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
                        sureChange.setEnabled(false);
                    } else if (!MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                        ToastUtil.showToast(context, R.string.toast_phone_num_error);
                        sureChange.setEnabled(false);
                    } else if (getText(inputCode).length() != 4) {
                        sureChange.setEnabled(false);
                    } else {
                        sureChange.setEnabled(true);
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
                // The phone is checked by length alone, without MatcherUtil. For example, an
                // 11-character phone with a 4-character code and a 6-character password enables
                // the button.
                if (s.toString().length() != 11) {
                    sureChange.setEnabled(false);
                } else if (getText(inputCode).length() != 4) {
                    sureChange.setEnabled(false);
                } else if (getText(password).length() < 6) {
                    sureChange.setEnabled(false);
                } else {
                    sureChange.setEnabled(true);
                }
            }
        });
        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This runs on both gaining and losing focus and repeats the phone watcher's
                // length checks.
                if (getText(phoneNumber).length() != 11) {
                    sureChange.setEnabled(false);
                } else if (getText(inputCode).length() != 4) {
                    sureChange.setEnabled(false);
                } else if (getText(password).length() < 6) {
                    sureChange.setEnabled(false);
                } else {
                    sureChange.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the get-code text and the confirm button register this activity as their click
        // listener, so these two ids are the only ones that reach here.
        switch (v.getId()) {
            case R.id.change_password_getcode:
                checkPhoneNumber(v);
                break;
            case R.id.change_password_sure:
                changePass();
                break;

        }
    }

    private void checkPhoneNumber(View v) {
        // The keyboard is hidden first; then the phone must be non-empty and pass checkPhoneNum
        // before any request is sent.
        UtilsApp.hideInput(context, v);
        if (getText(phoneNumber).isEmpty()) {
            ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
        } else {
            if (!MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                ToastUtil.showToast(context, R.string.toast_phone_num_error);
            } else {
                setGetCode(phoneNumber.getText().toString());
            }
        }
    }

    public void setGetCode(String number) {

        // The dialog is dismissed in both onError and onNext, so it closes whichever way the
        // request ends.
        mLoadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        // Dividing milliseconds by 1000 gives whole seconds, e.g. 1,234,567 ms becomes 1234. That
        // same value is sent as the timestamp parameter next to the sign built from it.
        long dateTime = System.currentTimeMillis() / 1000;
        // sign = md5(md5(timestamp + phone + salt))
        String sign2 = dateTime + number  + "YOUR_SIGN_SALT";
        // md5ForPhp runs twice, with the inner digest hashed again to form the sign.
        String sing = EncryptUtils.md5ForPhp(EncryptUtils.md5ForPhp(sign2));

        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can update views.
        mApiService.forgetToGetCode(number, sing, String.valueOf(dateTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException has its message shown; any other error just closes
                        // the dialog. super.onError is not called here.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(context, ((ApiException) e).getMessage());
                        }
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        mLoadingFragment.dismiss();
                        // A 192 response only shows toast_code_is_over. A 200 response starts the
                        // countdown and confirms the send. Any other code shows nothing and starts
                        // no timer.
                        if (192 == codeMsgModel.getCode()) {
                            ToastUtil.showToast(context, R.string.toast_code_is_over);
                        } else if (200 == codeMsgModel.getCode()) {
                            timer.start();
                            ToastUtil.showToast(context, R.string.toast_ver_send_success);
                        }
                    }
                });
    }

    /**
     * Every validation in this screen reads the current field contents through this helper.
     */
    public String getText(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * The checks re-read phoneNumber instead of using the phone argument; the only caller passes
     * that field's text, so the two always agree.
     */
    private void checkCode(String phone, String code) {
        if (getText(phoneNumber).isEmpty()) {
            ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
            img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
            img_check_icon.setVisibility(View.VISIBLE);
        } else {
            if (!MatcherUtil.checkPhoneNum(getText(phoneNumber))) {
                ToastUtil.showToast(context, R.string.toast_phone_num_error);
                img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                img_check_icon.setVisibility(View.VISIBLE);
            } else {
                // The response body is not inspected: completion alone shows the correct image,
                // and an error shows the wrong one.
                mApiService.toVerification(phone, code)
                        .subscribeOn(Schedulers.io())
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
                                img_check_icon.setVisibility(View.VISIBLE);
                                img_check_icon.setImageResource(R.mipmap.yanzhengmadenglu_cuowu3x);
                            }
                        });
            }
        }
    }

    private void changePass() {
        // No local checks run here, so the request goes out only when the listeners have left the
        // button enabled. The password text fills both password arguments, so those two always
        // match.
        mLoadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        mApiService.toChangePass(getText(phoneNumber), getText(password), getText(password), getText(inputCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        // The success toast and finish happen only on completion; on error,
                        // BaseSubscriber's handling runs first and then the dialog closes.
                        super.onCompleted();
                        mLoadingFragment.dismiss();
                        ToastUtil.showToast(context, "密码修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingFragment.dismiss();
                    }
                });
    }
    /**
     * The timer counts 60000 ms in 1000 ms ticks. As a field initializer there is one instance per
     * activity, and setGetCode starts it after a 200 response. For example, a tick with 59,400 ms
     * left shows 59 followed by the register_showtime text.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check lets a tick that arrives after unbind has cleared getCode do nothing.
            if (getCode != null && getCode != null) {
                getCode.setText(millisUntilFinished / 1000 + getString(R.string.register_showtime));
                getCode.setTextColor(getResources().getColor(R.color.register_color));
                getCode.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the text is enabled again and its label restored, so a new
            // code can be requested.
            if (getCode != null && getCode != null) {
                getCode.setEnabled(true);
                getCode.setText(getString(R.string.register_getmodifycode));
            }
        }
    };
}
