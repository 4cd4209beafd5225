/*
 * Shows one case. The activity hosts a CaseDetailFragment that loads the case by the id passed in
 * the intent. The fragment's completion callback stores the model, fills the service tags, syncs
 * the collect button and then fetches a hot-case list. Until that callback runs, mModel is null,
 * and the consult actions, sharing and the collect request are skipped. A scroll listener fades
 * the title bar in and swaps its icons, and a phone call first asks for CALL_PHONE through
 * MPermissions, whose answer arrives via the permission proxy.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.common.manager.SystemNavigatManager;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CaseDetailModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.ui.fragment.CaseDetailFragment;
import com.selbedex.administrator.dongproject.ui.view.ObservableScrollView;
import com.selbedex.administrator.dongproject.ui.view.cases.GoodnessTagListLayout;
import com.selbedex.administrator.dongproject.ui.view.cases.GoodsInfoWithTagListLayout;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 婚礼案例详情界面
 */
public class CaseDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the case id that onCreate reads; callers must supply it, since the
     * fragment, share link, buy and order screens all use that id.
     */
    public static final String PARAM_CASE_ID = "case_id";
    /**
     * Must match the 100 in the proxy's switch and the two permission annotations below, or the
     * grant/deny callbacks are not reached.
     */
    public static final int PER_REQUEST_CODE_CALL = 100;

    /**
     * The bound fields are package-private because the view binder in this package assigns them
     * directly.
     */
    @Bind(R.id.case_detail_rl_title)
    RelativeLayout caseDetailRlTitle;
    @Bind(R.id.case_detail_gtl_tag)
    GoodnessTagListLayout caseDetailGtlTag;
    @Bind(R.id.case_detail_gtl_hot_case)
    GoodsInfoWithTagListLayout caseDetailGtlHotCase;
    @Bind(R.id.case_detail_rb_collect)
    RadioButton caseDetailRbCollect;
    @Bind(R.id.case_detail_ll_platform)
    LinearLayout caseDetailLlPlatform;
    @Bind(R.id.case_detail_sv)
    ObservableScrollView caseDetailSv;
    @Bind(R.id.case_detail_ib_back)
    ImageButton caseDetailIbBack;
    @Bind(R.id.case_detail_ib_share)
    ImageButton caseDetailIbShare;
    @Bind(R.id.case_detail_v_title_line)
    View caseDetailVTitleLine;

    private String mCaseId;
    private List<HomeModel> mHotCases; // 热门案例列表
    /**
     * Null until LoadCompleteListener receives the loaded case. The consult, share and collect
     * branches of onClick check it.
     */
    private CaseDetailModel mModel;
    /**
     * Set when the order button is tapped, so a successful login returning to onActivityResult can
     * continue to the order screen.
     */
    private boolean mClickOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that anything super.onCreate triggers already sees the
        // case id.
        mCaseId = getIntent().getExtras().getString(PARAM_CASE_ID);
        super.onCreate(savedInstanceState);

        // On first creation the fragment is added under its class name as tag. On recreation the
        // fragment manager restores it, so it is found by that same tag and given a listener bound
        // to this new activity instance.
        if (savedInstanceState == null) {
            CaseDetailFragment caseDetailFragment = CaseDetailFragment.newInstance(mCaseId);
            caseDetailFragment.setOnLoadDataCompleteListener(new LoadCompleteListener());

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.case_detail_fl_case_container,
                            caseDetailFragment,
                            CaseDetailFragment.class.getName())
                    .commit();
        } else {
            CaseDetailFragment caseDetailFragment = (CaseDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag(CaseDetailFragment.class.getName());
            caseDetailFragment.setOnLoadDataCompleteListener(new LoadCompleteListener());
            getSupportFragmentManager().beginTransaction().show(caseDetailFragment).commit();
        }
        // Filled only by getHotData; its order matches the views built by fillViews, so item
        // positions index into it.
        mHotCases = new ArrayList<>();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_case_detail;
    }


    @Override
    protected void initView() {
        // The title bar starts as a white background at alpha 0, fully transparent over the
        // content; the scroll listener raises the alpha as the page scrolls.
        caseDetailRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        caseDetailRlTitle.getBackground().setAlpha(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        caseDetailGtlHotCase.setOnItemClickListener(new GoodsInfoWithTagListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position comes from the hot-case layout, which was filled from mHotCases, so it
                // indexes the same list. finish then replaces this case's screen with the chosen
                // one.
                HomeModel homeModel = mHotCases.get(position);
                NavigatManager.gotoWeddingDetail(context, homeModel.getCase_id());
                finish();
            }
        });

        caseDetailSv.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(
                    ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Negative offsets are ignored, so the title bar keeps its last alpha.
                if (y >= 0) {
                    int height = DensityUtil.dip2px(context, 170.0F);
                    // Common.getToolbarAlpha receives the pixel height obtained from 170 via
                    // DensityUtil and the current offset; the result is used as a Drawable alpha
                    // in the 0–255 range.
                    int alpha = Common.getToolbarAlpha(height, y);
                    caseDetailRlTitle.getBackground().setAlpha(alpha);
                    // Above 180 the bar is mostly opaque white, so dark icons, the pink collect
                    // selector and the divider are shown. For example, alpha 200 takes this
                    // branch, while 120 keeps the white icons and hides the divider.
                    if (alpha > 180) {
                        caseDetailIbBack.setImageResource(R.drawable.icon_return);
                        caseDetailIbShare.setImageResource(R.drawable.icon_forward_red);
                        caseDetailRbCollect.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.selector_collect_pink));
                        caseDetailVTitleLine.setVisibility(View.VISIBLE);
                    } else {
                        caseDetailIbBack.setImageResource(R.drawable.icon_return_white);
                        caseDetailIbShare.setImageResource(R.drawable.icon_forward_white);
                        caseDetailRbCollect.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.selector_collect));
                        caseDetailVTitleLine.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({
            R.id.case_detail_tv_consult_online, R.id.case_detail_tv_consult_call,
            R.id.case_detail_tv_buy_case, R.id.case_detail_ll_platform, R.id.case_detail_rl_service_flow,
            R.id.case_detail_rb_collect, R.id.case_detail_bt_submit,R.id.case_detail_ib_back,
            R.id.case_detail_ib_share})
    public void onClick(View view) {
        // Every id listed in @OnClick is bound to this method by the view binder; a listed id with
        // no case here is tapped without effect.
        switch (view.getId()) {
            case R.id.case_detail_ll_platform:
                NavigatManager.gotoPlatFormService(context);
                break;
            case R.id.case_detail_rl_service_flow:
                NavigatManager.gotoServiceFlow(context);
                break;
            case R.id.case_detail_tv_consult_online:
                if (checkLogin() && mModel != null) {
                    NavigatManager.gotoCustomService(context);
                }
                break;
            case R.id.case_detail_tv_consult_call:
                // The permission request goes out here. The result comes back through
                // onRequestPermissionsResult, then MPermissions and the proxy, and ends in
                // requestCallPhoneSuccess or requestCallPhoneFail.
                if (checkLogin() && mModel != null) {
                    // 呼叫婚礼顾问
                    MPermissions.requestPermissions(this,
                            PER_REQUEST_CODE_CALL,
                            Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.case_detail_tv_buy_case:
                if (checkLogin()) {
                    // 购买
                    NavigatManager.gotoBuyCaseCommit(context, mCaseId);
                }
                break;
            case R.id.case_detail_bt_submit:
                // The flag is set before the login check, so that if the user must log in first,
                // onActivityResult can still open the order screen afterwards.
                mClickOrder = true;
                if (checkLogin()) {
                    NavigatManager.gotoCommitOrder(context, mCaseId);
                }
                break;
            case R.id.case_detail_ib_back:
                finish();
                break;
            case R.id.case_detail_ib_share:
                // 案例数据未加载完成时无法分享
                if (mModel == null) {
                    break;
                }
                // NO_WRAP keeps the encoded ids free of line breaks inside the URL path. For
                // example, case id "12" becomes "MTI=", giving a URL that ends in
                // case_id/MTI=/city_id/ followed by the encoded city id.
                String caseBase = Base64.encodeToString(mCaseId.getBytes(), Base64.NO_WRAP);
                String cityId = PrUtils.getCacheData("cityId", context);
                String cityBase = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
                String url = ApiConstants.URL_SHARE_CASE + "case_id/" + caseBase + "/city_id/" + cityBase;
                String title = getString(R.string.share_friend_base_str) + mModel.getCaseTitle();
                UtilsApp.showShareDetail(context, url, title, mModel.getCaseDescribe(), "http://cdn.example/logo.png");
                break;
            case R.id.case_detail_rb_collect:
                if (checkLogin() && mModel != null) {
                    // The tag mirrors the checked state as 0 or 1 and is set in onLoadComplete
                    // together with mModel, so it is present whenever this branch runs. A tap
                    // flips it, for example from tag 1 to unchecked with tag 0, before the request
                    // is sent.
                    if (Integer.parseInt(caseDetailRbCollect.getTag().toString()) == 1) {
                        caseDetailRbCollect.setChecked(false);
                        caseDetailRbCollect.setTag(0);
                    } else {
                        caseDetailRbCollect.setChecked(true);
                        caseDetailRbCollect.setTag(1);
                    }
                    // The same request goes out whether collecting or uncollecting; collect's
                    // callbacks read the tag to know which one the UI intends.
                    collect(mModel.getCaseId());
                } else {
                    // A tap checks the RadioButton by itself, so without a login or a loaded case
                    // it is unchecked again.
                    caseDetailRbCollect.setChecked(false);
                }
                // The event is posted on every tap of the collect button, whichever branch ran
                // above.
                CollectWeddingCaseEvent mCollectWeddingCaseEvent = new CollectWeddingCaseEvent();
                EventBus.getDefault().post(mCollectWeddingCaseEvent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login continues to the order screen, and only if the order button led
        // to it.
        if (requestCode == NavigatManager.REQUEST_CODE_LOGIN && resultCode == NavigatManager.RESULT_CODE_SUCCESS) {
            if (mClickOrder) {
                NavigatManager.gotoCommitOrder(context, mCaseId);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions matches the request code and calls the annotated grant or deny method
        // through the permission proxy.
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
     * Fetches a hot-case list for the cached city id on an IO thread and delivers it on the main
     * thread, where onNext appends it to mHotCases and redraws the layout from the full list.
     */
    private void getHotData() {
        String cityId = PrUtils.getCacheData("cityId", context);
        ApiService.Factory.createApiService().getMayLikes(MyApplication.getUserToken(), cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<HomeModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseListModel<HomeModel> homeModeBaseListModel) {
                        // The view check skips the update when the views were already unbound
                        // before the response arrived.
                        if (homeModeBaseListModel.getData() != null
                                && caseDetailGtlHotCase != null) {
                            mHotCases.addAll(homeModeBaseListModel.getData());
                            caseDetailGtlHotCase.fillViews(mHotCases);
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    private void collect(String caseId) {
        // Runs with the tag already flipped by onClick; both callbacks read that tag to decide
        // what to show or restore.
        mApiService.collect(MyApplication.getUserToken(), 3, caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Rolls the button back to its state before the tap. Tag 1 means a collect
                        // was attempted, so it returns to unchecked with tag 0 and shows a failure
                        // toast. Tag 0 means an uncollect failed, so it returns to checked with
                        // tag 1.
                        if (1 == Integer.parseInt(caseDetailRbCollect.getTag().toString())) {
                            // 收藏失败，恢复为未收藏
                            ToastUtil.showToast(context, R.string.case_collect_fail);
                            caseDetailRbCollect.setTag(0);
                            caseDetailRbCollect.setChecked(false);
                        } else {
                            // 取消收藏失败，恢复为已收藏
                            caseDetailRbCollect.setTag(1);
                            caseDetailRbCollect.setChecked(true);
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // A success toast is shown only when the tap collected the case; an
                        // uncollect succeeds silently.
                        if (1 == Integer.parseInt(caseDetailRbCollect.getTag().toString())) {
                            // 如果是已经收藏，则显示收藏成功
                            ToastUtil.showToast(context, R.string.case_collect_success);
                        }
                    }
                });
    }

    /**
     * Callback the fragment invokes with the loaded case. It is the only place that sets mModel,
     * and it must run before the consult, share and collect actions do anything.
     */
    class LoadCompleteListener implements CaseDetailFragment.OnLoadDataCompleteListener {

        @Override
        public void onLoadComplete(CaseDetailModel caseDetailModel) {
            mModel = caseDetailModel;
            if (mModel != null) {
                // With no service types the platform row is hidden instead of showing an empty tag
                // list.
                if (mModel.getServiceType() != null
                        && mModel.getServiceType().size() > 0) {
                    caseDetailGtlTag.fillViews(mModel.getServiceType());
                } else {
                    caseDetailLlPlatform.setVisibility(View.GONE);
                }
                // The button is checked only for value 1. Any other value leaves it unchecked, and
                // that value is stored as the tag so later toggles start from it.
                if (mModel.getIsCollect() == 1) {
                    caseDetailRbCollect.setChecked(true);
                }
                caseDetailRbCollect.setTag(mModel.getIsCollect());
                getHotData();
            }
        }
    }
}
