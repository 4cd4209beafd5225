/*
 * Screen for giving some of the user's coupons to another phone number. The coupon id and held
 * count arrive as intent extras, and the count caps the ShoppingCar quantity picker, which starts
 * at one. Confirming checks the quantity and the phone number, then sends a giveCoupons request
 * off the main thread with the button disabled and a loading dialog shown. On success a
 * confirmation dialog appears and a GivingFinishEvent carrying the remaining count is posted
 * through EventBus. A delayed handler message then closes the dialog and the screen a second
 * later.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.GivingFinishEvent;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.ui.fragment.GivingSuccessFragment;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券赠送界面
 */
public class GiveActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.title_text)
    TextView title_name;

    @Bind(R.id.title_fish)
    TextView back;

    @Bind(R.id.activity_give_suregive)
    TextView suregive;

    @Bind(R.id.give_phonenumber)
    EditText phoneNumber;

    @Bind(R.id.give_sc)
    ShoppingCar giveSc;

    private String give_num;

    /**
     * Id of the coupon being given, read from the "user_coupon_id" extra; it is 0 when the extra
     * is absent.
     */
    private int cardId;

    /**
     * Number of these coupons the user holds, from "user_coupon_number". It is the picker's
     * maximum and the base for the remaining count sent after a gift.
     */
    private int cardNum;

    private GivingSuccessFragment mGivingSuccessFragment;

    private LoadingFragment mLoadingFragment;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GiveActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GiveActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_give;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so cardId and cardNum are already set for
        // anything that super.onCreate calls.
        cardId = getIntent().getIntExtra("user_coupon_id", 0);
        cardNum = getIntent().getIntExtra("user_coupon_number", 0);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        mGivingSuccessFragment = new GivingSuccessFragment(context);
        // The picker is capped at the number held and then starts at one coupon.
        giveSc.setMax(cardNum);
        mLoadingFragment = new LoadingFragment(context);
        giveSc.setNum(1);
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        title_name.setText(getString(R.string.activity_giving_title));
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        suregive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back view and the confirm view are registered in setListener, so these are the
        // only ids handled here.
        switch (v.getId()) {
            case R.id.title_fish:
                finish();
                break;
            case R.id.activity_give_suregive:
                sureGive();
                break;
        }

    }

    /**
     * Checks run in order. A quantity of zero shows a minimum-quantity toast and stops before the
     * phone number is checked; otherwise checkForm must pass before the request overload is
     * called.
     */
    private void sureGive() {
        String phoneNum = phoneNumber.getText().toString().trim();
        int num = giveSc.getNumber();
        if (num == 0) {
            ToastUtil.showToast(context, R.string.activity_giving_num_min);
        } else {
            if (checkForm(phoneNum)) {
                sureGive(phoneNum, num);
            }
        }
    }

    /**
     * Message 28 is the delayed close posted after a successful gift. It dismisses the success
     * dialog, allowing state loss, and finishes the screen.
     */
    final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 28:
                    mGivingSuccessFragment.dismissAllowingStateLoss();
                    finish();
                    break;
            }
            return false;
        }
    });

    private void sureGive(String phoneNum, int giveNum) {
        // Remaining count after the gift is computed before the request. Holding 5 and giving 2
        // gives 3, which is the value the finish event carries.
        final int finalGiveNum = cardNum - giveNum;
        // Disabling the confirm view blocks a second submission while this request is in flight;
        // both onCompleted and onError turn it back on.
        suregive.setEnabled(false);
        mLoadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        mApiService.giveCoupons(MyApplication.getUserToken(), cardId, giveNum, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onCompleted() {
                        suregive.setEnabled(true);
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        suregive.setEnabled(true);
                        mLoadingFragment.dismiss();
                        // The base subscriber's error handling runs first, and then the exception
                        // message is also shown in a short toast.
                        super.onError(e);
                        Toast.makeText(GiveActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Shows the success dialog and schedules message 28 one second out to
                        // close it and the activity. It then tells EventBus subscribers the
                        // remaining coupon count.
                        mGivingSuccessFragment.show(  getSupportFragmentManager(), "fragment_submit_success");
                        //1秒后关闭成功提示并退出界面
                        handler.sendEmptyMessageDelayed(28, 1000);
                        GivingFinishEvent event = new GivingFinishEvent();
                        event.setCardNum(finalGiveNum);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Returns true only when the number is non-empty, passes MatcherUtil.checkPhoneNum and differs
     * from the user's own number cached under "phone_num". The first check that fails shows its
     * toast, and the later checks are skipped.
     */
    private boolean checkForm(String phoneNum) {
        boolean flag = false;
        String selfNum = PrUtils.getCacheData("phone_num", context);
        if (phoneNum.isEmpty()) {
            ToastUtil.showToast(this, R.string.toast_input_phone_num);
        } else if (!MatcherUtil.checkPhoneNum(phoneNum)) {
            ToastUtil.showToast(this, R.string.toast_phone_num_error);
        } else if (selfNum.equals(phoneNum)) {
            ToastUtil.showToast(context, R.string.toast_cant_give_self);
        } else {
            flag = true;
        }

        return flag;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending close message, so it cannot dismiss the dialog or finish the activity
        // after the activity has been destroyed.
        handler.removeMessages(28);
        super.onDestroy();
    }
}
