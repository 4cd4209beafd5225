/*
 * Home tab: a pull-to-refresh list of cases for the cached city, headed by banners, images and
 * channels. All four lists are shared with one HomeListAdapter. initData checks the app version,
 * reads the city from the cache, builds the adapter over the lists, then requests banners, header
 * data and page 1. Each response fills its list on the main thread and notifies the adapter. page
 * and isRefresh decide whether a list response replaces or extends dataList. Pull-down, reload, a
 * city change and a collect event each reset both. A version response with is_update 1 shows an
 * UpdateDialog whose listener starts the APK download.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.ChannelModel;
import com.selbedex.administrator.dongproject.model.HomeBannerModel;
import com.selbedex.administrator.dongproject.model.HomeImgModel;
import com.selbedex.administrator.dongproject.model.HomeListModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.model.VersionMode;
import com.selbedex.administrator.dongproject.ui.activity.MainActivity;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.HomeListAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.UpdateDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.ApkUpdateUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragemnt extends BaseFragment implements View.OnClickListener, BaseAdapter.MyItemClickListener {

    @Bind(R.id.toolbar_home)
    CToolBar toolBar;
    @Bind(R.id.home_recycler)
    PullToRefreshRecyclerView homeRecycle;
    @Bind(R.id.networke_layout)
    RelativeLayout networke_layout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;

    /**
     * The adapter holds this same list (it is passed in at construction), so it is changed in
     * place and the adapter is notified afterwards.
     */
    private List<HomeModel> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private HomeListAdapter adapter;
    private ArrayList<ChannelModel> hotContentList = new ArrayList<>();
    private List<HomeImgModel> images = new ArrayList<>();
    private List<HomeBannerModel> bannerModelList = new ArrayList<>();
    /**
     * Comes from the cache in initData or from a CityChangeEvent; getData makes no request while
     * it is null or empty.
     */
    private String cityId;//城市id
    /**
     * The page number of the latest list request. Pull-up raises it, a failed request lowers it
     * (never below 1), and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * When true, the next successful list response clears dataList before appending and then turns
     * the flag off. It starts true so the first page replaces rather than appends.
     */
    private boolean isRefresh = true;
    private BaseDataModel baseDataModel;

    /**
     * Swaps the list for the offline layout and makes the reload button retry only when the
     * network is available.
     */
    @Override
    protected void nowork() {

        homeRecycle.setVisibility(View.GONE);
        networke_layout.setVisibility(View.VISIBLE);


        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isOnLine = MyApplication.isNetworkAvailable(context);

                // The banner, header and first list page requests are made again on reload.
                if (isOnLine) {
                    setBanner();
                    getHeadData();
                    isRefresh = true;
                    page = 1;
                    getData(page);
                    // The list is shown again as soon as the requests are sent, before any of them
                    // answers.
                    homeRecycle.setVisibility(View.VISIBLE);
                    networke_layout.setVisibility(View.GONE);
                } else
                    UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so events reach the fragment only while it exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragemnt");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragemnt");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        toolBar.setOnRightButtonClickListener(new CToolBar.OnRightButtonClickListener() {
            @Override
            public void onClick() {
                // The context is cast to MainActivity, so this fragment must be hosted by it; the
                // notification list opens only when checkLogin returns true.
                if (((MainActivity) context).checkLogin()) {
                    NavigatManager.gotoNotifyList(context);
                }
            }
        });
        toolBar.setOnLeftTextClickListener(new CToolBar.OnButtonClickListener() {
            @Override
            public void onClick() {
                NavigatManager.gotoSelectCity(context);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_tabhome;
    }


    @Override
    public void itemClick(View v, int position) {
        // One is subtracted from the adapter position before indexing dataList, so adapter
        // position 1 opens dataList item 0.
        NavigatManager.gotoWeddingDetail(context, dataList.get(position - 1).getCase_id());

    }

    @Override
    protected void initData() {
        // The version check is sent first, independently of the list requests.
        getVersion();
        //先从缓存里获取
        cityId = PrUtils.getCacheData("cityId", MyApplication.getContext());
        String cityName = PrUtils.getCacheData("cityName", context);
        if (cityName != null && !cityName.isEmpty()) {
            toolBar.setLeftText(cityName);
        } else {
            toolBar.setLeftText(R.string.un_location);
        }
        // Its result arrives through the main-thread scheduler after initData returns, by which
        // time the adapter it notifies has been created below.
        setBanner();
        recyclerView = homeRecycle.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeListAdapter(getActivity(), images, hotContentList, dataList, bannerModelList);
        adapter.setMyItemClickListener(this);
        // Items slide in from the left with an overshoot tension of 1.
        recyclerView.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        recyclerView.setAdapter(adapter);


        getHeadData();
        getData(page);

        homeRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                // The list is emptied and redrawn at once, before the page 1 response arrives.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Appends the next page; the counter is stepped back if the request fails.
                page++;
                getData(page);
            }
        });
    }


    private void getData(int page) {
        // Without a city there is no request, so none of the callbacks below run.
        if (cityId == null || cityId.isEmpty()) {
            return;
        }
        ApiService.Factory.createApiService().getHomeDataV2(MyApplication.getUserToken(), "", cityId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<HomeListModel>>(context) {
                    @Override
                    public void onCompleted() {
                        homeRecycle.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        homeRecycle.onRefreshComplete();
                        // Undoes the pull-up increment: a failed request for page 3 leaves page at
                        // 2, so the next pull-up asks for page 3 again. Page 1 is never lowered.
                        if (HomeFragemnt.this.page > 1) {
                            HomeFragemnt.this.page--;
                        }
                    }

                    @Override
                    public void onNext(BaseDataModel<HomeListModel> homeModeBaseListModel) {
                        baseDataModel = homeModeBaseListModel;
                        //刷新的时候清除数据
                        if (isRefresh) {
                            dataList.clear();
                            // Clearing the flag here makes every later page append to the list
                            // instead of replacing it.
                            isRefresh = false;
                            adapter.notifyDataSetChanged();
                        }

                        // An empty or null page adds nothing.
                        if (homeModeBaseListModel.getData().getList() != null && homeModeBaseListModel.getData().getList().size() > 0) {
                            dataList.addAll(homeModeBaseListModel.getData().getList());
                            // The adapter is given the full accumulated list, not only the new
                            // page.
                            adapter.update(dataList);
                        }
                    }
                });

    }


    private void getHeadData() {
        ApiService.Factory.createApiService().getHomeImg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<HomeImgModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseListModel<HomeImgModel> baseModel) {
                        // Images are appended to the shared list without clearing it first, and
                        // the adapter is notified before the addAll runs.
                        if (baseModel.getData() != null) {
                            adapter.notifyDataSetChanged();
                            images.addAll(baseModel.getData());
                        }
                    }
                });
        ApiService.Factory.createApiService().getHomeChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<ChannelModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseListModel<ChannelModel> channelModelBaseChannelModel) {
                        if (channelModelBaseChannelModel.getData() != null) {
                            // Channels are also appended without clearing, then the adapter is
                            // notified.
                            hotContentList.addAll(channelModelBaseChannelModel.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(BaseEvent param) {
        if (param instanceof CityChangeEvent) {
            CityChangeEvent locationEvent = (CityChangeEvent) param;
            toolBar.setLeftText(locationEvent.getCityName());
            cityId = locationEvent.getCityId();
            isRefresh = true;
            page = 1;
            getData(page);
        } else if (param instanceof CollectWeddingCaseEvent) {
            isRefresh = true;
            page = 1;
            getData(page);

        }

    }

    private void setBanner() {
        ApiService.Factory.createApiService().getHomeBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<HomeBannerModel>>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseListModel<HomeBannerModel> homeBannerModelBaseListModel) {
                        // Unlike images and channels, banners are replaced on each call. The
                        // adapter is notified even when the data is null, so the cleared list is
                        // shown.
                        bannerModelList.clear();
                        if (homeBannerModelBaseListModel.getData() != null) {
                            bannerModelList.addAll(homeBannerModelBaseListModel.getData());
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Handles two view ids, the city picker and the notification list.
        switch (v.getId()) {
            case R.id.setting_city:

                NavigatManager.gotoSelectCity(context);
                break;
            case R.id.wedding_notify:
                NavigatManager.gotoNotifyList(context);
                break;
        }
    }

    public void getVersion() {
        // The channel comes from the manifest meta-data named UMENG_CHANNEL and is sent together
        // with the installed version.
        String channel = Common.getMetaData(context, "UMENG_CHANNEL");
        ApiService.Factory.createApiService().checkVersion(channel, "1", UtilsApp.getVersion(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<VersionMode>>(context) {
                    @Override
                    public void onNext(BaseDataModel<VersionMode> baseDataModel) {
                        VersionMode versionMode = baseDataModel.getData();
                        // The dialog appears only for a non-null response whose is_update equals
                        // 1. The update listener is attached right after show.
                        if (versionMode != null && versionMode.getIs_update() == 1) {
                            UpdateDialog updateDialog = UpdateDialog.newInstance(versionMode.getPath(), versionMode.getVersionDesc(), versionMode.getVersionName());
                            updateDialog.show(getChildFragmentManager(), UpdateDialog.class.getName());
                            updateDialog.addOnUpdateListener(new UpdateListener());
                        }
                    }
                });
    }

    /**
     * Forwards the URL chosen in the update dialog to update.
     */
    class UpdateListener implements com.selbedex.administrator.dongproject.ui.dialog.UpdateDialog.OnUpdateListener {

        @Override
        public void onUpdate(String url) {
            update(url);
        }
    }

    public void update(String path) {
        // 判断是否下载管理器是否可用
        if (!canDownloadState()) {
            Toast.makeText(context, "下载服务不可用,请您启用", Toast.LENGTH_SHORT).show();
            showDownloadSetting();
        } else {
            ApkUpdateUtils.download(context, path,
                    getResources().getString(R.string.app_name));
        }
    }

    /**
     * 跳转到设置-》应用界面
     */
    private void showDownloadSetting() {
        // Opens the application details screen for the downloads provider package, so the user can
        // re-enable it.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // Starting the activity only when something resolves the intent avoids an
        // ActivityNotFoundException.
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    /**
     * 查看该意图是否有效
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Any activity that matches with MATCH_DEFAULT_ONLY counts as available.
        return list.size() > 0;
    }

    /**
     * 判断下载管理器是否可用
     */
    private boolean canDownloadState() {
        try {
            int state = context.getPackageManager()
                    .getApplicationEnabledSetting(
                            "com.android.providers.downloads");
            // Any of the three disabled states means unavailable. The default and enabled states
            // return true.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unhandled by this fragment.
        return false;
    }
}
