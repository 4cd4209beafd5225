/*
 * Shows the featured case list with paging, refresh and collect counts, and checks for a newer app
 * version on start. initData registers for EventBus, runs the version check, builds the list and
 * adapter, and requests the first page with "-1". Refresh repeats that request and flags the next
 * response to replace the list, while load-more requests the cases after the last case id.
 * FirstEvent posts update one row's collect flag and count in place. If the user accepts an
 * update, a DownloadService is started and bound with the download path, and its binder gets a
 * callback and is told to start.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.HomeMode;
import com.selbedex.administrator.dongproject.model.VersionMode;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.HomeAdapter;
import com.selbedex.administrator.dongproject.utils.DownloadService;
import com.selbedex.administrator.dongproject.utils.FirstEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsIntent;
import com.selbedex.administrator.dongproject.utils.UtilsURL;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 精华
 */

public class TabDelicacyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecyclerView.LoadingListener, BaseAdapter.MyItemClickListener, View.OnClickListener {
    @Bind(R.id.home_recycler)
    XRecyclerView myRecyclerView;
    @Bind(R.id.home_refrsh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    /**
     * Shared by reference with homeadapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<HomeMode.DataBean> list = new ArrayList<>();
    /**
     * Holds the last parsed page; onLoadMore reads its data_is_next flag.
     */
    private HomeMode homeMode;
    private HomeAdapter homeadapter;
    /**
     * Defaults to false, so unlike ChannelFragment the first response appends to the empty list;
     * onRefresh sets it true so that the next response clears the list first.
     */
    private boolean date;//刷新判定
    /**
     * Set in initData; isVersion and conn use it to record the download and bind state.
     */
    private MyApplication app;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听收藏按钮事件
     *
     * @param event
     */
    @Subscribe
    public void onFirstEvent(FirstEvent event) {
        // The event position is used directly as the list index, because itemClick already sends
        // position - 1.
        if (event.getName().equals("TabDelicacyFragment")) {
            // collect_num is stored as text, so "5" becomes "6" on collect and "4" on uncollect.
            // It must hold a decimal integer, or Integer.valueOf throws NumberFormatException.
            if (event.isIscollcet()) {//如果为true，收藏+1
                list.get(event.getPosition()).setIs_collect(1);
                list.get(event.getPosition()).setCollect_num((Integer.valueOf(list.get(event.getPosition()).getCollect_num()) + 1) + "");
            } else {//否则-1
                list.get(event.getPosition()).setIs_collect(0);
                list.get(event.getPosition()).setCollect_num((Integer.valueOf(list.get(event.getPosition()).getCollect_num()) - 1) + "");
            }
            homeadapter.notifyDataSetChanged();
            Log.e("来把宝贝", "我走的是：+++TabDelicacyFragment(1)");
        }
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);//下拉刷新
        myRecyclerView.setLoadingListener(this);//加载更多
        // homeadapter is assigned only in setRecycler, so this line needs initData to have run
        // first.
        homeadapter.setMyItemClickListener(this);
        fab.setOnClickListener(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.frgament_wedding;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Runs on its own, apart from the list request; its error handler also resets the
        // load-more footer.
        getVersion();//版本检查
        // Must be set before the user can accept an update, since isVersion and conn both use app.
        app = (MyApplication) getActivity().getApplication();
        swipeRefreshLayout.setColorSchemeResources(R.color.home_color);
        setRecycler();
        getConetnDate("-1");//请求数据
    }

    /**
     * 设置列表
     */
    public void setRecycler() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        myRecyclerView.setPullRefreshEnabled(false);//关闭下拉刷新
        homeadapter = new HomeAdapter(list, context);//普通布局数据源
        myRecyclerView.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        myRecyclerView.setAdapter(homeadapter);
        fab.attachToRecyclerView(myRecyclerView);
        fab.setColorRipple(getResources().getColor(R.color.white));//设置浮动按钮的颜色
        fab.setColorNormal(getResources().getColor(R.color.bosmo));//设置浮动按钮的颜色
        fab.setColorPressed(getResources().getColor(R.color.bosmo));//设置浮动按钮的颜色
        fab.setShadow(false);
    }

    /**
     * 列表点击事件
     *
     * @param v
     * @param position
     */
    @Override
    public void itemClick(View v, int position) {
        //按案例类型跳转详情
        if (list.get(position - 1).getCase_type().equals("1")) {
            // Case type "1" opens the detail with "1", and any other type opens it with "2".
            // Position 4 reads list index 3 and sends "3", the index that onFirstEvent later uses.
            UtilsIntent.startdetail(context, list.get(position - 1).getCase_id(), "1", position - 1 + "", "TabDelicacyFragment");
        } else {
            UtilsIntent.startdetail(context, list.get(position - 1).getCase_id(), "2", position - 1 + "", "TabDelicacyFragment");
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        //延迟一秒刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posts the string "Refresh" on the default EventBus before reloading, so that
                // subscribers to String events receive it.
                EventBus.getDefault().post("Refresh");
                if (swipeRefreshLayout != null) {
                    getConetnDate("-1");//传值是：从最新数据开始刷新
                    // Set after the request is sent but read in onResponse, so this reply clears
                    // the list before page one is added.
                    date = true;//调用数据清空list
                    myRecyclerView.setNoMore(false);
                    myRecyclerView.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);//刷新结束
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Runs at once, with no delay, unlike in ChannelFragment. The list must be non-empty, and
        // the data_is_next check reads the previous response because this request replies later.
        getConetnDate(list.get(list.size() - 1).getCase_id());//传入list中最后一条模型的情况id来进行更多的请求
        if (homeMode.getData_is_next() == 0) {
            myRecyclerView.noMoreLoading();//没有更多的数据啦
        } else {
            myRecyclerView.loadMoreComplete();//加载完成
        }
    }

    /**
     * 请求数据
     *
     * @param id
     */
    public void getConetnDate(String id) {
        UtilsApp.getHomeDeta(PrUtils.getCacheData("token", context), id, "1").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                UtilsApp.setSnackbar(context, "请检查您的网络");
                // A failed refresh keeps the list, so the next page is added to it.
                date = false;
            }

            @Override
            public void onResponse(String response) {
                Log.i("数据返回", response);
                // On a refresh the old rows are dropped once, then the flag is reset so that later
                // load-more pages append.
                if (date == true) {
                    list.clear();//清空list
                    date = false;
                    myRecyclerView.loadMoreComplete();
                }
                homeMode = new Gson().fromJson(response, HomeMode.class);
                // Code 100 appends every case of the page and code 102 redirects to login. Any
                // other code adds nothing, but the adapter is still notified.
                if (homeMode.getCode() == 100) {
                    for (int i = 0; i < homeMode.getData().size(); i++) {
                        list.add(homeMode.getData().get(i));
                    }
                } else if (homeMode.getCode() == 102) {
                    UtilsIntent.startLoginFinish((Activity) context);//重新登陆
                    Toast.makeText(context, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                    myRecyclerView.loadMoreComplete();
                }
                homeadapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 版本检查
     */
    public void getVersion() {
        // The "9" argument is passed as given, and the reply is parsed into VersionMode.
        UtilsApp.getVersion("9", context).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                Log.e("版本检查", response);
                VersionMode versionMode = new Gson().fromJson(response, VersionMode.class);
                // The dialog appears only when is_update is 1 and code is the string "100"; any
                // other reply is ignored without a message.
                if (versionMode != null && versionMode.getIs_update() == 1 && versionMode.getCode().equals("100")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("版本提示");
                    builder.setMessage("检测到有新版本是否更新？");
                    builder.setIcon(R.mipmap.logo);
                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Builds the full URL by putting UtilsURL.HEAD in front of the
                            // returned path, and starts the download before closing the dialog.
                            isVersion(UtilsURL.HEAD + versionMode.getPath());//下载
                            dialog.dismiss();
                        }
                    }).setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                UtilsApp.setSnackbar(context, "请检查您的网络");
                // A failed version check also resets the load-more footer on the list.
                myRecyclerView.loadMoreComplete();
            }
        });
    }

    private DownloadService.DownloadBinder binder;

    /**
     * 启动下载服务
     */
    public void isVersion(String path) {
        // The download flag is set true just before it is tested, so only isDestroy decides
        // whether the service starts.
        app.setDownload(true);
        if (isDestroy && app.isDownload()) {
            //启动服务
            Bundle mbundle = new Bundle();
            // The URL travels in the intent extras under the "downloadUrl" key.
            mbundle.putString("downloadUrl", path);
            Intent it = new Intent(context, DownloadService.class);
            it.putExtras(mbundle);
            // The service is both started and bound: starting lets it keep running on its own, and
            // binding hands its binder to conn.
            getActivity().startService(it);
            //绑定服务
            context.bindService(it, conn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Receives the binder once bindService connects, and copies the bound state into app.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            app.setBinded(false);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs the service to return a DownloadService.DownloadBinder from onBind,
            // or it throws ClassCastException.
            binder = (DownloadService.DownloadBinder) service;
            app.setBinded(true);
            binder.addCallback(callback);
            binder.start();
        }
    };
    /**
     * Static, so every instance shares it; isVersion starts the download only while it is true,
     * and it starts out true.
     */
    public static boolean isDestroy = true;
    //下载回调
    public static ICallbackResult callback = new ICallbackResult() {
        @Override
        public void OnBackResult(Object result) {
            if ("finish".equals(result)) {
            }
        }
    };

    /**
     * Type passed to the binder's addCallback; OnBackResult receives an untyped result object.
     */
    public interface ICallbackResult {
        void OnBackResult(Object result);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the fab id is handled: setSpring is applied to the button, then the list jumps
            // to its first row.
            case R.id.fab:
                UtilsApp.setSpring(fab);//设置阻尼
                myRecyclerView.scrollToPosition(0);//滚动到第一项
                break;
        }
    }
}
