/*
 * Shows a second category of server items in a paged list, with swipe-to-refresh and load-more.
 * getConetnDate asks for the page after a case id, with "-1" for the first. Its callback parses
 * the reply into homeMode and appends items to list, which HomeAdapter shares and renders. A
 * pending refresh, marked by date, makes the next response clear the list first. EventBus
 * registration runs from initData to onDestroy. While registered, FirstEvent messages named for
 * this fragment change an item's collect state and count at the index itemClick handed to the
 * detail screen.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.HomeMode;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.HomeAdapter;
import com.selbedex.administrator.dongproject.utils.FirstEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsIntent;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaboutdoorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecyclerView.LoadingListener, BaseAdapter.MyItemClickListener, View.OnClickListener {
    @Bind(R.id.home_recycler)
    XRecyclerView myRecyclerView;
    @Bind(R.id.home_refrsh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.fab)
    FloatingActionButton fab;


    /**
     * Built in setRecycler; setListener uses it, so setRecycler must run first.
     */
    private HomeAdapter adapter;
    /**
     * The adapter holds this same list, so edits here plus notifyDataSetChanged update the screen.
     */
    private List<HomeMode.DataBean> list = new ArrayList<>();
    private HomeMode homeMode;
    /**
     * True from a refresh until its response is handled, making that response replace the list; an
     * error also clears it.
     */
    private boolean date;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOutEvent(FirstEvent event) {
        // Filters out events addressed to the other tab, which listens for the same event type.
        if (event.getName().equals("TaboutdoorFragment")) {
            // The count string is parsed, changed by one and stored back, e.g. "3" becomes "4" on
            // collect, "2" on uncollect.
            if (event.isIscollcet()) {
                list.get(event.getPosition()).setIs_collect(1);
                list.get(event.getPosition()).setCollect_num((Integer.valueOf(list.get(event.getPosition()).getCollect_num()) + 1) + "");
            } else {
                list.get(event.getPosition()).setIs_collect(0);
                list.get(event.getPosition()).setCollect_num((Integer.valueOf(list.get(event.getPosition()).getCollect_num()) - 1) + "");

            }
            adapter.notifyDataSetChanged();
            Log.e("来把宝贝", "我走的是：+++TaboutdoorFragment(3)");
        }

    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        myRecyclerView.setLoadingListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        myRecyclerView.setLoadingListener(this);
        adapter.setMyItemClickListener(this);
        fab.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.frgament_wedding;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.home_color);
        setRecycler();
        getConetnDate("-1");

    }


    @Override
    public void onLoadMore() {
        // The last item's case_id is the cursor for the next page, so an empty list loads nothing.
        // The check below reads homeMode from the last handled response, not from this request.
        if (list.isEmpty()) {
            myRecyclerView.loadMoreComplete();
            return;
        }
        getConetnDate(list.get(list.size() - 1).getCase_id());
        if (homeMode.getData_is_next() == 0) {
            myRecyclerView.noMoreLoading();
        } else {
            myRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void itemClick(View v, int position) {

        // The list index is the click position minus one, e.g. position 3 reads list.get(2) and
        // sends "2". Type "1" passes "1", every other type passes "2".
        if (list.get(position - 1).getCase_type().equals("1")) {
            UtilsIntent.startdetail(context, list.get(position - 1).getCase_id(), "1", position - 1 + "", "TaboutdoorFragment");
        } else {
            UtilsIntent.startdetail(context, list.get(position - 1).getCase_id(), "2", position - 1 + "", "TaboutdoorFragment");

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                UtilsApp.setSpring(fab);

                myRecyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Deferred by 1000 ms; swipeRefreshLayout is null if the views were unbound meanwhile, and
        // then nothing runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    getConetnDate("-1");
                    date = true;
                    // Undoes a previous noMoreLoading so paging works again after the reload.
                    myRecyclerView.setNoMore(false);
                    myRecyclerView.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        }, 1000);
    }

    public void setRecycler() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Refresh comes from the SwipeRefreshLayout, so the list's built-in pull refresh stays
        // off.
        myRecyclerView.setPullRefreshEnabled(false);
        adapter = new HomeAdapter(list, context);
        myRecyclerView.setAdapter(adapter);
        fab.attachToRecyclerView(myRecyclerView);
        fab.setColorRipple(getResources().getColor(R.color.white));
        fab.setColorNormal(getResources().getColor(R.color.bosmo));
        fab.setColorPressed(getResources().getColor(R.color.bosmo));
        fab.setShadow(false);
    }

    /**
     * 获取首页数据
     */

    public void getConetnDate(String id) {

        // Same request as the sibling tab except the category argument "3"; id is the paging
        // cursor.
        UtilsApp.getHomeDeta(PrUtils.getCacheData("token", context), id, "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The list is left unchanged; after a failed refresh the next page is
                        // added to it.
                        UtilsApp.setSnackbar(context, "请检查您的网络");
                        date = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("数据返回", response);
                        // A late reply after unbinding finds null views and is dropped.
                        if (myRecyclerView == null) {
                            return;
                        }
                        if (date) {
                            list.clear();
                            date = false;
                            myRecyclerView.loadMoreComplete();
                        }
                        homeMode = new Gson().fromJson(response, HomeMode.class);
                        // 100 appends the returned items, 102 opens login with a toast, other
                        // codes keep the list unchanged but still refresh the adapter.
                        if (homeMode.getCode() == 100) {
                            for (int i = 0; i < homeMode.getData().size(); i++) {
                                list.add(homeMode.getData().get(i));
                            }
                        } else if (homeMode.getCode() == 102) {
                            UtilsIntent.startLoginFinish((Activity) context);
                            Toast.makeText(context, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                            myRecyclerView.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }


                });

    }

}
