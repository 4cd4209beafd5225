/*
 * Shows one case's detail screen and starts loading it as soon as its view is created. newInstance
 * puts the case id into the arguments, and onCreate reads it back. onCreateView then binds the
 * views, sets up the fixed parts in initView (tab titles, flip animations, tag list) and issues a
 * request in initData. On the main thread, onNext builds the three child pages, fills the banner,
 * name, tags, price and description, attaches the pager and passes the model to an optional
 * listener. An error passes null to that listener instead. A loading dialog covers the request,
 * and onDestroyView cancels the subscription before unbinding the views.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.CaseDetailModel;
import com.selbedex.administrator.dongproject.model.CaseLabelModel;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.ui.adapter.FragmentAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.HomeLabelAdapter;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;
import com.selbedex.administrator.dongproject.ui.view.animation.Rotate3dAnimation;
import com.selbedex.administrator.dongproject.utils.LocalImageHolderView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CaseDetailFragment extends Fragment {

    /**
     * Argument key written by newInstance and read by onCreate.
     */
    private static final String PARAM_CASE_ID = "case_id";
    @Bind(R.id.case_detail_cb_banner)
    ConvenientBanner caseDetailCbBanner;
    @Bind(R.id.case_detail_tv_case_name)
    TextView caseDetailTvCaseName;
    @Bind(R.id.case_detail_rlv_tags)
    RecyclerView caseDetailRlvTags;
    @Bind(R.id.case_detail_tv_price)
    TextView caseDetailTvPrice;
    @Bind(R.id.case_detail_tv_preferential_value)
    TextView caseDetailTvPreferentialValue;
    @Bind(R.id.case_detail_etv)
    ExpandableTextView caseDetailEtv;
    @Bind(R.id.case_detail_vs)
    ViewSwitcher caseDetailVs;
    @Bind(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.llyt_case_detail)
    LinearLayout caseDetailLlyt;
    private View mView;
    private Context mContext;
    private String mCaseId;
    /**
     * Tab titles. The same list is also passed to FragmentAdapter as page titles, so its order
     * must match mFragments.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Child pages in tab order, rebuilt on every successful response.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private FragmentAdapter adapter;
    /**
     * Image paths for the banner. This one list is handed to the banner, so its contents decide
     * the pages shown.
     */
    private ArrayList<String> mBannerImages;
    private HomeLabelAdapter mLabelAdapter;
    /**
     * Shared by reference with mLabelAdapter. fillContent changes this list in place and then
     * notifies the adapter, so it must never be replaced with a new list.
     */
    private ArrayList<CaseLabelModel> mLabels;
    private OnLoadDataCompleteListener mLoadDataCompleteListener;
    /**
     * Stays null until the first successful response. getModel and InviteClickListener both depend
     * on it.
     */
    private CaseDetailModel mModel;
    private LoadingFragment mLoadingFragment;
    /**
     * Set by initData. onDestroyView cancels it so late callbacks don't reach views that have been
     * unbound.
     */
    private Subscription mSubscription;

    /**
     * 获取实例
     */
    public static CaseDetailFragment newInstance(String case_id) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CASE_ID, case_id);
        CaseDetailFragment caseDetailFragment = new CaseDetailFragment();
        caseDetailFragment.setArguments(bundle);
        return caseDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, because without arguments getArguments() returns
        // null and this line fails.
        mCaseId = getArguments().getString(PARAM_CASE_ID);
        // These lists are created here rather than in view setup, so they outlive view
        // re-creation, and the adapter and banner can keep holding them.
        mBannerImages = new ArrayList<>();
        mLabels = new ArrayList<>();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout_ attributes from XML are not
        // applied against a container.
        mView = inflater.inflate(R.layout.fragment_case_detail, null);
        // Binding must come before initView and initData, because both dereference the bound
        // fields.
        ButterKnife.bind(this, mView);
        initView();
        // This runs on every view creation, so recreating the view issues a fresh request.
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Unbinding nulls the view fields, which is why the subscription is cancelled first.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.case_detail_vs, R.id.case_detail_rl_preferential, R.id.case_detail_rl_list})
    public void onClick(View v) {
        // One handler serves three ids, and the clicked view's id selects the action.
        switch (v.getId()) {
            case R.id.case_detail_vs:
                // Flips the switcher to its other child using the rotate animations set in
                // initView.
                caseDetailVs.showNext();
                break;
            case R.id.case_detail_rl_preferential:
                InviteDialogFragment inviteDialogFragment = InviteDialogFragment.newInstance();
                // The listener reads mModel at click time, not when the dialog is created.
                inviteDialogFragment.setInviteClickListener(new InviteClickListener());
                inviteDialogFragment.show(getFragmentManager(), InviteDialogFragment.class.getName());
                break;
            case R.id.case_detail_rl_list:
                NavigatManager.gotoWeddingList(mContext, mCaseId);
                break;
            default:
                break;
        }
    }

    private void initView() {
        ViewTreeObserver vto = caseDetailLlyt.getViewTreeObserver();
        // Once, before the first draw, the pager is set to MATCH_PARENT (-1) in both directions.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before adjusting the pager, so the adjustment
                // happens on only one pre-draw pass.
                caseDetailLlyt.getViewTreeObserver().removeOnPreDrawListener(this);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
                params.width = -1;
                params.height = -1;
                mViewPager.setLayoutParams(params);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });

        titleList.clear();
        mTabEntities.clear();
        titleList.add(getString(R.string.case_image_word));
        titleList.add(getString(R.string.case_content));
        titleList.add(getString(R.string.service_flow));
        // One tab per title, giving three tabs, which line up by index with the three pages that
        // onNext adds.
        for (int i = 0; i < titleList.size(); i++) {
            mTabEntities.add(new TabEntity(titleList.get(i).toString()));
        }
        mTabLayout.setTabData(mTabEntities);

        // The incoming child animates from -90 to 0 and the outgoing child from 0 to 90. Each
        // takes 500 ms with an accelerating interpolator.
        Rotate3dAnimation inAnimation = new Rotate3dAnimation(caseDetailVs, -90, 0, true, true);
        inAnimation.setDuration(500);
        inAnimation.setFillAfter(false);
        inAnimation.setInterpolator(new AccelerateInterpolator());
        Rotate3dAnimation outAnimation = new Rotate3dAnimation(caseDetailVs, 0, 90, false, true);
        outAnimation.setDuration(500);
        outAnimation.setFillAfter(false);
        outAnimation.setInterpolator(new AccelerateInterpolator());
        caseDetailVs.setInAnimation(inAnimation);
        caseDetailVs.setOutAnimation(outAnimation);

        // Horizontal tag row. The adapter starts with the empty mLabels list and is refreshed by
        // fillContent.
        caseDetailRlvTags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mLabelAdapter = new HomeLabelAdapter(mContext, mLabels);
        caseDetailRlvTags.setAdapter(mLabelAdapter);
    }

    private void initData() {
        // Shown before the request, so it stays up until onCompleted or onError dismisses it.
        mLoadingFragment = new LoadingFragment(mContext);
        mLoadingFragment.show(getFragmentManager(), LoadingFragment.class.getName());
        // Uses the city id from the cache to select city-specific case data.
        String mCityId = PrUtils.getCacheData("cityId", mContext);
        // The request runs on the io scheduler, and results are delivered on the main thread
        // because the callbacks touch views.
        mSubscription = ApiService.Factory.createApiService()
                .getCaseDetail(MyApplication.getUserToken(), mCaseId, mCityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<CaseDetailModel>>(mContext) {
                    @Override
                    public void onCompleted() {
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                        super.onError(e);
                        if (mLoadDataCompleteListener != null) {
                            // A null model tells the listener that loading failed.
                            mLoadDataCompleteListener.onLoadComplete(null);
                        }
                    }

                    @Override
                    public void onNext(BaseDataModel<CaseDetailModel> caseDetailModelBaseDataModel) {
                        mModel = caseDetailModelBaseDataModel.getData();
                        // Clearing first keeps the list at exactly three pages, in the same order
                        // as the tab titles.
                        mFragments.clear();
                        mFragments.add(ImageTextDetailFragment.newInstance(mModel));
                        mFragments.add(new CaseContentFragment());
                        mFragments.add(new ServiceFlowFragment());
                        // The content and the pager are set up before the listener is called, so
                        // the listener sees a fully filled screen.
                        fillContent();
                        initViewpager();
                        if (mLoadDataCompleteListener != null) {
                            mLoadDataCompleteListener.onLoadComplete(mModel);
                        }
                    }
                });
    }

    /**
     * Returns null until a response has been received.
     */
    public CaseDetailModel getModel() {
        return mModel;
    }

    private void fillContent() {
        mBannerImages.clear();
        // Null or empty image entries are skipped. For example, banner entries with images "a", ""
        // and "b" produce two banner pages.
        for (ImageWordsModel imageModel : mModel.getBanner()) {
            if (imageModel.getImg() != null && imageModel.getImg().length() > 0) {
                mBannerImages.add(imageModel.getImg());
            }
        }

        fillBanner();
        caseDetailTvCaseName.setText(String.format(getString(R.string.case_type_meal), mModel.getCaseTitle()));
        mLabels.clear();
        mLabels.addAll(mModel.getLabels());
        // With no labels the row is hidden and the adapter is not notified. Nothing in the shown
        // code makes the row visible again.
        if (mLabels.size() == 0) {
            caseDetailRlvTags.setVisibility(View.GONE);
        } else {
            mLabelAdapter.notifyDataSetChanged();
        }

        int price = mModel.getCasePrice();
        StringBuffer stringBuffer = new StringBuffer();
        // Prefixes the yuan/yen sign, so a price of 8800 becomes "¥8800".
        stringBuffer.append("\u00a5").append(price);
        caseDetailTvPrice.setText(stringBuffer.toString());

        // 20% of the price, rounded down to a multiple of 100
        int preferentialValue = (int) (mModel.getCasePrice() * 0.2f);
        // Worked example: for a price of 8800, the cast gives 1760, then 1760 % 100 = 60 is
        // subtracted, leaving 1700.
        preferentialValue -= preferentialValue % 100;
        caseDetailTvPreferentialValue.setText(String.format(getResources().getString(R.string.case_price_format), preferentialValue));

        caseDetailEtv.setText(mModel.getCaseDescribe());
    }

    private void fillBanner() {
        // The banner turns pages every 3000 ms and wraps from the last page to the first.
        caseDetailCbBanner.startTurning(3000);
        caseDetailCbBanner.setCanLoop(true);
        // Each banner page is built by a LocalImageHolderView from one entry of mBannerImages. The
        // two indicator drawables mark unselected and selected pages.
        caseDetailCbBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, mBannerImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_false, R.mipmap.ic_page_true})
                .setPageTransformer(new DefaultTransformer())
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .getViewPager();
    }

    private void initViewpager() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager(), mFragments, titleList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setPageTransformer(true, new TabletTransformer());
        // Selecting a tab moves the pager, and the page-change listener below moves the tab, so
        // the two stay in step whichever one the user touches.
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
     * Only one listener is held, and setting another replaces it. To be told about the result, it
     * must be set before the response arrives.
     */
    public void setOnLoadDataCompleteListener(OnLoadDataCompleteListener onLoadDataCompleteListener) {
        mLoadDataCompleteListener = onLoadDataCompleteListener;
    }

    public interface OnLoadDataCompleteListener {
        /**
         * The model is non-null after a successful load and null after an error.
         */
        void onLoadComplete(CaseDetailModel model);
    }

    class InviteClickListener implements InviteDialogFragment.OnInviteClickListener {

        @Override
        public void onClick() {
            // Clicks that come before the case has loaded do nothing.
            if (mModel == null) {
                return;
            }
            // The id is encoded as Base64 without line breaks so it can sit in a path segment. For
            // example, "12" becomes "MTI=". getBytes uses the platform's default charset.
            String caseId = Base64.encodeToString(mModel.getCaseId().getBytes(), Base64.NO_WRAP);
            String cityId = PrUtils.getCacheData("cityId", mContext);
            // Requires a cached city id, because a null value here makes getBytes fail.
            cityId = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
            // The share URL has the form base + "case_id/<encoded id>/city_id/<encoded city>".
            String targetUrl = ApiConstants.URL_SHARE_CASE + "case_id/" + caseId + "/city_id/" + cityId;
            String shareTitle = getString(R.string.share_friend_base_str) + mModel.getCaseTitle();
            // Shares the link with a title made of a prefix string plus the case title, the case
            // description as body text, and a fixed logo image.
            UtilsApp.showShareDetail(mContext,
                    targetUrl,
                    shareTitle,
                    mModel.getCaseDescribe(),
                    "http://resource.example/app_logo.png");
        }
    }
}
