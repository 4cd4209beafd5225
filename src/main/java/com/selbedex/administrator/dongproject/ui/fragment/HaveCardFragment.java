/*
 * Shows how many cards the user holds and offers using, donating and sharing them. initData asks
 * the API for the user's coupons through ApiExecutor and a ProgressSubscriber, which calls back
 * this fragment's onNext or onError. onNext keeps the first coupon, and showData writes its count
 * and shows or hides the use button and the toolbar's right text. EventBus registration runs from
 * onCreate to onDestroy; a GivingFinishEvent updates the stored count and requests the coupons
 * again. The notify argument decides whether leaving also opens the notification list.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.eventbus.GivingFinishEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.CouponModel;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class HaveCardFragment extends BaseFragment implements View.OnClickListener, SubscriberOnNextListener<BaseListModel<CouponModel>> {

    @Bind(R.id.card_toolbar)
    CToolBar cardToolbar;
    @Bind(R.id.fh_tvb_use)
    TextView fhTvbUse;
    @Bind(R.id.fh_tv_count)
    TextView fhTvCount;
    /**
     * Read from the "notify" argument in onCreate; when true, the toolbar back button opens the
     * notification list before finishing the activity.
     */
    private boolean isNotify = false;//true 从消息过来的
    private Activity activity;
    /**
     * The first coupon from the last non-empty response; it stays null until onNext stores one,
     * and the donate click and the GivingFinishEvent handler both read it.
     */
    private CouponModel couponModel;


    /**
     * The flag is stored under "notify", the same key onCreate reads back.
     */
    public static HaveCardFragment newInstance(boolean notify) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("notify", notify);
        HaveCardFragment fragment = new HaveCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNotify = getArguments().getBoolean("notify");
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the click and error paths can finish the hosting activity.
        this.activity = activity;

    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HaveCardFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HaveCardFragment");
    }

    @Override
    protected void initView() {
        // The right text (the donate action) stays hidden until showData has a loaded coupon with
        // a count of zero or more, so it cannot be tapped while couponModel is still null.
        cardToolbar.setRightTextVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        cardToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                if (isNotify) {
                    NavigatManager.gotoNotifyList(context);
                    activity.finish();
                } else
                    activity.finish();

            }
        });
        cardToolbar.setOnRightTextClickListener(new CToolBar.OnRightTextClickListener() {
            @Override
            public void onClick() {

                // user_coupon_id is parsed with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException here.
                NavigatManager.gotoDonate(context, Integer.parseInt(couponModel.getUser_coupon_id()), couponModel.getCoupon_num());
            }
        });
    }

    @Override
    protected void initData() {
        // The response goes through ProgressSubscriber, which calls this fragment's onNext with
        // the list or onError with a code.
        Observable observable = ApiExecutor.getInstance().getApiService().getCoupons(MyApplication.getUserToken());
        ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber(context, this));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_havecard;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unhandled by this fragment.
        return false;
    }

    /**
     * The subscriber receives posted events of any type but acts only on GivingFinishEvent. The
     * local count is set first, then initData refetches and replaces couponModel when the new list
     * is non-empty.
     */
    @Subscribe
    public void onEventMainThread(Object param) {
        if (param instanceof GivingFinishEvent) {
            GivingFinishEvent event = (GivingFinishEvent) param;
            couponModel.setCoupon_num(event.getCardNum());
            initData();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.fh_tvb_use, R.id.fh_rl_invite})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fh_tvb_use:
                // Opens the home screen with the flag set to true, then closes this screen.
                NavigatManager.gotoHome(activity, true);
                activity.finish();
                break;
            case R.id.fh_rl_invite:
                String title = getString(R.string.share_app_title);
                String desc = getString(R.string.share_app_desc);
                String user_id = PrUtils.getCacheData("user_id", context);
                // NO_WRAP keeps the encoded id on one line so it can be appended as a URL path
                // segment; for example "42" becomes "NDI=", giving URL_SHARE_APP + "user_id/NDI=".
                String encode1 = new String(Base64.encode(user_id.getBytes(), Base64.NO_WRAP));
                String share_url = ApiConstants.URL_SHARE_APP + "user_id/" + encode1;
                String share_icon = "http://cdn.example/logo.png";
                UtilsApp.showShareDetail(context, share_url, title, desc, share_icon);

                break;
        }
    }

    @Override
    public void onError(int code) {
        // Only CODE_CANCELLED closes the screen; other codes leave it open.
        if (code == ProgressSubscriber.CODE_CANCELLED) {
            activity.finish();
        }

    }

    @Override
    public void onNext(BaseListModel<CouponModel> result) {
        // Only the first coupon is used; a null or empty list leaves the fields and the previous
        // display unchanged.
        ArrayList<CouponModel> coupons = result.getData();
        if (coupons != null && coupons.size() > 0) {
            couponModel = coupons.get(0);
            showData();
        }

    }

    private void showData() {
        // The count fills the me_card_count_format string. A count of 0 or more shows both the use
        // button and the donate text, and a negative count hides both.
        fhTvCount.setText(String.format(getString(R.string.me_card_count_format), couponModel.getCoupon_num()));
        if (couponModel.getCoupon_num() >= 0) {
            fhTvbUse.setVisibility(View.VISIBLE);
            cardToolbar.setRightTextVisibility(View.VISIBLE);

        } else {
            fhTvbUse.setVisibility(View.GONE);
            cardToolbar.setRightTextVisibility(View.GONE);
        }
    }

}
