/*
 * Shows one merchant's profile page, identified by an id carried in the launch intent. A two-tab
 * pager holds a cases tab, which gets the id, and an info tab, which is filled once the merchant
 * record arrives from the API. The same record fills the header image, logo, name and case count.
 * As the app bar collapses, the title bar fades from transparent to white and its icons swap; the
 * cases tab may refresh only while the header is fully expanded. One click handler covers back,
 * share, chat with the merchant and booking an appointment.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.MerchantModel;
import com.selbedex.administrator.dongproject.ui.adapter.MerchantPagerAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.MerchantCasesFragment;
import com.selbedex.administrator.dongproject.ui.fragment.MerchantInfoFragment;
import com.selbedex.administrator.dongproject.ui.view.CircleImageView;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;

import rx.Observable;

public class MerchantActivity extends BaseActivity {

    /**
     * Key shared by getIntent when launching and onCreate when reading the id back.
     */
    private static final String EXTRA_MERCHANT_ID = "merchant_id";

    /**
     * 商家头像
     */
    @Bind(R.id.merchant_iv_logo)
    CircleImageView merchantIvLogo;
    /**
     * 商家名称
     */
    @Bind(R.id.merchant_tv_name)
    TextView merchantTvName;
    /**
     * 商铺案例数
     */
    @Bind(R.id.merchant_tv_case_num)
    TextView merchantTvCaseNum;
    /**
     * 返回
     */
    @Bind(R.id.merchant_ib_back)
    ImageButton merchantIbBack;
    /**
     * 分享
     */
    @Bind(R.id.merchant_ib_share)
    ImageButton merchantIbShare;
    /**
     * 收藏
     */
    @Bind(R.id.merchant_rb_collect)
    RadioButton merchantRbCollect;
    /**
     * toolbar 底部线
     */
    @Bind(R.id.merchant_v_title_line)
    View merchantVTitleLine;
    /**
     * toolbar
     */
    @Bind(R.id.merchant_rl_title)
    RelativeLayout merchantRlTitle;
    /**
     * tab 栏
     */
    @Bind(R.id.merchant_tbl)
    TabLayout merchantTbl;
    /**
     * viewpager
     */
    @Bind(R.id.merchant_vp)
    ViewPager merchantVp;
    @Bind(R.id.merchant_cl)
    CoordinatorLayout merchantCl;
    @Bind(R.id.merchant_ab)
    AppBarLayout merchantAb;
    @Bind(R.id.merchant_ll_bottom)
    LinearLayout merchantLlBottom;
    /**
     * 商家model
     */
    private MerchantModel merchantModel;
    /**
     * Set in onCreate; used by the cases fragment, the merchant info request and the appointment
     * screen.
     */
    private String merchantId;
    /**
     * titles and fragments are parallel lists: entry i of titles labels the tab for entry i of
     * fragments.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private MerchantInfoFragment merchantInfoFragment;
    private MerchantCasesFragment merchantCasesFragment;
    @Bind(R.id.merchant_iv_image)
    ImageView merchantIvImage;

    /**
     * 获取实体
     */
    public static Intent getIntent(Context context, String merchantId) {
        // Callers should build the launch intent here so the extra uses the key onCreate reads.
        Intent intent = new Intent(context, MerchantActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that merchantId is already set for anything super.onCreate
        // runs; the intent must carry EXTRA_MERCHANT_ID.
        merchantId = getIntent().getExtras().getString(EXTRA_MERCHANT_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void initView() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The cases tab is created with the id up front; the info tab starts empty and receives
        // the model later in showData.
        merchantCasesFragment = MerchantCasesFragment.newInstance(merchantId);
        merchantInfoFragment = MerchantInfoFragment.newInstance();
        // Add order fixes tab order: cases first, info second.
        fragments.add(merchantCasesFragment);
        fragments.add(merchantInfoFragment);
        titles.add(this.getString(R.string.pay_merchant_cases));
        titles.add(this.getString(R.string.pay_merchant_info));
        MerchantPagerAdapter pagerAdapter = new MerchantPagerAdapter(getSupportFragmentManager(), fragments, titles);
        merchantVp.setAdapter(pagerAdapter);
        merchantTbl.setupWithViewPager(merchantVp);
        // A white background with alpha 0 starts the title bar fully transparent over the header;
        // onOffsetChanged raises the alpha of this same drawable.
        merchantRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        merchantRlTitle.getBackground().setAlpha(0);
    }

    @Override
    protected void setListener() {
        merchantAb.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses, so the absolute value is how far it has scrolled.
                int offSet = Math.abs(verticalOffset);
                //头部高度
                int height = DensityUtil.dip2px(context, 200);

                //根据偏移进度，设置渐变
                int alpha = Common.getToolbarAlpha(height, offSet);

                //设置toolbar透明度
                merchantRlTitle.getBackground().setAlpha(alpha);

                //设置toolbar 背景，图标颜色
                if (alpha > 180) {
                    merchantIbBack.setImageResource(R.drawable.icon_return);
                    merchantIbShare.setImageResource(R.drawable.icon_forward_red);
                    merchantVTitleLine.setVisibility(View.VISIBLE);
                } else {
                    merchantIbBack.setImageResource(R.drawable.icon_return_white);
                    merchantIbShare.setImageResource(R.drawable.icon_forward_white);
                    merchantVTitleLine.setVisibility(View.GONE);
                }
                // Refresh is allowed only at offset 0, when the header is fully shown; any partial
                // collapse turns it off.
                if (offSet == 0) {
                    merchantCasesFragment.setCanRefresh(true);
                } else {
                    merchantCasesFragment.setCanRefresh(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Requests the merchant record using the user token and the id from the intent.
        Observable observable = ApiExecutor.getInstance().getApiService().getMerchantInfo(MyApplication.getUserToken(), merchantId);
        ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<>(context, new SubscriberOnNextListener<BaseDataModel<MerchantModel>>() {
            @Override
            public void onError(int code) {
                // Only CODE_CANCELLED closes the screen. Any other code leaves it open with
                // empty fields.
                if (code == ProgressSubscriber.CODE_CANCELLED) {
                    finish();
                }
            }

            @Override
            public void onNext(BaseDataModel<MerchantModel> merchantModelBaseDataModel) {
                // A response with null data leaves the header and info tab unfilled, and the share
                // and contact buttons keep doing nothing.
                merchantModel = merchantModelBaseDataModel.getData();
                if (merchantModel != null) {
                    showData();
                }
            }
        }));
    }

    /**
     * 设置数据
     */
    private void showData() {
        // Runs only after merchantModel has been checked non-null in onNext.
        ImageManager imageManager = new ImageManager(context);
        imageManager.loadUrlImage(merchantModel.getStoreCoverImg(), merchantIvImage, 0, 185);
        imageManager.loadUrlWithTarget(merchantModel.getStoreLogo(), merchantIvLogo, 78);
        merchantTvName.setText(merchantModel.getStoreName());
        // The case count is inserted into the localized format string.
        merchantTvCaseNum.setText(String.format(getString(R.string.pay_merchant_message_cases), merchantModel.getCaseNum()));
        // The info tab receives its data only here, through the instance created in initView.
        merchantInfoFragment.showData(merchantModel);
    }

    /**
     * The binder routes these four ids here, each behind a debouncing listener.
     */
    @OnClick({R.id.merchant_ib_back, R.id.merchant_ib_share, R.id.merchant_tv_contact, R.id.merchant_tv_appointment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_tv_contact:
                // Chat needs the merchant's IM identity, so the tap does nothing until the record
                // has loaded.
                if (merchantModel == null) {
                    break;
                }
                NavigatManager.gotoConversation(context, merchantModel.getImUserId(), merchantModel.getImUserName());
                // The merchant's IM id, name and avatar are cached at the moment the chat is
                // opened.
                Common.cacheIMUserInfo(merchantModel.getImUserId(), merchantModel.getImUserName(), merchantModel.getImUserHead());
                break;
            case R.id.merchant_tv_appointment:
                // Needs only merchantId, so booking works even before the merchant record loads.
                NavigatManager.gotoAppointment(context, merchantId);
                break;
            case R.id.merchant_ib_back:
                finish();
                break;
            case R.id.merchant_ib_share:
                if (merchantModel == null) {
                    break;
                }
                // NO_WRAP keeps the Base64 text on one line so it fits in a URL path segment; for
                // example, a merchant number "M1" becomes "TTE=", padding included.
                String val = Base64.encodeToString(merchantModel.getMerchantNumber().getBytes(), Base64.NO_WRAP);
                // Share link shape: share base URL, then "merchant_number/", then the encoded
                // number.
                String url = ApiConstants.URL_SHARE_MERCHANT + "merchant_number/" + val;
                String title = getString(R.string.share_friend_base_str) + merchantModel.getStoreName();
                String image = "http://static.example/logo.png";
                UtilsApp.showShareDetail(context, url,
                        title, merchantModel.getStoreDescribe(), image);
                break;
        }
    }

}
