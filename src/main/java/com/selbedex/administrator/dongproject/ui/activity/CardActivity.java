/*
 * Shows the user's earned and used coupons in a two-tab list, and offers coupon giving, inviting
 * others by sharing, and a page of past invitations. initView finds the title-bar buttons,
 * initData attaches the adapter and starts loading, and setListener wires the tabs and clicks,
 * relying on the buttons initView found. Loading is a chain: getHaveCardList resets titles and
 * totals and fetches earned coupons, then calls getPayCardList, which fetches used coupons and
 * only then builds the tabs from both titles. A GivingFinishEvent from EventBus reruns the whole
 * chain.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.GivingFinishEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CardModel;
import com.selbedex.administrator.dongproject.ui.adapter.TotalCardAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.InviteDialog;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.TabEntity;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 代金券/礼品券
 */

public class CardActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.card_bar)
    RelativeLayout card_bar;
    @Bind(R.id.card_tab_layout)
    CommonTabLayout tabLayout;
    @Bind(R.id.card_rv_list)
    RecyclerView rvList;
    @Bind(R.id.bt_given_card)
    Button btGiven;//赠送代金券
    @Bind(R.id.bt_invite_other)
    Button btInvite;//邀请他人
    private Button hisInvite;//右上角-过往邀请
    private ImageButton ib_back;//返回

    private TotalCardAdapter adapter;
    /**
     * Read from the "isNotify" intent extra in initView and checked in onBackPressed.
     */
    private boolean isNotify = false; //判断是否是从通知消息跳转过来
    /**
     * Tab titles in tab order: index 0 is the earned title and index 1 the used one, matching the
     * positions onTabSelect checks.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Earned and used coupon records; the adapter shows one list or the other depending on the
     * selected tab.
     */
    private ArrayList<CardModel.DataBean> haveCards = new ArrayList<>();
    private ArrayList<CardModel.DataBean> payCards = new ArrayList<>();
    /**
     * Sums of coupon_num over each list rather than record counts; haveNum decides whether the
     * give button proceeds.
     */
    private int haveNum, payNum;
    /**
     * Built on the first invite click and reused afterwards, so its share listener is attached
     * only once.
     */
    private InviteDialog inviteDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Registration here is paired with the unregister in onDestroy; while registered,
        // onEventMainThread receives posted events.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause so the analytics agent can
        // time each visit to this screen.
        MobclickAgent.onPageStart("CardActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CardActivity");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_card;
    }
    @Override
    protected void initView() {
        isNotify = getIntent().getBooleanExtra("isNotify", false);
        rvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //初始化右上部分
        hisInvite = (Button) card_bar.findViewById(R.id.bt_title_right);
        // The shared title bar's right button becomes the past-invitations entry and is made
        // visible; its id R.id.bt_title_right is what onClick matches.
        hisInvite.setText("过往邀请");
        hisInvite.setTextSize(14);
        hisInvite.setTextColor(ContextCompat.getColor(context, R.color.text_bakce));
        hisInvite.setVisibility(View.VISIBLE);
        //初始化返回导航
        ib_back = (ImageButton) card_bar.findViewById(R.id.ib_left_back);
    }
    @Override
    protected void initData() {
        // The adapter starts on the earned list to match tab 0, and it must exist before
        // getHaveCardList's callbacks call notifyDataSetChanged on it.
        adapter = new TotalCardAdapter(context, haveCards);
        rvList.setAdapter(adapter);
        //获取代金券列表
        getHaveCardList();
    }
    @Override
    protected void setListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The adapter's list and its have flag are swapped together, so rows follow the
                // tab: position 0 shows earned, 1 shows used, and any other position changes
                // nothing.
                if (position == 0) {
                    adapter.setDataBeans(haveCards);
                    adapter.setHave(true);
                    adapter.notifyDataSetChanged();
                }
                if (position == 1) {
                    adapter.setDataBeans(payCards);
                    adapter.setHave(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        btGiven.setOnClickListener(this);
        btInvite.setOnClickListener(this);
        // hisInvite and ib_back are assigned in initView, so they are null here unless initView
        // ran first.
        hisInvite.setOnClickListener(this);
        ib_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.bt_given_card:
                if (haveNum == 0) {//没有代金券时不能赠送
                    ToastUtil.showToast(context, "还没有代金券，你可通过邀请好友获得代金券");
                } else {
                    intent = new Intent(this, SeedCardActivity.class);
                    // The next screen gets the total count, e.g. 3 for a single record whose
                    // coupon_num is 3.
                    intent.putExtra("haveNum", haveNum);
                    startActivity(intent);
                }
                break;
            case R.id.bt_invite_other:
                if (inviteDialog == null) {
                    inviteDialog = InviteDialog.newInstance();
                    inviteDialog.setShareClickListener(new InviteDialog.ShareClickListener() {
                        // Each share callback passes the same "shareAPP" key and a null extra to
                        // ShareUtils, differing only in the platform name.
                        @Override
                        public void wechatMomentsClick() {
                            //分享到微信朋友圈
                            ShareUtils.newInstance().shareToPlatform(context, WechatMoments.NAME,"shareAPP",null);
                        }

                        @Override
                        public void wechatClick() {
                            //分享到微信好友
                            ShareUtils.newInstance().shareToPlatform(context, Wechat.NAME,"shareAPP",null);
                        }

                        @Override
                        public void qqClick() {
                            //分享到QQ
                            ShareUtils.newInstance().shareToPlatform(context, QQ.NAME,"shareAPP",null);
                        }

                        @Override
                        public void qZoneClick() {
                            //分享到QQ空间
                            ShareUtils.newInstance().shareToPlatform(context, QZone.NAME,"shareAPP",null);
                        }

                        @Override
                        public void sinaClick() {
                            //分享到新浪微博
                            ShareUtils.newInstance().shareToPlatform(context, SinaWeibo.NAME,"shareAPP",null);
                        }
                    });
                }
                // Later clicks show the same dialog instance under the "inviteDialog" tag.
                inviteDialog.show(getSupportFragmentManager(), "inviteDialog");
                break;
            case R.id.ib_left_back:
                finish();
                break;
            // Matches the title bar's right button found in initView.
            case R.id.bt_title_right:
                intent = new Intent(this, HisInviteActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // When opened from a notification, the notification list is started before this screen
        // closes, so back leads there; otherwise back only finishes.
        if (isNotify) {
            NavigatManager.gotoNotifyList(context);
            finish();
        } else {
            finish();
        }
    }
    /**
     * 已获取的代金券列表
     */
    private void getHaveCardList() {
        //此处需要清除旧数据
        mTitles.clear();
        // Titles, tab entities and both totals are reset because the callbacks below append and
        // add to them; without this a reload after giving coupons would add extra titles and
        // double-count.
        mTabEntities.clear();
        haveNum = 0;
        payNum= 0;

        // The cached user id and token go with the request; it runs on an IO thread and its
        // callbacks on the main thread, so they can update views.
        mApiService.getMyCardList(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CardModel>(context, new SubscriberOnNextListener<CardModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        //请求失败或数据为空，都把已获取的卡券数量初始化为0，请求已使用卡券列表
                        mTitles.add("已赚取（" + haveNum + "）");
                        // Continuing the chain even on failure still produces two titles, so tab
                        // positions 0 and 1 exist.
                        getPayCardList();
                    }

                    @Override
                    public void onNext(CardModel cardModel) {
                        // Cleared before refilling so a reload does not append to old records.
                        haveCards.clear();
                        haveCards.addAll(cardModel.getData());
                        for (int i = 0; i < cardModel.getData().size(); i++) {
                            // Sums coupon_num across records, e.g. records with 2 and 3 give
                            // haveNum 5 and the title 已赚取（5）.
                            haveNum += Integer.valueOf(cardModel.getData().get(i).getCoupon_num());
                        }
                        adapter.notifyDataSetChanged();
                        mTitles.add("已赚取（" + haveNum + "）");
                        // The used-coupon request starts only after the earned title is added,
                        // which keeps the earned title at index 0.
                        getPayCardList();
                    }
                }));
    }
    /**
     * 已使用的卡券列表
     */
    private void getPayCardList() {
        mApiService.getMyPayCardList(PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CardModel>(context, new SubscriberOnNextListener<CardModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        //请求失败或数据为空，都把已使用的卡券数量初始化为0，把数据添加到标题
                        mTitles.add("已使用（" + payNum + "）");
                        //把标题添加到TAG
                        for (int i = 0; i < mTitles.size(); i++) {
                            // Tabs are built only here, once both titles exist; after a reset
                            // mTitles holds the earned title followed by the used title.
                            mTabEntities.add(new TabEntity(mTitles.get(i)));
                        }
                        tabLayout.setTabData(mTabEntities);
                    }

                    @Override
                    public void onNext(CardModel cardModel) {
                        for (int i = 0; i < cardModel.getData().size(); i++) {
                            // Same summing as for earned coupons; payNum was reset to 0 in
                            // getHaveCardList, the only caller of this method.
                            payNum += Integer.valueOf(cardModel.getData().get(i).getCoupon_num());
                        }
                        // Cleared before refilling so repeated loads do not stack records.
                        payCards.clear();
                        payCards.addAll(cardModel.getData());
                        mTitles.add("已使用（" + payNum + "）");
                        //把标题添加到TAG
                        for (int i = 0; i < mTitles.size(); i++) {
                            mTabEntities.add(new TabEntity(mTitles.get(i)));
                        }
                        tabLayout.setTabData(mTabEntities);
                    }
                }));
    }
    /**
     * The parameter type is Object, so every event posted while registered arrives here, on the
     * posting thread under EventBus's default thread mode; only a GivingFinishEvent triggers a
     * full reload of both lists and the tab titles.
     */
    @Subscribe
    public void onEventMainThread(Object o) {
        if (o instanceof GivingFinishEvent) { //赠送券完成
            getHaveCardList();
        }
    }
}
