/*
 * Shows the home feed as a paged list. initData checks for an app update, builds the list and its
 * footer, and asks for the first page. Pull-to-refresh and load-more both request pages through
 * getConetnDate, whose response handler parses the reply into homeMode, adds its items to list and
 * redraws the adapter. The date flag is shared by onRefresh and that handler: it tells the next
 * response to empty list first. If the user accepts an update, isVersion starts and binds
 * DownloadService, and conn hands the service the static callback and starts it.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.info.HomeMode;
import com.selbedex.administrator.dongproject.info.VersionMode;
import com.selbedex.administrator.dongproject.ui.adapter.HomeAdapter;
import com.selbedex.administrator.dongproject.utils.APPCallback;
import com.selbedex.administrator.dongproject.utils.BaseActivity;
import com.selbedex.administrator.dongproject.utils.DownloadService;
import com.selbedex.administrator.dongproject.utils.PreferenceUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsIntent;
import com.selbedex.administrator.dongproject.utils.UtilsURL;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        XRecyclerView.LoadingListener, HomeAdapter.MyItemClickListener, View.OnClickListener {

    /**
     * Set by HomeActivity$$ViewBinder from the layout ids and cleared again by its unbind.
     */
    @Bind(R.id.home_recycler)
    XRecyclerView myRecyclerView;
    @Bind(R.id.home_refrsh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.home_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    /**
     * Parts of the footer inflated in setRecycler. footText and footProgressBar show the loading
     * state, while foot_notext shows that no more items follow.
     */
    private TextView footText;
    private ProgressBar footProgressBar;
    private TextView foot_notext;


    /**
     * When true, the next successful page response clears list before adding its items and then
     * sets this back to false.
     */
    private boolean date;
    private HomeAdapter adapter;
    /**
     * Passed to HomeAdapter and changed only in place by clear and add, with notifyDataSetChanged
     * after each response.
     */
    private List<HomeMode.DataBean> list = new ArrayList<>();
    private View view;
    /**
     * Replaced by each parsed page response. onRefresh and onLoadMore read it to choose the footer
     * state and the messages.
     */
    private HomeMode homeMode = new HomeMode();

    private MyApplication app;

    private DownloadService.DownloadBinder binder;
    public static boolean isDestroy = true;// 首页销毁标志;

    /**
     * Registered with the download service's binder in onServiceConnected.
     */
    public static ICallbackResult callback = new ICallbackResult() {

        @Override
        public void OnBackResult(Object result) {
            if ("finish".equals(result)) {
            }
        }

    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    /**
     * setRecycler creates adapter, which setListensr registers a listener on, so setRecycler must
     * have run by then. The first request sends id "-1" with sort "2", the same pair onRefresh
     * sends.
     */
    @Override
    protected void initData() {

        getVersion();

        app=(MyApplication) getApplication();

        mToolbar.setTitle("懂懂婚礼");

        swipeRefreshLayout.setColorScheme(R.color.home_color);

        setRecycler();
        getConetnDate("-1", "2");

    }

    @Override
    protected void setListensr() {

        swipeRefreshLayout.setOnRefreshListener(this);
        myRecyclerView.setLoadingListener(this);
        adapter.setMyItemClickListener(this);
        fab.setOnClickListener(this);


    }

    /**
     * Inflates the footer and keeps references to its three parts. It switches off XRecyclerView's
     * own pull refresh, leaving pulls to the SwipeRefreshLayout. It then connects the adapter to
     * list and attaches the button so it reacts to the list's scrolling.
     */
    public void setRecycler() {

        view = LayoutInflater.from(context).inflate(R.layout.item_footview, null);
        footText = (TextView) view.findViewById(R.id.foot_text);
        footProgressBar = (ProgressBar) view.findViewById(R.id.foot_progress);
        foot_notext = (TextView) view.findViewById(R.id.foot_notext);
        myRecyclerView.addFootView(view);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //下拉刷新设置false
        myRecyclerView.setPullRefreshEnabled(false);
        adapter = new HomeAdapter(list, context);
        myRecyclerView.setAdapter(adapter);

        fab.attachToRecyclerView(myRecyclerView);
        fab.setColorNormal(getResources().getColor(R.color.home_color));
        fab.setColorPressed(getResources().getColor(R.color.home_color));
        fab.setColorRipple(getResources().getColor(R.color.color_zi));

    }






    @Override
    public void itemClick(View v, int position) {
        // The position is shifted down by one before indexing list, so a click reported at
        // position 1 opens the entry stored at list index 0.
        UtilsIntent.startdetail(context, list.get(position - 1).getId());

    }

    @Override
    public void onRefresh() {

        // The refresh work runs one second (1000 ms) after the pull, on a new Handler.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (MyApplication.isNetworkAvailable(context)) {

                    // Puts the footer back into its loading state, so a no-more state left by an
                    // earlier short page is cleared before the first page is asked for again.
                    foot_notext.setVisibility(View.GONE);
                    footText.setVisibility(View.VISIBLE);
                    footProgressBar.setVisibility(View.VISIBLE);
                    getConetnDate("-1", "2");
                    swipeRefreshLayout.setRefreshing(false);

                    myRecyclerView.loadMoreComplete();

                    // A null code in homeMode shows the network message and returns without
                    // changing date. Code "100" shows the success toast.
                    if (homeMode.getCode() == null) {

                        Snackbar.make(myRecyclerView, "请检查您的网络", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        swipeRefreshLayout.setRefreshing(false);
                        return;

                    } else if (homeMode.getCode().equals("100")) {

                        Toast.makeText(context, "刷新成功!", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Snackbar.make(myRecyclerView, "请检查您的网络", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    swipeRefreshLayout.setRefreshing(false);
                }

                // Reached in both the online and offline branches. The next successful page
                // response will therefore clear list before adding its items.
                date = true;

            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                if (MyApplication.isNetworkAvailable(context)) {
                    // Uses the id of the last loaded item as the starting point, with sort "1".
                    // This needs list to be non-empty, because an empty list would make the index
                    // -1.
                    getConetnDate(list.get(list.size() - 1).getId(), "1");

                    if (homeMode.getData() != null) {
                        // A page of fewer than ten items ends paging. For example, 7 items show
                        // foot_notext and hide the loading views, without calling
                        // loadMoreComplete. Ten or more items only end the current load.
                        if (homeMode.getData().size() < 10) {
                            foot_notext.setVisibility(View.VISIBLE);
                            footText.setVisibility(View.GONE);
                            footProgressBar.setVisibility(View.GONE);

                        } else {
                            myRecyclerView.loadMoreComplete();
                        }

                    }

                } else {
                    Snackbar.make(myRecyclerView, "请检查您的网络", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    myRecyclerView.loadMoreComplete();
                }
            }
        }, 1000);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab:
                // Plays the button's spring animation through UtilsApp, then jumps the list to its
                // first item.
                UtilsApp.setSpring(fab);
                myRecyclerView.scrollToPosition(0);

                break;
            default:
                break;
        }
    }

    /**
     * Sends id and sort together with the cached token. The handler below decides from the
     * response code whether items are added or a login prompt is shown.
     */
    public void getConetnDate(String id, String sort) {
        UtilsApp.getHomeDeta(id, PreferenceUtils.GetCachedToken(context), sort).build().execute(new APPCallback() {
            @Override
            public void onResponse(String response) {

                // Set by onRefresh, so only the response after a refresh replaces the old entries
                // rather than being appended.
                if (date == true) {
                    list.clear();
                    date = false;
                }
                homeMode = new Gson().fromJson(response, HomeMode.class);

                if (homeMode.getCode().equals("100")) {

                    // Items are appended in the order the response lists them.
                    for (int i = 0; i < homeMode.getData().size(); i++) {

                        list.add(homeMode.getData().get(i));
                    }

                }else if(homeMode.getCode().equals("102")){

                    // Code "102" offers a login action. Tapping it opens login and finishes this
                    // activity.
                    Snackbar.make(myRecyclerView, "登录超时请重新登录", Snackbar.LENGTH_LONG)
                            .setAction("重新登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtilsIntent.startLogin(context);
                                    finish();
                                }
                            }).show();
                    // view is the footer inflated in setRecycler. It is hidden so no loading
                    // indicator stays on screen.
                    view.setVisibility(View.GONE);
                    myRecyclerView.loadMoreComplete();
                }
                // Runs for every parsed response, including codes other than "100" and "102".
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A failed refresh keeps the list, so the next page is added to it.
                date = false;
            }

            @Override
            public View getView() {

                return mToolbar;
            }

        });

    }

    /**
     * Asks for version information and offers an update dialog depending on the parsed code and
     * is_update values.
     */
    public void getVersion() {


        UtilsApp.getVersion("12", context).build().execute(new APPCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("返回的数据", response);

                final VersionMode versionMode = new Gson().fromJson(response, VersionMode.class);

                if ((!versionMode.getCode().equals("0") || !versionMode.getCode().equals("100"))
                        && versionMode.getIs_update().equals("1")) {

                    // Together with the outer test, the dialog appears only when code is "100" and
                    // is_update is "1". For example, code "0" with is_update "1" passes the outer
                    // test but shows nothing.
                    if (versionMode.getCode().equals("100")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("版本提示");
                        builder.setMessage("检测到有新版本是否更新？");
                        builder.setIcon(R.mipmap.logo);
                        // Accepting joins UtilsURL.HEAD with the returned path and hands the full
                        // address to isVersion.
                        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //安装新的apk
                                isVersion(UtilsURL.HEAD + versionMode.getPath());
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

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A failed version request also ends any load-more that is in progress on the
                // list.
                myRecyclerView.loadMoreComplete();
            }

            @Override
            public View getView() {

                return mToolbar;
            }


        });
    }


    /**
     * Marks the app as downloading, then both starts and binds DownloadService with the address in
     * the "downloadUrl" extra. The started service keeps running after unbinding. BIND_AUTO_CREATE
     * delivers the binder to conn.
     */
    public void isVersion(String path) {

        app.setDownload(true);
        if (isDestroy == true && app.isDownload() == true) {

            Bundle mbundle = new Bundle();
            mbundle.putString("downloadUrl", path);
            Intent it = new Intent(context, DownloadService.class);
            it.putExtras(mbundle);
            startService(it);
            bindService(it, conn, BIND_AUTO_CREATE);

        }
    }


    public interface ICallbackResult {
        void OnBackResult(Object result);
    }

    /**
     * Mirrors the binding state into app's flag. On connect, the static callback is added before
     * start is called on the binder.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            app.setBinded (false);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (DownloadService.DownloadBinder) service;
            app.setBinded(true);
            binder.addCallback(callback);
            binder.start();
        }
    };


}
