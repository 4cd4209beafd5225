/*
 * Shows the merchant list in a vertical RecyclerView and lets the user toggle whether a merchant
 * is collected. initView registers with the default EventBus and builds the adapter with no rows.
 * initData attaches the adapter and calls getMerchantLists, which requests merchants for the
 * cached user id, token and cityId on an IO thread and hands the result to the adapter on the main
 * thread. A CityChangeEvent or CollectBestieEvent reloads the list, and a successful toggle posts
 * CollectBestieEvent itself, so every toggle is followed by a full reload. setListener uses
 * businessAdapter, so it must run after initView.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.WeddingBusinessModel;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingBusinessAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 介    绍:商家
 */
public class WeddingBusinessFragment extends BaseFragment {
    @Bind(R.id.rl_wedding_home)
    RecyclerView rl_wedding_home;

    /**
     * Created in initView with no data, replaced wholesale by setData on each successful load, and
     * emptied with clear when a load fails.
     */
    private WeddingBusinessAdapter businessAdapter;

    public static WeddingBusinessFragment newInstance() {
        WeddingBusinessFragment fragment = new WeddingBusinessFragment();
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.wedding_recycler_home;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // No initial rows are passed; the list only gets content when getMerchantLists delivers a
        // response.
        businessAdapter = new WeddingBusinessAdapter(context, null, R.layout.item_business_recycler);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_wedding_home.setLayoutManager(layoutManager);
        rl_wedding_home.setAdapter(businessAdapter);
        // With nested scrolling off, the RecyclerView does not send nested scroll events to a
        // scrolling parent.
        rl_wedding_home.setNestedScrollingEnabled(false);
        getMerchantLists();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCity(BaseEvent event) {
        // Every BaseEvent subtype reaches this subscriber, and only these two reload the list.
        // CollectBestieEvent is also posted by updateMerchantCollectStatus, so this fragment
        // reloads after its own toggles.
        if (event instanceof CityChangeEvent || event instanceof CollectBestieEvent) {
            getMerchantLists();
        }
    }

    @Override
    protected void setListener() {
        businessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // This global order type is read elsewhere. This screen sets 2, while
                // WeddingFragment sets 1 or 3 and WeddingCaseFragment sets 3 before their own
                // navigation.
                Constants.ORDER_TYPE = 2;
                // position indexes the adapter's current data, so the id sent is the merchant
                // shown in that row after the latest setData.
                NavigatManager.gotoBusinessDetails(context, null, businessAdapter.getData().get(position).getId(), null);
            }
        });

        businessAdapter.setCommentListener(new WeddingBusinessAdapter.CommentListener() {
            @Override
            public void commentClick(View view, String merchantId, int position, boolean isCommented) {
                // isCommented is the row's state before the tap; updateMerchantCollectStatus uses
                // it to pick the toast and the new state.
                updateMerchantCollectStatus(view, merchantId, position, isCommented);
            }
        });
    }

    public void getMerchantLists() {
        // The user id, token and selected city are all read from the PrUtils cache on each call,
        // so a city change is picked up on the next reload.
        ApiService.Factory.createApiService().getMerchantLists(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), PrUtils.getCacheData("cityId", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeddingBusinessModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed load the adapter is emptied, so the merchants of a previous
                        // city or earlier load are not left on screen.
                        businessAdapter.clear();
                    }

                    @Override
                    public void onNext(WeddingBusinessModel weddingBusinessModel) {
                        // Replaces the adapter's rows with the lists array of the response rather
                        // than appending.
                        businessAdapter.setData(weddingBusinessModel.getData().getLists());
                    }
                });
    }

    public void updateMerchantCollectStatus(final View view, final String merchantId, final int position, final boolean isCommented) {
        // The tapped view stays disabled until onCompleted or onError re-enables it, so repeated
        // taps cannot send a second toggle while one is in flight.
        view.setEnabled(false);
        ApiService.Factory.createApiService().updateMerchantCollectStatus(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        // The message follows the old state: an already collected merchant
                        // (isCommented true) gets the cancel message.
                        ToastUtil.showToast(context, isCommented ? "取消收藏成功" : "收藏成功");
                        // Flips the row locally. For example, position 2 with isCommented false
                        // becomes collected (true) without waiting for the reload.
                        businessAdapter.setCommented(position, !isCommented);
                        CollectBestieEvent collectBestieEvent = new CollectBestieEvent();
                        // Subscribers receive this event, including updateCity here, which then
                        // refetches the whole list from the server.
                        EventBus.getDefault().post(collectBestieEvent);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initView and stops event delivery to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
