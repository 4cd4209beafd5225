/*
 * Lets a user reset a forgotten password by phone in two steps. Tapping "get code" checks the
 * number and requests an SMS code; the server's verify token is cached under "forget_pass" and a
 * 60-second countdown locks the button. An SMS content observer, registered in initData, passes
 * captured codes through mHandler into the code field. Submitting validates the form, sends phone,
 * password, cached token and code, and closes the screen on success. onDestroy unregisters the
 * observer and cancels the timer.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CodeModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.Smsobserver;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码Activity
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields stay package-visible because the ViewBinder writes them directly; they are null
     * until bind runs and after unbind.
     */
    @Bind(R.id.forgetpassword_getcode)
    TextView getCode;
    @Bind(R.id.forgetpassword_phonenumber)
    EditText phoneNumber;
    @Bind(R.id.forgetpassword_code)
    EditText codeEdt;
    @Bind(R.id.activity_forgetpassword_password)
    EditText password;
    @Bind(R.id.forgetpassword_sure)
    Button sureBtn;
    @Bind(R.id.forgetpassword_back)
    TextView back;
    @Bind(R.id.forgetpassword_conceal)
    CheckBox forgetpassword_conceal;
    /**
     * Overwritten by each successful code response; submit reads the token from the cache, not
     * from this field.
     */
    private CodeModel codeMode = new CodeModel();

    /**
     * Created in initView; shown while the reset request runs and dismissed in onCompleted or
     * onError.
     */
    private LoadingFragment loadingFragment;
    private Smsobserver smsobserver;//短信服务
    /**
     * mHandler only reacts to messages whose what equals this value.
     */
    public static final int MSG_RECEIVED_CODE = 1;//捕获验证码


    @Override
    protected void onResume() {
        super.onResume();
        // The same page name must be used in onResume and onPause so the analytics start and end
        // calls pair up.
        MobclickAgent.onPageStart("ForgetPasswordActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ForgetPasswordActivity");
    }
    @Override
    public void initView() {
        loadingFragment = new LoadingFragment(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void setListener() {
        // All four widgets share this activity as listener; onClick tells them apart by view id.
        back.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        getCode.setOnClickListener(this);
        forgetpassword_conceal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forgetpassword_getcode://获取验证码
                // Hides the keyboard, then rejects an empty number and a malformed number with
                // different toasts before any request is sent.
                UtilsApp.hideInput(context,v);
                if(getText(phoneNumber).isEmpty()){
                    ToastUtil.showToast(context,R.string.forgetpassword_phone_isempty);
                    return;
                }
                //手机号
                if(!MatcherUtil.checkPhoneNum(getText(phoneNumber))){
                    ToastUtil.showToast(context,R.string.toast_phone_num_error);
                    return;
                }
                setGetCode(phoneNumber.getText().toString());
                break;
            case R.id.forgetpassword_conceal://显示密码
                UtilsApp.setConceal(forgetpassword_conceal,password);
                break;
            //点击发送修改
            case R.id.forgetpassword_sure:
                UtilsApp.hideInput(context,v);
                String phoneNum = getText(phoneNumber);
                String pwd = getText(password);
                String verCode = getText(codeEdt);
                // Null or empty when no code has been requested yet, which checkForm turns into a
                // "get code first" toast.
                String verToken = PrUtils.getCacheData("forget_pass",context);
                if(checkForm(phoneNum,pwd,verCode,verToken)){
                    startforgetpassword(phoneNum,pwd,verToken,verCode);//修改操作
                }
                break;
            case R.id.forgetpassword_back://返回按钮
                finish();
                break;
        }
    }
    @Override
    protected void initData() {
        // Starts SMS monitoring; onDestroy removes the observer.
        setcontentbserver();//监听短信
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消短信监听
        getContentResolver().unregisterContentObserver(smsobserver);
        if(timer!=null){
            timer.cancel();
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
        // Checks run in order: all three inputs non-empty, then a token present, then a password
        // of 6 to 16 characters inclusive. For example, 5 characters gives toast_pwd_format, 16
        // passes and 17 fails. Each rejection shows exactly one toast and returns false.
        boolean result = false;
        if(!phoneNum.isEmpty()&&!pwd.isEmpty()&&!verCode.isEmpty()){
            if(verToken==null||verToken.isEmpty()){
                ToastUtil.showToast(context,R.string.forgetpassword_getcode);
                return result;
            }else if(pwd.length()<6||pwd.length()>16){
                ToastUtil.showToast(context,R.string.toast_pwd_format);
                return result;
            }
            result = true;
            return result;
        }else{
            ToastUtil.showToast(context,R.string.forgetpassword_message_isempty);
            return result;
        }
    }

    /**
     * 获取验证码
     */
    public void setGetCode(String nubmer){
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can touch views and start the timer.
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
                        // Stores the token under "forget_pass", the key the submit branch reads.
                        PrUtils.cacheData("forget_pass",codeMode.getVerify_token(),context);
                        // The countdown starts only after a successful response, so a failed
                        // request leaves the button enabled.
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
                // Disabling the button during the countdown blocks repeated code requests;
                // onFinish re-enables it and restores the label.
                getCode.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if(null != getCode && null != getCode){
                getCode.setEnabled(true);
                getCode.setText(getString(R.string.register_getmodifycode ));
            }
        }
    };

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
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_RECEIVED_CODE){
                String code = (String) msg.obj;
                codeEdt.setText(code);
            }
        }
    };


    /**
     * 获取EditText内容
     * @param editText
     * @return
     */
    public String getText(EditText editText){
        // Returns the raw text without trimming, so input made only of spaces still counts as
        // non-empty in checkForm.
        return editText.getText().toString();
    }

    /**
     * 修改操作进行手机验证码验证
     * @param phone
     * @param password
     * @param token
     * @param verify_code
     */
    public void startforgetpassword(String phone,String password,String token,String verify_code){
        //弹出进度条
        loadingFragment.show(getSupportFragmentManager(),"fragment_loading");
        //执行修改密码请求
        mApiService.forgetPassword(phone,password,token,verify_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onCompleted() {
                        //隐藏进度条
                        loadingFragment.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度条
                        loadingFragment.dismiss();
                        // Base error handling runs after the loader is dismissed, so the dialog
                        // never stays open on failure.
                        super.onError(e);
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {
                        Toast.makeText(context,getString(R.string.forgetpassword_success),Toast.LENGTH_SHORT).show();
                        // Closes the screen only after success; on error the user stays here with
                        // their inputs kept.
                        finish();
                    }
                });
    }

}
