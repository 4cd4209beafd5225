/*
 * Lets a user choose a new password after an earlier step has passed a phone number and code
 * through the launching intent. initView and initData fill the helper widgets and the phone and
 * code fields. setListener then wires four listeners that re-check both password boxes on every
 * edit and focus change. They enable the submit button only when the first box holds at least six
 * characters and both boxes match. onClick repeats the checks, sends phone, both passwords and
 * code to the API on an IO thread, and shows a loading dialog until the call ends. On success it
 * opens MainActivity.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OldUserSetPassActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_input_passworld)
    EditText et_input_passworld;
    @Bind(R.id.et_input_passworld2)
    EditText et_input_passworld2;
    @Bind(R.id.bt_set_passworld)
    Button bt_set_passworld;
    @Bind(R.id.old_user_bar)
    RelativeLayout old_user_bar;
    /**
     * Back button inside old_user_bar; it is not annotation-bound but looked up in initView.
     */
    private ImageButton ib_back;
    @Bind(R.id.tv_hit_small)
    TextView tv_hit_small;
    /**
     * Shown while the password request runs and dismissed when it completes or fails.
     */
    private LoadingFragment loadingFragment;
    /**
     * Phone and code from the launching intent, passed unchanged to toChangePass; either is null
     * if its extra was absent.
     */
    private String phone;
    private String code;

    @Override
    protected void initView() {
        loadingFragment = new LoadingFragment(context);
        // The lookup searches only inside old_user_bar, so that field must already be bound when
        // initView runs. initView must also run before setListener, which attaches a listener to
        // ib_back.
        ib_back = (ImageButton) old_user_bar.findViewById(R.id.ib_left_back);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        String code = intent.getStringExtra("code");
        this.phone = phone;
        this.code = code;
        Log.d("TAG","initData: ====phone "+this.phone+"  code "+code);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_old_user_set_pass;
    }

    @Override
    protected void setListener() {
        bt_set_passworld.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        // Focus handling for the first box: gaining focus hides the hint, and losing focus
        // validates what was typed.
        et_input_passworld.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_hit_small.setVisibility(View.GONE);
                } else {
                    // On blur, an empty first box shows the hint rather than an error, and submit
                    // stays disabled. Four characters show the length error. "abc123" clears both
                    // messages and leaves the decision to the second box.
                    if (TextUtils.isEmpty(getText(et_input_passworld))) {
                        tv_hit_small.setVisibility(View.VISIBLE);
                        et_input_passworld.setError(null);
                        bt_set_passworld.setEnabled(false);
                    } else if (getText(et_input_passworld).length() < 6) {
                        tv_hit_small.setVisibility(View.GONE);
                        et_input_passworld.setError("密码长度不能小于6");
                        bt_set_passworld.setEnabled(false);
                    } else {
                        tv_hit_small.setVisibility(View.GONE);
                        et_input_passworld.setError(null);

                        // An empty second box keeps submit disabled without a mismatch message, so
                        // the user is not warned before reaching it.
                        if (TextUtils.isEmpty(getText(et_input_passworld2))) {
                            bt_set_passworld.setEnabled(false);
                            et_input_passworld2.setError(null);
                        } else {
                            if (getText(et_input_passworld).equals(getText(et_input_passworld2))) {
                                et_input_passworld2.setError(null);
                                bt_set_passworld.setEnabled(true);
                            } else {
                                et_input_passworld2.setError("两次密码输入不一致！");
                                bt_set_passworld.setEnabled(false);
                            }
                        }

                    }
                }

            }
        });


        // Repeats the blur checks after every edit, without the hint toggle. Typing a sixth
        // character, e.g. reaching "abc123" while the second box already holds "abc123", enables
        // submit at once.
        et_input_passworld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(getText(et_input_passworld))) {
                    bt_set_passworld.setEnabled(false);
                    et_input_passworld.setError(null);
                } else {
                    if (getText(et_input_passworld).length() < 6) {
                        et_input_passworld.setError("密码长度不能小于6！");
                        bt_set_passworld.setEnabled(false);
                    } else {
                        et_input_passworld.setError(null);

                        if (TextUtils.isEmpty(getText(et_input_passworld2))) {
                            bt_set_passworld.setEnabled(false);
                        } else {
                            if (getText(et_input_passworld).equals(getText(et_input_passworld2))) {
                                et_input_passworld2.setError(null);
                                bt_set_passworld.setEnabled(true);
                            } else {
                                et_input_passworld2.setError("两次密码输入不一致！");
                                bt_set_passworld.setEnabled(false);
                            }
                        }

                    }
                }
            }
        });


        // When the second box gains focus, a short first password is flagged right away. A
        // mismatch is shown only if the second box is non-empty.
        et_input_passworld2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(et_input_passworld))) {
                        et_input_passworld.setError(null);
                        et_input_passworld2.setError(null);
                        bt_set_passworld.setEnabled(false);
                    } else {
                        if (getText(et_input_passworld).length() < 6) {
                            et_input_passworld.setError("密码长度不能小于6！");
                            et_input_passworld2.setError(null);
                            bt_set_passworld.setEnabled(false);
                        } else {
                            et_input_passworld.setError(null);

                            if (getText(et_input_passworld).equals(getText(et_input_passworld2))) {
                                et_input_passworld2.setError(null);
                                bt_set_passworld.setEnabled(true);
                            } else {
                                if (TextUtils.isEmpty(getText(et_input_passworld2))) {
                                    et_input_passworld2.setError(null);
                                } else {
                                    et_input_passworld2.setError("两次密码输入不一致！");
                                }

                                bt_set_passworld.setEnabled(false);
                            }

                        }
                    }
                } else {
                    // On losing focus, a non-matching second box is flagged even when empty: first
                    // "abc123" with second "" shows the mismatch error and disables submit.
                    if (TextUtils.isEmpty(getText(et_input_passworld))) {
                        bt_set_passworld.setEnabled(false);
                        et_input_passworld2.setError(null);
                    } else {
                        if (getText(et_input_passworld).length() < 6) {
                            et_input_passworld.setError("密码长度不能小于6！");
                            bt_set_passworld.setEnabled(false);
                        } else {
                            if (getText(et_input_passworld).equals(getText(et_input_passworld2))) {
                                et_input_passworld.setError(null);
                                et_input_passworld2.setError(null);
                                bt_set_passworld.setEnabled(true);
                            } else {
                                et_input_passworld.setError(null);
                                et_input_passworld2.setError("两次密码输入不一致！");
                                bt_set_passworld.setEnabled(false);
                            }
                        }
                    }
                }

            }
        });


        et_input_passworld2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The checks run in order: first-box length, then second-box length, then
                // equality. With "abc12" in both boxes, the first-box length error wins and submit
                // stays disabled. An empty first box takes this length-error branch.
                if (getText(et_input_passworld).length() < 6) {
                    et_input_passworld.setError("密码长度不能小于6！");
                    bt_set_passworld.setEnabled(false);
                } else {
                    // A second box under six characters gets a length error rather than a
                    // mismatch: first "abc123" with second "abc" flags the second box.
                    if (getText(et_input_passworld2).length() < 6) {
                        et_input_passworld.setError(null);
                        et_input_passworld2.setError("密码长度不能小于6！");
                        bt_set_passworld.setEnabled(false);
                    } else {
                        if (getText(et_input_passworld).equals(getText(et_input_passworld2))) {
                            et_input_passworld.setError(null);
                            et_input_passworld2.setError(null);
                            bt_set_passworld.setEnabled(true);
                        } else {
                            et_input_passworld.setError(null);
                            et_input_passworld2.setError("两次密码输入不一致！");
                            bt_set_passworld.setEnabled(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view ID.
        switch (v.getId()) {
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.bt_set_passworld:
                // Validation is repeated here, independent of the button's enabled state. Each
                // failed check shows a toast and breaks out without sending.
                if (TextUtils.isEmpty(getText(et_input_passworld))) {
                    ToastUtil.showToast(context, "密码不能为空");
                    break;
                }
                if(getText(et_input_passworld).length()<6){
                    ToastUtil.showToast(context,"密码长度小于6");
                    break;
                }else {
                   if(getText(et_input_passworld).equals(getText(et_input_passworld2))){
                       // The dialog is shown before subscribing so it covers the whole request.
                       // Both terminal callbacks dismiss it, since an Rx subscriber ends with one
                       // of onCompleted or onError.
                       loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
                       // Both password fields are sent and are equal at this point. The request
                       // runs on an IO thread, and callbacks arrive on the main thread, where the
                       // dialog and toasts may be touched.
                       mApiService.toChangePass(phone, getText(et_input_passworld), getText(et_input_passworld2), code)
                               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                           @Override
                           public void onCompleted() {
                               // super.onCompleted runs first, then the success toast and the
                               // MainActivity launch. This activity does not call finish here.
                               super.onCompleted();
                               loadingFragment.dismiss();
                               ToastUtil.showToast(context, "密码设置成功成功");
                               startActivity(new Intent(context, MainActivity.class));
                           }

                           @Override
                           public void onError(Throwable e) {
                               // Base error handling runs before the dialog is dismissed, and the
                               // form stays filled so the user can retry.
                               super.onError(e);
                               loadingFragment.dismiss();
                           }
                       });
                   }else {
                       ToastUtils.showCToast("两次密码输入不一致！");
                   }
                }

                break;
        }
    }

    /**
     * Returns the box's text untrimmed, so spaces count toward the six-character minimum and
     * toward equality.
     */
    public String getText(EditText editText) {
        return editText.getText().toString();
    }
}
