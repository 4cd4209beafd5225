/*
 * Shows home data as a vertical list and reloads it whenever a city-change or wedding-case
 * collection event arrives on the default EventBus. The fragment registers with the bus in
 * onCreate and unregisters in onDestroy, so events only trigger reloads between those calls.
 * initData sets up the adapter and layout manager before the first getHomeData call, which fetches
 * on an IO thread and delivers on the main thread. The image from the first successful response is
 * posted once as a WeddingImage event, and later responses only replace the adapter data.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.model.HomeDataModel;
import com.selbedex.administrator.dongproject.model.WeddingImage;
import com.selbedex.administrator.dongproject.ui.adapter.WeddingRecyclerAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeddingRecyclerFragment extends BaseFragment {

    @Bind(R.id.rl_wedding_home) RecyclerView rl_wedding_home;

    private WeddingRecyclerAdapter weddingAdapter;
    /**
     * Cleared after the first successful response, so the WeddingImage event is posted once per
     * fragment instance even though getHomeData runs again on each qualifying event.
     */
    private boolean isFirst = true;// 是否是第一次请求

    public static WeddingRecyclerFragment newInstance() {
        Bundle args = new Bundle();
        WeddingRecyclerFragment fragment = new WeddingRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override protected int getLayoutID() {
        return R.layout.wedding_recycler_home;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override protected void initData() {
        // The adapter starts empty, and onNext fills it through setData when the request answers.
        weddingAdapter = new WeddingRecyclerAdapter(context, null, null);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rl_wedding_home.setLayoutManager(llm);
        rl_wedding_home.setAdapter(weddingAdapter);

        // With nested scrolling off, the list does not pass its scrolls on to a scrolling parent.
        rl_wedding_home.setNestedScrollingEnabled(false);
        getHomeData();
    }

    /**
     * 联网获取homedata
     */
    public void getHomeData() {
        // User id, token and city id are read from the cache on every call, so a reload after a
        // city change sends the new city id.
        ApiService.Factory.createApiService()
            .getHomeData(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),
                PrUtils.getCacheData("cityId", context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<HomeDataModel>(context) {
                @Override public void onCompleted() {
                    super.onCompleted();
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override public void onNext(HomeDataModel homeDataModel) {
                    // Each response replaces the whole list content, while the image is forwarded
                    // only on the first response.
                    weddingAdapter.setData(homeDataModel.getData());
                    if (isFirst) {
                        isFirst = false;
                        EventBus.getDefault().post(new WeddingImage(homeDataModel.getImg()));// 第一次请求:发送通知
                    }
                }
            });
    }

    /**
     * No threadMode is given, so this runs on the thread that posted the event, whatever the
     * method name says.
     */
    @Subscribe public void onEventMainThread(BaseEvent event) {
        // Other BaseEvent subtypes are ignored, and both accepted events reload the full home
        // data.
        if (event instanceof CityChangeEvent || event instanceof CollectWeddingCaseEvent) {// 当城市发生变化,或者收藏婚嫁案例，重新请求数据
            getHomeData();
        }
    }
}
