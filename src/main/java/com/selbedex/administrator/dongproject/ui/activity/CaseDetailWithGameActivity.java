/*
 * Shows one contest case: it loads the case by id, fills a banner, vote figures, title, tags,
 * description, an image-with-text list and a list of other cases, and lets the user vote or share.
 * onCreate reads the id and creates the backing lists, and initView hands those lists to adapters.
 * setListener wires the title fade and the item clicks, and initData requests the case. The
 * response is kept in mModel, and fillContent copies it into the views. Vote and share read mModel
 * and the case id, and a new intent repeats the load for the case it names.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.CaseLabelModel;
import com.selbedex.administrator.dongproject.model.GameCaseModel;
import com.selbedex.administrator.dongproject.model.ImageWithSizeModel;
import com.selbedex.administrator.dongproject.model.MatchCaseModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.HomeLabelAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.MatchAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;
import com.selbedex.administrator.dongproject.ui.view.ObservableScrollView;
import com.selbedex.administrator.dongproject.ui.view.cases.ImageWordsListLayout;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.LocalImageHolderView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 案例详情 - 大赛模板样式
 */
public class CaseDetailWithGameActivity extends BaseActivity implements BaseAdapter.MyItemClickListener,
        ImageWordsListLayout.OnLayoutItemClickListener {
    /** 案例id */
    public static final String PARAM_CASE_ID = "case_id";
    @Bind(R.id.case_detail_game_rlv)
    RecyclerView caseDetailGameRlv;
    @Bind(R.id.case_detail_game_sv)
    ObservableScrollView caseDetailGameSv;
    @Bind(R.id.case_detail_game_cb_banner)
    ConvenientBanner caseDetailGameCbBanner;
    @Bind(R.id.case_detail_game_tv_number)
    TextView caseDetailGameTvNumber;
    @Bind(R.id.case_detail_game_tv_tri_count)
    TextView caseDetailGameTvTriCount;
    @Bind(R.id.case_detail_game_tv_case_name)
    TextView caseDetailGameTvCaseName;
    @Bind(R.id.case_detail_game_rlv_tags)
    RecyclerView caseDetailGameRlvTags;
    @Bind(R.id.case_detail_game_etv)
    ExpandableTextView caseDetailGameEtv;
    @Bind(R.id.case_detail_game_iwl_image_words)
    ImageWordsListLayout caseDetailGameIwlImageWords;
    @Bind(R.id.case_detail_game_rl_title)
    RelativeLayout caseDetailGameRlTitle;
    @Bind(R.id.case_detail_game_bt_vote)
    Button caseDetailGameBtVote;
    @Bind(R.id.case_detail_game_ib_back)
    ImageButton caseDetailGameIbBack;
    @Bind(R.id.case_detail_game_ib_share)
    ImageButton caseDetailGameIbShare;
    @Bind(R.id.case_detail_game_v_title_line)
    View caseDetailGameVTitleLine;
    /**
     * mCaseId comes from the launching (or latest new) intent and is the only key sent when loading
     * the case. mModel stays null until the first response arrives, so vote and share do nothing
     * before then, and the item clicks assume a load has completed.
     */
    private String mCaseId;
    private GameCaseModel mModel;
    private ArrayList<String> mBannerImages;
    private ArrayList<CaseLabelModel> mLabels;
    private ArrayList<MatchCaseModel> mMatchCases;
    private HomeLabelAdapter mLabelAdapter;
    private MatchAdapter mAdapter;
    private LoadingFragment mLoadingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() must be non-null here, so the screen has to be started with extras. The
        // lists are created before the call to super so that they already exist when initView
        // passes mLabels and mMatchCases to the adapters. Later code clears and refills these same
        // list objects rather than assigning new ones.
        mCaseId = getIntent().getExtras().getString(PARAM_CASE_ID);
        mBannerImages = new ArrayList<>();
        mLabels = new ArrayList<>();
        mMatchCases = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the case it names and refills every view from the response.
        setIntent(intent);
        mCaseId = intent.getExtras().getString(PARAM_CASE_ID);
        initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_case_detail_with_game;
    }

    @Override
    protected void initView() {
        caseDetailGameRlvTags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mLabelAdapter = new HomeLabelAdapter(context, mLabels);
        caseDetailGameRlvTags.setAdapter(mLabelAdapter);

        caseDetailGameRlv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MatchAdapter(context, mMatchCases);
        caseDetailGameRlv.setAdapter(mAdapter);

        mLoadingFragment = new LoadingFragment(context);

        // The title bar gets a white background with alpha 0, so it stays fully transparent over
        // the banner until the scroll listener raises the alpha. The drawable's alpha ranges from
        // 0 to 255.
        caseDetailGameRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        caseDetailGameRlTitle.getBackground().setAlpha(0);
    }

    @Override
    protected void setListener() {
        mAdapter.setMyItemClickListener(this);
        caseDetailGameSv.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Negative offsets are ignored and leave the bar as it was. The fade distance is
                // 170 dp converted to pixels for this screen's density, and Common.getToolbarAlpha
                // turns that distance and the offset into the alpha for the bar.
                if (y >= 0) {
                    int h = DensityUtil.dip2px(context, 170);
                    int alpha = Common.getToolbarAlpha(h, y);
                    caseDetailGameRlTitle.getBackground().setAlpha(alpha);
                    // Above 180 the bar is mostly white, so the back and share icons switch to
                    // their dark and red versions and the divider shows. At 180 or below, the
                    // white icons stay over the banner and the divider is hidden.
                    if (alpha > 180) {
                        caseDetailGameIbBack.setImageResource(R.drawable.icon_return);
                        caseDetailGameIbShare.setImageResource(R.drawable.icon_forward_red);
                        caseDetailGameVTitleLine.setVisibility(View.VISIBLE);
                    } else {
                        caseDetailGameIbBack.setImageResource(R.drawable.icon_return_white);
                        caseDetailGameIbShare.setImageResource(R.drawable.icon_forward_white);
                        caseDetailGameVTitleLine.setVisibility(View.GONE);
                    }
                }
            }
        });
        caseDetailGameIwlImageWords.setOnLayoutItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed in both onCompleted and onError, so it closes whether
        // the load works or fails. The request runs on the io scheduler and delivers its result on
        // the main thread, where the views can be touched.
        mLoadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        mApiService.getGameCaseInfo(MyApplication.getUserToken(), mCaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<GameCaseModel>>(context) {
                    @Override
                    public void onCompleted() {
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<GameCaseModel> gameCaseModelBaseDataModel) {
                        // The model is stored before the finished check, so it is kept even when
                        // no views are filled.
                        mModel = gameCaseModelBaseDataModel.getData();
                        // A screen already closed has no views left to fill.
                        if (!isFinished) {
                            fillContent();
                        }
                    }
                });

    }

    @OnClick({R.id.case_detail_game_tvb_join, R.id.case_detail_game_tvb_help,
            R.id.case_detail_game_iv_wx_zone, R.id.case_detail_game_iv_qq_zone, R.id.case_detail_game_iv_sina,
            R.id.case_detail_game_iv_wx, R.id.case_detail_game_iv_qq, R.id.case_detail_game_bt_vote,
            R.id.case_detail_game_ib_back, R.id.case_detail_game_ib_share})
    public void onClick(View view) {
        // Every share and vote action runs only when checkLogin returns true; joining and going
        // back need no login. The help button and the title share button both call share, while
        // the five platform icons call shareWithPlatform with one platform name each.
        switch (view.getId()) {
            case R.id.case_detail_game_tvb_join:
                // 立即参与
                NavigatManager.gotoMatchIntro(context);
                break;
            case R.id.case_detail_game_tvb_help:
                // 去帮助
                if (checkLogin()) {
                    share();
                }
                break;
            case R.id.case_detail_game_iv_wx_zone:
                if (checkLogin()) {
                    shareWithPlatform(WechatMoments.NAME);
                }
                break;
            case R.id.case_detail_game_iv_qq_zone:
                if (checkLogin()) {
                    shareWithPlatform(QZone.NAME);
                }
                break;
            case R.id.case_detail_game_iv_sina:
                if (checkLogin()) {
                    shareWithPlatform(SinaWeibo.NAME);
                }
                break;
            case R.id.case_detail_game_iv_wx:
                if (checkLogin()) {
                    shareWithPlatform(Wechat.NAME);
                }
                break;
            case R.id.case_detail_game_iv_qq:
                if (checkLogin()) {
                    shareWithPlatform(QQ.NAME);
                }
                break;
            case R.id.case_detail_game_bt_vote:
                // 投票
                if (checkLogin()) {
                    vote();
                }
                break;
            case R.id.case_detail_game_ib_back:
                finish();
                break;
            case R.id.case_detail_game_ib_share: // 分享
                if (checkLogin()) {
                    share();
                }
                break;
        }

    }

    /**
     * position indexes mModel.getOther() directly. This lines up because fillContent copies that
     * list, in the same order, into mMatchCases, the list the adapter was given.
     */
    @Override
    public void itemClick(View view, int position) {
        // model.getOther()当前列表中的其他同类赛事
        NavigatManager.gotoMatchDetail(context,
                mModel.getOther().get(position).getCaseId());
    }

    @Override
    public void onItemClick(int position) {
        // Stores "2" under the key "imgTag" before opening the preview. The preview gets the whole
        // image-with-text list and opens at the tapped position.
        PrUtils.cacheData("imgTag", "2", MyApplication.getContext());
        NavigatManager.gotoImagePreview(context, mModel.getLists().getCaseImgText(), position);
    }

    private void fillContent() {
        // The list is cleared first so that a reload for another case replaces the images instead
        // of adding to them. Entries whose image is null or empty are skipped: for images "a.jpg",
        // "", null, "b.jpg", the banner gets two pages, a.jpg then b.jpg.
        mBannerImages.clear();
        for (ImageWithSizeModel model : mModel.getLists().getCaseImg()) {
            if (model.getImg() != null && model.getImg().length() > 0) {
                mBannerImages.add(model.getImg());
            }
        }
        fillBanner();
        // The vote number goes into the case_game_number format as it is, while the vote count is
        // made a string first for case_game_ticket.
        caseDetailGameTvNumber.setText(String.format(getString(R.string.case_game_number), mModel.getLists()
                .getVoteNum()));
        caseDetailGameTvTriCount.setText(String.format(getString(R.string.case_game_ticket), String.valueOf(mModel
                .getLists().getCountVote())));
        // Only an isVote value of 1 counts as voted. Any other value shows the plain vote text, as
        // laid out, also after a new intent names another case.
        if (mModel.getLists().getIsVote() == 1) { // 已投
            caseDetailGameBtVote.setText(R.string.case_game_voted);
        } else {
            caseDetailGameBtVote.setText(R.string.case_game_vote);
        }

        caseDetailGameTvCaseName.setText(String.format(getString(R.string.case_type_meal),
                mModel.getLists().getCaseTitle()));
        caseDetailGameEtv.setText(mModel.getLists().getCaseDescribe());
        // A null tag list hides the tag row and leaves mLabels unchanged. A non-null list replaces
        // the labels, even when it is empty.
        if (mModel.getLists().getType() != null) {
            mLabels.clear();
            mLabels.addAll(mModel.getLists().getType());
            mLabelAdapter.notifyDataSetChanged();
        } else {
            caseDetailGameRlvTags.setVisibility(View.GONE);
        }
        // A null image-with-text list leaves the layout showing what it had before. The same holds
        // below for a null list of other cases, which keeps the previous items in mMatchCases.
        if (mModel.getLists().getCaseImgText() != null) {
            caseDetailGameIwlImageWords.fillViews(mModel.getLists().getCaseImgText());
        }
        if (mModel.getOther() != null) {
            mMatchCases.clear();
            mMatchCases.addAll(mModel.getOther());
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 填充轮播图
     */
    private void fillBanner() {
        // The banner turns every 3000 ms and loops from the last page back to the first. setPages
        // receives mBannerImages itself and builds each page with a new LocalImageHolderView. The
        // indicator array lists the image for an unselected page first and for the selected page
        // second.
        caseDetailGameCbBanner.startTurning(3000);
        caseDetailGameCbBanner.setCanLoop(true);
        caseDetailGameCbBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, mBannerImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_false, R.mipmap.ic_page_true})
                .setPageTransformer(new RotateDownTransformer())
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).getViewPager();
    }

    /**
     * 投票
     */
    private void vote() {
        // Skips the request before the case has loaded and when the model already says voted, so
        // repeated taps send no duplicate vote.
        if (mModel != null && mModel.getLists().getIsVote() != 1) { // 未投票过
            mLoadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
            // The vote is sent with the user token and the case's vote number, not with mCaseId.
            mApiService.voteMatch(MyApplication.getUserToken(), mModel.getLists().getVoteNum())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseModel>(context) {
                        @Override
                        public void onCompleted() {
                            mLoadingFragment.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mLoadingFragment.dismiss();
                            // For an API error with code 111, 999 or 110, the server's message is
                            // shown as a toast and the base handling is skipped. Every other
                            // error, including one that is not an ApiException, goes to the base
                            // subscriber.
                            if (e instanceof ApiException) { // 自定义异常
                                ApiException exception = (ApiException) e;
                                if (exception.getErrorCode() == 111 || exception.getErrorCode() == 999
                                        || exception.getErrorCode() == 110) {
                                    ToastUtil.showToast(CaseDetailWithGameActivity.this.context, exception.getMessage());
                                    return;
                                }
                            }
                            super.onError(e);
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // Marking the model as voted makes the check in vote stop later taps.
                            // The button may already be unbound if the screen closed during the
                            // request, so it is null-checked before the voted text is set.
                            mModel.getLists().setIsVote(1);
                            ToastUtil.showToast(CaseDetailWithGameActivity.this.context, R.string.case_toast_vote_success);
                            if (caseDetailGameBtVote != null) {
                                caseDetailGameBtVote.setText(R.string.case_game_voted);
                            }
                        }
                    });
        }
    }

    private void share() {
        if (mModel == null) {
            return;
        }
        // The case id and the cached city id are each Base64-encoded without line breaks and used
        // as path segments after the share base URL; for case id "12" the segment is MTI=. The
        // status segment is a random whole number: Math.random() runs from 0 to just under 1, so
        // the sum runs from 100 to just under 1099. For example, 0.5 gives 599.5, which rounds to
        // 600, and every result lies from 100 to 1099.
        String caseIdShare = Base64.encodeToString(mCaseId.getBytes(), Base64.NO_WRAP);
        int num = (int) Math.round(Math.random() * 999 + 100);
        String cityId = PrUtils.getCacheData("cityId", context);
        String cityIdShare = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
        String url = ApiConstants.URL_SHARE_CASE + "case_id/"
                + caseIdShare + "/city_id/" + cityIdShare + "/status/" + num;
        // The title is the share prefix string followed by the case title, and the share detail
        // text from the model serves as the description.
        String title = getString(R.string.share_friend_base_str) + mModel.getLists().getCaseTitle();
        UtilsApp.showShareDetail(context, url, title,
                mModel.getLists().getShareDetail(), "http://static.example/logo.png");
    }

    /**
     * Builds the same URL, title and description as share, then passes the platform name so the
     * share goes straight to that one platform.
     */
    private void shareWithPlatform(String platFormName) {
        if (mModel == null) {
            return;
        }
        String caseIdShare = Base64.encodeToString(mCaseId.getBytes(), Base64.NO_WRAP);
        int num = (int) Math.round(Math.random() * 999 + 100);
        String cityId = PrUtils.getCacheData("cityId", context);
        String cityIdShare = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
        String url = ApiConstants.URL_SHARE_CASE + "case_id/"
                + caseIdShare + "/city_id/" + cityIdShare + "/status/" + num;
        String title = getString(R.string.share_friend_base_str) + mModel.getLists().getCaseTitle();
        UtilsApp.showShareDetailPlatform(context, platFormName,
                url, title, mModel.getLists().getShareDetail(), "http://static.example/logo.png");
    }
}
