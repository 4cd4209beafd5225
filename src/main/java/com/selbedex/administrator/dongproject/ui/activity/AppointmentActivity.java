/*
 * Booking form for one merchant. getIntent builds the launching Intent, and onCreate reads the
 * merchant id back. Commit validates the name and phone, then sends the appointment request with
 * the user token. On success it shows a tip dialog and posts CloseThread on mHandler to close the
 * screen after 3 seconds. Pressing back on the dialog, or destroying the activity, removes that
 * pending close. tipDialog, mHandler and closeThread are shared by these paths.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.ui.dialog.TipDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import rx.Observable;

public class AppointmentActivity extends BaseActivity {
    @Bind(R.id.appointment_toolbar)
    CToolBar appointmentToolbar;
    @Bind(R.id.appointment_et_name)
    EditText appointmentEtName;
    @Bind(R.id.appointment_rl_name)
    LinearLayout appointmentRlName;
    @Bind(R.id.appointment_et_contact_phone)
    EditText appointmentEtContactPhone;

    private static final String EXTRA_MERCHANT_ID="merchant_id";

    private TipDialog tipDialog;//界面提示
    private Handler mHandler;
    private CloseThread closeThread;
    String merchantId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantId = getIntent().getStringExtra(EXTRA_MERCHANT_ID);
    }

    @Override
    protected void onDestroy() {
        // mHandler is null until a request succeeds. Removing the posted close keeps it from
        // dismissing and finishing after destruction.
        if(mHandler!=null){
            mHandler.removeCallbacks(closeThread);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void setListener() {
        appointmentToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                AppointmentActivity.this.finish();
            }
        });
    }
    @OnClick(R.id.appointment_btn_commit)
    public void onClick() {
        String name=appointmentEtName.getText().toString().trim();
        // The name is trimmed but the phone number is passed to checkForm and the request as
        // typed.
        String contactNumber =appointmentEtContactPhone.getText().toString();
        if(checkForm(name,contactNumber)){
            Observable observable= ApiExecutor.getInstance().getApiService().appointment(MyApplication.getUserToken(),merchantId,name,contactNumber);
            ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context, new SubscriberOnNextListener<Object>() {
                @Override
                public void onError(int errorCode, String msg) {

                }

                @Override
                public void onNext(Object o) {
                    //初始化界面提示对话框
                    tipDialog = TipDialog.newInstance(R.string.pay_appointment_complete);
                    tipDialog.show(AppointmentActivity.this.getSupportFragmentManager(), TipDialog.class.getName());
                    tipDialog.setBackListener(new KeyDownListener());
                    closeThread = new CloseThread();
                    mHandler = new Handler();
                    // closeThread is posted as a Runnable and runs after 3000 ms on mHandler's
                    // looper; it is never started as a thread.
                    mHandler.postDelayed(closeThread,3000);
                }
            }));
        }

    }
    private boolean checkForm(String name,String contactNumber){
        // Returns true only when all checks pass, and only the first failure shows a toast. For
        // example, name "abc" with an empty phone shows the empty-phone toast and returns false.
        boolean flag=false;
        if(StringUtils.isEmpty(name)){
            ToastUtil.showToast(context,R.string.pay_toast_name);
        }else if(StringUtils.isEmpty(contactNumber)){
            ToastUtil.showToast(context,R.string.pay_toast_empty_phone);
        }else{
            // The number is accepted if it passes either the mobile check or the landline check.
            if(!(MatcherUtil.checkPhoneNum(contactNumber)||MatcherUtil.checkTel(contactNumber))){
                ToastUtil.showToast(context,R.string.pay_toast_error_phone);
            }else{
                flag=true;
            }
        }
        return flag;
    }
    /**
     * Pairs with onCreate: the id is stored under EXTRA_MERCHANT_ID and read back under the same
     * key.
     */
    public static Intent getIntent(Context mContext,String merchantId){
        Intent intent = new Intent(mContext, AppointmentActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID,merchantId);
        return intent;
    }
    class KeyDownListener implements TipDialog.OnBackListener{

        @Override
        public void onBack(DialogInterface dialog) {
            // Cancelling the posted close first stops CloseThread from calling finish a second
            // time.
            if(mHandler!=null){
                mHandler.removeCallbacks(closeThread);
            }
            AppointmentActivity.this.finish();
        }
    }
    class CloseThread extends Thread{

        @Override
        public void run() {
            // tipDialog is assigned before the close is posted, so this check passes whenever
            // CloseThread was scheduled from onNext.
            if(tipDialog!=null){
                tipDialog.dismissAllowingStateLoss();
                AppointmentActivity.this.finish();
            }
        }
    }
}
