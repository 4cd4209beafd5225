/*
 * Loads one case by the id passed in the launching intent, fills the header, prices, description
 * and tab pager from the response, and handles the screen's buttons. onCreate stores the id.
 * setListener and initView prepare the scroll-linked title bar, the flip switcher and the label
 * list, and initData starts the request, whose onNext hands the model to fillContent. mModel stays
 * null until that response arrives, and several click actions wait for it. Collection state lives
 * in the collect button's tag (1 or 0), which onClick flips and collect reverts on failure. The
 * call permission and post-login ordering flow back in through the permission callbacks and
 * onActivityResult.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.common.manager.SystemNavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CaseDetailModel;
import com.selbedex.administrator.dongproject.model.CaseLabelModel;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.ui.adapter.HomeLabelAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.MerchantPagerAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.CaseContentFragment;
import com.selbedex.administrator.dongproject.ui.fragment.ImageTextDetailFragment;
import com.selbedex.administrator.dongproject.ui.fragment.InviteDialogFragment;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.fragment.ServiceFlowFragment;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;
import com.selbedex.administrator.dongproject.ui.view.animation.Rotate3dAnimation;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.LocalImageHolderView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 婚庆案例详情页面
 */
public class CaseDetailMoreActivity extends BaseActivity {

    /**
     * Extra key that onCreate reads the case id from; callers must put the id under this name.
     */
    public static final String PARAM_CASE_ID = "case_id";

    /**
     * Request code for the CALL_PHONE permission. It must match the annotations on the two
     * callbacks below and the case 100 in the permission proxy.
     */
    public static final int PER_REQUEST_CODE_CALL = 100;

    @Bind(R.id.case_detail_cb_banner)
    ConvenientBanner caseDetailCbBanner;
    @Bind(R.id.case_detail_tv_case_name)
    TextView caseDetailTvCaseName;
    @Bind(R.id.llyt_empty)
    LinearLayout llytEmpty;
    @Bind(R.id.case_detail_rlv_tags)
    RecyclerView caseDetailRlvTags;
    @Bind(R.id.case_detail_tv_look_price)
    TextView caseDetailTvLookPrice;
    @Bind(R.id.case_detail_tv_price)
    TextView caseDetailTvPrice;
    @Bind(R.id.case_detail_vs)
    ViewSwitcher caseDetailVs;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.tv_case_work)
    TextView tvCaseWork;
    @Bind(R.id.tv_case_work_value)
    TextView tvCaseWorkValue;
    @Bind(R.id.iv_what_this)
    ImageView ivWhatThis;
    @Bind(R.id.rlyt_case)
    RelativeLayout rlytCase;
    @Bind(R.id.case_detail_tv_preferential_key)
    TextView caseDetailTvPreferentialKey;
    @Bind(R.id.case_detail_tv_preferential_value)
    TextView caseDetailTvPreferentialValue;
    @Bind(R.id.case_detail_rl_preferential)
    RelativeLayout caseDetailRlPreferential;
    @Bind(R.id.rlyt_what)
    RelativeLayout rlytWhat;
    @Bind(R.id.case_detail_rl_list)
    RelativeLayout caseDetailRlList;

    @Bind(R.id.expandable_text)
    TextView expandableText;

    @Bind(R.id.expandable_tvb_exp_coll)
    TextView expandableTvbExpColl;

    @Bind(R.id.case_detail_etv)
    ExpandableTextView caseDetailEtv;
    @Bind(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.case_detail_tv_consult_online)
    TextView caseDetailTvConsultOnline;
    @Bind(R.id.case_detail_tv_consult_call)
    TextView caseDetailTvConsultCall;
    @Bind(R.id.case_detail_tv_buy_case)
    TextView caseDetailTvBuyCase;
    @Bind(R.id.v_buy_case)
    View buyCaseLine;
    @Bind(R.id.case_detail_bt_submit)
    Button caseDetailBtSubmit;
    @Bind(R.id.case_detail_ll_bottom)
    LinearLayout caseDetailLlBottom;

    @Bind(R.id.case_detail_ib_back)
    ImageButton caseDetailIbBack;
    @Bind(R.id.case_detail_ib_share)
    ImageButton caseDetailIbShare;
    @Bind(R.id.case_detail_rb_collect)
    RadioButton caseDetailRbCollect;

    @Bind(R.id.case_detail_v_title_line)
    View caseDetailVTitleLine;
    @Bind(R.id.case_detail_more_rl_title)
    RelativeLayout caseDetailRlTitle;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Set once in onCreate from the intent. It is used for the detail request, buying, ordering
     * and the share URL.
     */
    private String mCaseId;

    private HomeLabelAdapter mLabelAdapter;

    private MerchantPagerAdapter adapter;
    /**
     * The hint row's fade-out. It is created only when the delayed fade starts, and is kept so
     * onPause and onDestroy can cancel it.
     */
    private Animation alphaAnimation;
    /**
     * Becomes true when submit is tapped. onActivityResult uses it so that a successful login
     * continues to the order page only in that case.
     */
    private boolean mClickOrder = false;

    /**
     * Null until the detail request's onNext runs. Share, collect and the consult buttons check it
     * before acting.
     */
    private CaseDetailModel mModel;
    /**
     * Shown at the start of getCaseData. onNext, onCompleted and onError each dismiss it.
     */
    private LoadingFragment mLoadingFragment;

    /**
     * Holds only non-empty image URLs from the response. This list is handed to the banner in
     * fillBanner.
     */
    private ArrayList<String> mBannerImages = new ArrayList<>();
    /**
     * The same list instance is given to mLabelAdapter, so fillContent refills it in place and
     * then notifies the adapter.
     */
    private ArrayList<CaseLabelModel> mLabels = new ArrayList<>();

    /**
     * titleList, mFragments and mTabEntities are filled in step, so index i holds one tab's title,
     * page fragment and tab entry.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate so it is already set for any setup the base
        // onCreate runs.
        Bundle bundle = getIntent().getExtras();
        mCaseId = bundle.getString(PARAM_CASE_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_case_detail_more;
    }

    @Override
    protected void setListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes from 0 toward negative values as the app bar collapses, so
                // its absolute value is the distance scrolled in pixels.
                int offSet = Math.abs(verticalOffset);
                // 200dp converted to pixels is the scroll distance passed with the offset to
                // Common.getToolbarAlpha.
                int distance = DensityUtil.dip2px(CaseDetailMoreActivity.this, 200);
                int alpha = Common.getToolbarAlpha(distance, offSet);
                // Drawable alpha runs from 0 to 255. initView set this background to white with
                // alpha 0, so the bar fades in from transparent as the page scrolls.
                caseDetailRlTitle.getBackground().setAlpha(alpha);

                // Above 180 the white bar is mostly opaque, so the dark and pink icons and the
                // divider are used. Otherwise white icons stay readable over the banner.
                if (alpha > 180) {
                    caseDetailIbBack.setImageResource(R.drawable.icon_return);
                    caseDetailIbShare.setImageResource(R.drawable.icon_forward_red);
                    caseDetailRbCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_collect_pink));
                    caseDetailVTitleLine.setVisibility(View.VISIBLE);
                } else {
                    caseDetailIbBack.setImageResource(R.drawable.icon_return_white);
                    caseDetailIbShare.setImageResource(R.drawable.icon_forward_white);
                    caseDetailRbCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_collect));
                    caseDetailVTitleLine.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void initView() {
        // The incoming child rotates from -90 to 0 degrees and the outgoing one from 0 to 90, each
        // over 500 ms, so showNext looks like a card flip.
        Rotate3dAnimation inAnimation = new Rotate3dAnimation(caseDetailVs, -90, 0.0f, true, true);
        inAnimation.setDuration(500);
        inAnimation.setFillAfter(false);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        Rotate3dAnimation outAnimation = new Rotate3dAnimation(caseDetailVs, 0.0f, 90, false, true);
        outAnimation.setDuration(500);
        outAnimation.setFillAfter(false);
        outAnimation.setInterpolator(new AccelerateInterpolator());

        caseDetailVs.setInAnimation(inAnimation);
        caseDetailVs.setOutAnimation(outAnimation);

        // The labels scroll horizontally. The adapter reads mLabels directly, so later edits to
        // that list need a notify call.
        caseDetailRlvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLabelAdapter = new HomeLabelAdapter(this, mLabels);
        caseDetailRlvTags.setAdapter(mLabelAdapter);

        // The title bar starts as a fully transparent white background; the offset listener raises
        // its alpha while scrolling.
        caseDetailRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        caseDetailRlTitle.getBackground().setAlpha(0);
    }

    @Override
    protected void initData() {
        getCaseData();
    }

    private void getCaseData() {
        // The loading dialog is shown before the request is made so it covers the whole wait.
        mLoadingFragment = new LoadingFragment(this);
        mLoadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());

        // The cached city id is sent along with the user token and the case id.
        String cityId = PrUtils.getCacheData("cityId", this);
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets onNext touch views directly.
        ApiService.Factory.createApiService().getCaseDetail(MyApplication.getUserToken(), mCaseId, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<CaseDetailModel>>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(BaseDataModel<CaseDetailModel> caseDetailModelBaseDataModel) {
                        mLoadingFragment.dismiss();
                        mModel = caseDetailModelBaseDataModel.getData();
                        fillContent(mModel);
                    }
                });
    }

    private void fillContent(CaseDetailModel mModel) {
        // Skips banner entries whose image is null or empty, so the banner only receives usable
        // URLs.
        for (ImageWordsModel imageModel : mModel.getBanner()) {
            if (imageModel.getImg() != null && imageModel.getImg().length() > 0)
                mBannerImages.add(imageModel.getImg());
        }
        fillBanner();
        //案例标题
        caseDetailTvCaseName.setText(mModel.getCaseTitle());
        // Clearing and refilling keeps the list instance the adapter holds. An empty result hides
        // the label row instead of notifying.
        mLabels.clear();
        mLabels.addAll(mModel.getLabels());
        if (mLabels.size() == 0) {
            caseDetailRlvTags.setVisibility(View.GONE);
        } else {
            mLabelAdapter.notifyDataSetChanged();
        }
        //案例价格，整数部分
        int price = mModel.getCasePrice();
        // Shows the integer price after a yuan sign; for example, 12345 becomes "¥12345".
        StringBuffer stringBuffer = new StringBuffer("¥");
        stringBuffer.append(price);
        caseDetailTvPrice.setText(stringBuffer.toString());
        //案例优惠价格
        int benefitPrice = (int) (mModel.getCasePrice() * 0.2f);
        benefitPrice = benefitPrice - benefitPrice % 100;
        caseDetailTvPreferentialValue.setText(String.format(getResources().getString(R.string.case_price_format), benefitPrice));
        //案例简介
        caseDetailEtv.setText(mModel.getCaseDescribe());
        // noFile 0 hides the buy button, its divider, the case-work row and the hint row. A value
        // of 1 shows them and fills in the pay price; any other value leaves them as they are.
        if (mModel.getNoFile() == 0) {
            caseDetailTvBuyCase.setVisibility(View.GONE);
            buyCaseLine.setVisibility(View.GONE);
            rlytCase.setVisibility(View.GONE);
            rlytWhat.setVisibility(View.GONE);
        } else if (mModel.getNoFile() == 1) {
            caseDetailTvBuyCase.setVisibility(View.VISIBLE);
            buyCaseLine.setVisibility(View.VISIBLE);
            rlytCase.setVisibility(View.VISIBLE);
            rlytWhat.setVisibility(View.VISIBLE);
            tvCaseWorkValue.setText("¥" + mModel.getCasePayPrice());
        }

        // Only a value of 1 checks the button. The tag keeps the raw isCollect value, which
        // onClick and collect parse as an int.
        if (mModel.getIsCollect() == 1) {
            caseDetailRbCollect.setChecked(true);
        }
        caseDetailRbCollect.setTag(mModel.getIsCollect());

        // Titles and fragments are added under the same noFile condition so they stay aligned.
        // noFile 1 gives three tabs: image/words, case content and service flow. Other values give
        // two tabs.
        titleList.add(getString(R.string.case_image_word));
        if (mModel.getNoFile() == 1) {
            titleList.add(getString(R.string.case_content));
        }
        titleList.add(getString(R.string.service_flow));
        mFragments.add(ImageTextDetailFragment.newInstance(mModel));
        if (mModel.getNoFile() == 1) {
            mFragments.add(CaseContentFragment.newInstance(mModel.getCaseFile()));
        }
        mFragments.add(new ServiceFlowFragment());
        for (int i = 0; i < titleList.size(); i++) {
            mTabEntities.add(new TabEntity(titleList.get(i).toString()));
        }
        mTabLayout.setTabData(mTabEntities);

        initViewpager();

        // The hint row is shown only when it is still visible here. It waits 3000 ms, fades out
        // over 3000 ms and is then set to GONE. The isFinished checks keep both steps from
        // touching views after the activity is finished.
        if (rlytWhat.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!isFinished) {
                        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(3000);
                        rlytWhat.startAnimation(alphaAnimation);

                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (!isFinished)
                                    rlytWhat.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }
            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any running fade and hides the hint row, so it does not show again when the
        // screen returns.
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
        }
        if (rlytWhat != null) {
            rlytWhat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the fade on destroy, in case onPause ran before the delayed runnable created it.
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
        }
    }

    private void fillBanner() {
        // The banner turns every 3000 ms and loops. Pages are built by LocalImageHolderView from
        // mBannerImages, and the two indicator images mark unselected and selected pages.
        caseDetailCbBanner.startTurning(3000);
        caseDetailCbBanner.setCanLoop(true);//设置是否允许循环
        caseDetailCbBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, mBannerImages)
                //设置指示器的图片
                .setPageIndicator(new int[]{R.mipmap.ic_page_false, R.mipmap.ic_page_true})
                .setPageTransformer(new DefaultTransformer())  //设置viewPager动画. 可以选择不同的viewPager动画效果
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的对齐方式. 这里为水平居中对齐；

        caseDetailCbBanner.getViewPager();
    }

    private void initViewpager() {
        // The adapter gets the same fragment and title lists that fillContent built.
        adapter = new MerchantPagerAdapter(getSupportFragmentManager(), mFragments, titleList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With at most three pages, a limit of 2 keeps every page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageTransformer(true, new TabletTransformer());

        // Tab selection moves the pager, and the page-change listener below moves the tab back, so
        // swiping and tapping stay in sync.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends the collect request for this case. onClick has already flipped the tag and checked
     * state before this runs.
     */
    private void collect(String caseId) {
        mApiService.collect(MyApplication.getUserToken(), 3, caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // On failure, a tag of 1 means an add failed: a failure toast is shown and
                        // the state is reset to 0. Otherwise a removal failed, and the state is
                        // restored to 1.
                        if (1 == Integer.parseInt(caseDetailRbCollect.getTag().toString())) {
                            ToastUtil.showToast(context, R.string.case_collect_fail);
                            caseDetailRbCollect.setTag(0);
                            caseDetailRbCollect.setChecked(false);
                        } else {
                            caseDetailRbCollect.setTag(1);
                            caseDetailRbCollect.setChecked(true);
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Shows the success toast only when the tap added the case; removing it
                        // shows nothing.
                        if (1 == Integer.parseInt(caseDetailRbCollect.getTag().toString())) {
                            ToastUtil.showToast(context, R.string.case_collect_success);
                        }
                    }
                });
    }

    @OnClick({R.id.case_detail_tv_consult_online, R.id.case_detail_tv_consult_call, R.id.case_detail_tv_buy_case,
            R.id.case_detail_bt_submit, R.id.case_detail_ib_back, R.id.case_detail_ib_share, R.id.case_detail_rb_collect,
            R.id.case_detail_vs, R.id.iv_what_this, R.id.case_detail_rl_preferential})
    public void onClick(View view) {
        // Each bound view's id picks one branch; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.case_detail_tv_consult_online:  //在线咨询
                if (checkLogin()) {
                    if (mModel != null)
                        NavigatManager.gotoCustomService(context);
                }
                break;
            case R.id.case_detail_tv_consult_call: //电话咨询
                if (checkLogin()) {
                    if (mModel != null) {
                        // Asks for CALL_PHONE under PER_REQUEST_CODE_CALL. The answer arrives in
                        // onRequestPermissionsResult.
                        MPermissions.requestPermissions(this, PER_REQUEST_CODE_CALL, "android.permission.CALL_PHONE");
                    }
                }
                break;
            case R.id.case_detail_tv_buy_case:  //购买案例
                if (checkLogin()) {
                    NavigatManager.gotoBuyCaseCommit(context, mCaseId);
                }
                break;
            case R.id.case_detail_bt_submit:  //提交订单
                // The flag is set before the login check so that, if a login screen opens,
                // onActivityResult can still go on to the order page.
                mClickOrder = true;
                if (checkLogin()) {
                    NavigatManager.gotoCommitOrder(context, mCaseId);
                }
                break;
            case R.id.case_detail_ib_back: //返回键
                finish();
                break;

            case R.id.case_detail_ib_share: //分享案例
                if (mModel == null) {
                    break;
                }
                // NO_WRAP keeps the encoding on one line so it can sit in a URL path segment. For
                // example, an id of "12" becomes "MTI=", giving "case_id/MTI=/city_id/...".
                String strBase64 = Base64.encodeToString(mCaseId.getBytes(), Base64.NO_WRAP);
                String cityId = PrUtils.getCacheData("cityId", context);
                String cityBase = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
                String url = ApiConstants.URL_SHARE_CASE + "case_id/" + strBase64 + "/city_id/" + cityBase;
                String title = getString(R.string.share_friend_base_str) + mModel.getCaseTitle();
                UtilsApp.showShareDetail(context, url, title, mModel.getCaseDescribe(),
                        "http://static.example/logo.png");
                break;

            case R.id.case_detail_rb_collect:  //点击收藏按钮
                // A tapped RadioButton checks itself but never unchecks, so both states are set
                // explicitly here. When not logged in or not loaded, the self-check is undone.
                if (checkLogin() && mModel != null) {
                    if (Integer.parseInt(caseDetailRbCollect.getTag().toString()) == 1) {
                        caseDetailRbCollect.setChecked(false);
                        caseDetailRbCollect.setTag(0);
                    } else {
                        caseDetailRbCollect.setChecked(true);
                        caseDetailRbCollect.setTag(1);
                    }
                    collect(mModel.getCaseId());
                } else {
                    caseDetailRbCollect.setChecked(false);
                }
                // The event is posted on every tap of this button, even when no collect request
                // was sent.
                CollectWeddingCaseEvent mCollectWeddingCaseEvent = new CollectWeddingCaseEvent();
                EventBus.getDefault().post(mCollectWeddingCaseEvent);
                break;

            case R.id.case_detail_vs:  //翻转切换
                caseDetailVs.showNext();
                break;

            case R.id.iv_what_this:
                NavigatManager.gotoProtocol(this, 2);
                break;
            case R.id.case_detail_rl_preferential:
                // The dialog's click is handled by InviteClickListener, which shares an app invite
                // link.
                InviteDialogFragment inviteDialogFragment = InviteDialogFragment.newInstance();
                inviteDialogFragment.setInviteClickListener(new InviteClickListener());
                inviteDialogFragment.show(getSupportFragmentManager(), InviteDialogFragment.class.getName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Continues to the order page only after a successful login, and only if submit started
        // that login.
        if (requestCode == NavigatManager.REQUEST_CODE_LOGIN && resultCode == NavigatManager.RESULT_CODE_SUCCESS && mClickOrder) {
            NavigatManager.gotoCommitOrder(context, mCaseId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions passes the result to the proxy, which calls requestCallPhoneSuccess or
        // requestCallPhoneFail for code 100.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGrant(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneSuccess() {
        SystemNavigatManager.gotoCall(context, "02800000000");
    }

    @PermissionDenied(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneFail() {
    }

    /**
     * Shares an app invite link whose last path segment is the cached user id, Base64-encoded
     * without line breaks, under the app's share title and description.
     */
    class InviteClickListener implements InviteDialogFragment.OnInviteClickListener {
        @Override
        public void onClick() {
            String title = CaseDetailMoreActivity.this.getString(R.string.share_app_title);
            String desc = CaseDetailMoreActivity.this.getString(R.string.share_app_desc);
            String userId = PrUtils.getCacheData("user_id", CaseDetailMoreActivity.this.context);
            String baseUid = new String(Base64.encode(userId.getBytes(), Base64.NO_WRAP));
            String url = ApiConstants.URL_SHARE_APP + "user_id/" + baseUid;
            UtilsApp.showShareDetail(CaseDetailMoreActivity.this.context, url, title, desc, "http://static.example/logo.png");
        }
    }
}
