/*
 * Shows the channel list in a paged XRecyclerView, filled from a network request keyed by channel
 * id. initData registers for EventBus, builds the list and adapter, then requests the first page
 * with "-1". Swipe refresh asks for "-1" again and sets a flag so that the next response replaces
 * the list; load-more asks for the channels after the last one held. Responses are parsed with
 * Gson and appended on code 100, while code 102 sends the user to login. FirstEvent posts remove
 * channels that are no longer collected, and the floating button scrolls back to the top.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.MCChannelModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.MCChannelAdapter;
import com.selbedex.administrator.dongproject.utils.FirstEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsIntent;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 频道
 */

public class ChannelFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, XRecyclerView.LoadingListener, BaseAdapter.MyItemClickListener, View.OnClickListener {
    @Bind(R.id.channel_refrsh)
    SwipeRefreshLayout channel_refrsh;//下拉刷新
    @Bind(R.id.channel_recycler)
    XRecyclerView channel_recycler;//列表
    @Bind(R.id.channel_fab)
    FloatingActionButton channel_fab;//滑倒顶部
    /**
     * Created in setRecycler around list, so the adapter and this fragment read the same list
     * object.
     */
    MCChannelAdapter mcchanneladapter;//普通Adapter
    /**
     * Shared by reference with mcchanneladapter, so every add, clear or remove here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MCChannelModel.DataChannelBean> list = new ArrayList<>();//数据源
    /**
     * Holds the last parsed response; onLoadMore reads its data_is_next flag, and it stays null
     * until the first response is parsed.
     */
    MCChannelModel mcchannelmodel;//频道数据
    /**
     * Starts true so the first response also clears the list; onResponse resets it to false once
     * it has cleared.
     */
    Boolean date = true;//加载更多的时候依旧会刷新数据，设这个判定刷新时不加载更多数据

    @Override
    protected void setListener() {
        channel_refrsh.setOnRefreshListener(this);
        channel_recycler.setLoadingListener(this);
        channel_fab.setOnClickListener(this);
        // mcchanneladapter is assigned only in setRecycler, so this line throws
        // NullPointerException if it runs before initData.
        mcchanneladapter.setMyItemClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_channel;
    }


    @Override
    protected void initData() {
        // Undone in onDestroy; without this registration setcollect never receives FirstEvent
        // posts.
        EventBus.getDefault().register(this);
        channel_refrsh.setColorSchemeResources(R.color.home_color);//下拉刷新颜色
        setRecycler();
        getConetnDate("-1");//请求接口
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        //延迟一秒加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Needs a non-empty list, since get(size - 1) on an empty list throws
                // IndexOutOfBoundsException. The data_is_next check below reads the model from the
                // previous response, because this request's reply is handled later in onResponse.
                getConetnDate(list.get(list.size() - 1).getChannel_id());//传入list中最后一条模型的情况id来进行更多的请求
                // A data_is_next of 0 marks the last page and switches the footer to its no-more
                // state; any other value only ends the current loading state.
                if (mcchannelmodel.getData_is_next() == 0) {
                    channel_recycler.noMoreLoading();//没有更多的数据啦
                } else {
                    channel_recycler.loadMoreComplete();//加载完成
                }
            }
        }, 1000);
    }

    /**
     * 列表每一项的点击事件
     */
    @Override
    public void itemClick(View v, int position) {
        // Adapter positions run one ahead of list indices, so position 3 reads list index 2. The
        // raw position 3 is passed on as text, and setcollect subtracts 1 again before it removes
        // a row.
        UtilsIntent.startchannel(context, list.get(position - 1).getChannel_id(), position + "", "ChannelFragment");
    }

    /**
     * 刷新加载
     */
    @Override
    public void onRefresh() {
        //延迟一秒刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the refresh if unbind has cleared the bound views before the one-second
                // delay ends.
                if (channel_refrsh != null) {
                    getConetnDate("-1");//传值是：从最新数据开始刷新
                    // Set after the request is sent but read only in onResponse, so the reply to
                    // this request clears the list before page one is added.
                    date = true;//调用数据清空list
                    // Clears a no-more state left by an earlier last page, so load-more works
                    // again after a refresh.
                    channel_recycler.setNoMore(false);
                    channel_recycler.loadMoreComplete();
                    channel_refrsh.setRefreshing(false);//刷新结束
                }
            }
        }, 1000);
    }

    /**
     * 滑动到顶部
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.channel_fab:
                UtilsApp.setSpring(channel_fab);//设置阻尼
                channel_recycler.scrollToPosition(0);//滚动到第一项
                break;
        }
    }

    /**
     * 设置列表
     */
    public void setRecycler() {
        channel_recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        channel_recycler.setPullRefreshEnabled(false);//下拉有关
        mcchanneladapter = new MCChannelAdapter(list, context);//普通布局数据源
        channel_recycler.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        channel_recycler.setAdapter(mcchanneladapter);//绑定adapter
        channel_fab.attachToRecyclerView(channel_recycler);//绑定recycler
        channel_fab.setColorRipple(getResources().getColor(R.color.white));//设置浮动按钮的颜色
        channel_fab.setColorNormal(getResources().getColor(R.color.bosmo));//设置浮动按钮的颜色
        channel_fab.setColorPressed(getResources().getColor(R.color.bosmo));//设置浮动按钮的颜色
        channel_fab.setShadow(false);
    }

    /***
     * 请求频道数据
     * @param id 传入的id 获取大于它的
     */
    public void getConetnDate(String id) {
        // The request runs asynchronously, so list changes only inside the callbacks below and
        // never when this method returns.
        UtilsApp.getmcchannel(PrUtils.getCacheData("token", context), id, "1").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                UtilsApp.setSnackbar(context, "请检查您的网络");
                // A failed refresh keeps the list, so the next page is added to it.
                date = false;
            }

            @Override
            public void onResponse(String response) {
                Log.i("频道数据返回", response);
                // On the first load or a refresh the old rows are dropped once, so the new first
                // page replaces them instead of being appended.
                if (date == true) {
                    list.clear();//清空list
                    date = false;
                    channel_recycler.loadMoreComplete();
                }
                // Parsed before the code check, and kept in mcchannelmodel for onLoadMore.
                mcchannelmodel = new Gson().fromJson(response, MCChannelModel.class);
                // Code 100 appends every channel of the page in order. Any code other than 100 or
                // 102 adds nothing, but the adapter is still notified.
                if (mcchannelmodel.getCode() == 100) {
                    for (int i = 0; i < mcchannelmodel.getData_channel().size(); i++) {
                        list.add(mcchannelmodel.getData_channel().get(i));
                    }
                } else if (mcchannelmodel.getCode() == 102) {
                    // Code 102 sends the user to login, shows the timeout toast and resets the
                    // load-more footer.
                    UtilsIntent.startLoginFinish((Activity) context);//重新登陆
                    Toast.makeText(context, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                    channel_recycler.loadMoreComplete();
                }
                mcchanneladapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so EventBus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听收藏按钮事件
     *
     * @param event
     */
    @Subscribe
    public void setcollect(FirstEvent event) {
        Log.e("回调函数", event.getPosition() + "");
        // Only events tagged "ChannelFragment" apply, because positions taken from other lists
        // would point at the wrong rows.
        if (event.getName().equals("ChannelFragment")) {
            // A channel reported as no longer collected is removed; event position 3 removes list
            // index 2, matching the numbering in itemClick. A still-collected event changes no row
            // but refreshes the adapter.
            if (!event.isIscollcet()) {
                list.remove(event.getPosition() - 1);
            }
            mcchanneladapter.notifyDataSetChanged();
        }
    }
}
