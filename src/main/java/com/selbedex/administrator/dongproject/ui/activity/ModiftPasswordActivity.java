/*
 * Changes a password by phone verification: request an SMS code, cache its verify token under
 * "modify_ver_token", then submit phone, new password, token and code. A 60-second countdown locks
 * the get-code button after a successful request. A registered SMS observer feeds captured codes
 * through mHandler into the code field. The toolbar's left button closes the screen, and a
 * successful change shows a toast and finishes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CodeModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.Smsobserver;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModiftPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by the ViewBinder and kept package-visible for it.
     */
    @Bind(R.id.modify_password_edtphone)
    EditText edtPhone;
    @Bind(R.id.modify_password_edtcode)
    EditText edtCode;
    @Bind(R.id.modify_password_edtpassword)
    EditText edtPassword;
    @Bind(R.id.modify_password_sure)
    TextView sure;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.toolbar_modify_pwd)
    CToolBar toolBar;
    /**
     * Replaced by each successful code response; submit reads the token from the cache instead.
     */
    private CodeModel codeMode = new CodeModel();
    private LoadingFragment loadingFragment;
    private Smsobserver smsobserver;//短信服务
    /**
     * The only what value mHandler acts on.
     */
    public static final int MSG_RECEIVED_CODE = 1;//捕获验证码


    @Override
    protected void setListener() {
        sure.setOnClickListener(this);
        getCode.setOnClickListener(this);
        // Back navigation comes through the toolbar callback rather than through onClick.
        toolBar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModiftPasswordActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModiftPasswordActivity");
    }

    @Override
    protected void onDestroy() {
        // The observer is only assigned in initData, so the null check keeps destruction from
        // failing when it was never registered.
        if (smsobserver != null) {
            getContentResolver().unregisterContentObserver(smsobserver);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        loadingFragment = new LoadingFragment(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_modift_password;
    }

    @Override
    protected void initData() {
        setcontentbserver();
    }

    /**
     * 获取验证码
     * @param nubmer
     */
    private void getVerCode(String nubmer) {
        // The call runs on io and is delivered on the main thread. The token and countdown are
        // only set when onNext runs.
        mApiService.getVerification(nubmer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeModel>(context){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onNext(CodeModel codeModel) {
                        codeMode = codeModel;
                        // Caches the token under "modify_ver_token", the key the submit branch
                        // reads back.
                        PrUtils.cacheData("modify_ver_token",codeModel.getVerify_token(),context);
                        timer.start();//点击获取验证码后启动定时器
                        ToastUtil.showToast(context,R.string.toast_ver_send_success);
                    }
                });
    }

    /**
     * 点击发送验证码触发定时器
     */
    private CountDownTimer timer = new CountDownTimer(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if(null != getCode && null != getCode){
                getCode.setText(millisUntilFinished / 1000 + getString(R.string.register_showtime));
                getCode.setTextColor(getResources().getColor(R.color.register_color));
                getCode.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if(null != getCode && null != getCode){
                getCode.setEnabled(true);
                getCode.setText(getString(R.string.register_getmodifycode));
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code://获取验证码
                // Rejects an empty number, then a malformed one, each with its own toast; only a
                // valid number triggers the request.
                String phoneNumber = edtPhone.getText().toString();
                if (phoneNumber.isEmpty()) {
                    ToastUtil.showToast(context, R.string.forgetpassword_phone_isempty);
                    return;
                }
                if (!MatcherUtil.checkPhoneNum(phoneNumber)) {
                    ToastUtil.showToast(context, R.string.toast_phone_num_error);
                    return;
                }
                getVerCode(phoneNumber);
                break;
            case R.id.modify_password_sure: //修改操作
                UtilsApp.hideInput(context,v);
                String phoneNum = getText(edtPhone);
                String pwd = getText(edtPassword);
                String verCode = getText(edtCode);
                // Empty or null until a code has been requested, which checkForm reports.
                String verToken = PrUtils.getCacheData("modify_ver_token",context);
                if (checkForm(phoneNum, pwd, verCode, verToken)) {
                    //修改密码操作
                    startModifypassword(phoneNum,pwd,verToken,verCode);
                }
                break;
            case R.id.title_fish://返回按钮
                finish();
                break;
        }
    }

    /**
     * 验证表单信息
     * @param phoneNum
     * @param pwd
     * @param verCode
     * @param verToken
     * @return
     */
    private boolean checkForm(String phoneNum,String pwd,String verCode,String verToken){
        // Requires non-empty inputs, then a cached token, then a password of at least 6
        // characters; there is no upper limit here. For example, 5 characters is rejected and 20
        // is accepted. Each failure shows one toast.
        boolean result = false;
        if(!phoneNum.isEmpty()&&!pwd.isEmpty()&&!verCode.isEmpty()){
            if(verToken==null||verToken.isEmpty()){
                ToastUtil.showToast(context,R.string.register_getcode);
                return result;
            }else if(pwd.length()<6){
                ToastUtil.showToast(context, R.string.toast_pwd_format);
                return result;
            }
            result = true;
        }else{
            ToastUtil.showToast(context,R.string.modifypassword_info_error);
            return result;
        }
        return result;
    }

    /**
     * 短信服务
     */
    private void setcontentbserver() {
        smsobserver = new Smsobserver(context, mHandler);
        Uri uri = Uri.parse("content://sms");
        getContentResolver().registerContentObserver(uri, true, smsobserver);
    }

    /**
     * 获取短信信息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECEIVED_CODE) {
                String code = (String) msg.obj;
                edtCode.setText(code);
            }
        }
    };

    /**
     * 获取EditText内容
     *
     * @param editText
     * @return
     */
    public String getText(EditText editText) {
        // Returns text untrimmed, so spaces count as content in checkForm.
        return editText.getText().toString();
    }

    /**
     * 修改密码操作
     * @param phone
     * @param password
     * @param token
     * @param verify_code
     */
    public void startModifypassword(String phone,String password,String token,String verify_code){
        // Shown before the request; onCompleted and onError both dismiss it.
        loadingFragment.show(getSupportFragmentManager(), "fragment_loading");
        //执行修改密码请求
        mApiService.forgetPassword(phone,password,token,verify_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context){
                    @Override
                    public void onCompleted() {
                        //隐藏进度条
                        loadingFragment.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度条
                        loadingFragment.dismiss();
                        super.onError(e);
                        // The failure toast appears after the base subscriber's own error
                        // handling.
                        Toast.makeText(context, getString(R.string.modifypassword_fail), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {
                        Toast.makeText(context, getString(R.string.modifypassword_success), Toast.LENGTH_SHORT).show();
                        // Leaves the screen only on success.
                        finish();
                    }
                });
    }

}
