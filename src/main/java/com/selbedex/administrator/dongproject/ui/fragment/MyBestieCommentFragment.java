/*
 * Lists the user's comments with pull-to-refresh, a swipe-to-delete menu and a button that scrolls
 * back to the top. initData creates the list, registers for EventBus, sets up the RecyclerView and
 * loads the comments with getBestieComment. The list is shared by the adapter, the click handler,
 * the delete menu and the EventBus handler, and each one that changes it calls
 * notifyDataSetChanged. Deleting asks the server first and removes the swiped item only on code
 * 200. An uncollect FirstEvent for this fragment removes one row by position. onRefresh posts
 * "Refresh" on EventBus and sets the refresh flag, so the next loaded response replaces the list.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.MyBestieCommentModel;
import com.selbedex.administrator.dongproject.ui.adapter.CollectChannelAdapter;
import com.selbedex.administrator.dongproject.ui.listener.OnItemClickListener;
import com.selbedex.administrator.dongproject.utils.FirstEvent;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import swipe.Closeable;
import swipe.OnSwipeMenuItemClickListener;
import swipe.SwipeMenu;
import swipe.SwipeMenuCreator;
import swipe.SwipeMenuItem;
import swipe.SwipeMenuRecyclerView;

/**
 * 好友评论界面
 */
public class MyBestieCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.channel_comment_refrsh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.channel_comment_recycler)
    SwipeMenuRecyclerView channel;
    @Bind(R.id.channel_comment_fab)
    FloatingActionButton fab;
    LinearLayoutManager layoutManager;
    /**
     * Handed to CollectChannelAdapter and changed in place; every change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MyBestieCommentModel> list;
    private CollectChannelAdapter mCollectChannelAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so the analytics start
        // and end pair up.
        MobclickAgent.onPageStart("MyBestieCommentFragment");  //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyBestieCommentFragment");
    }

    /**
     * Uses mSwipeRefreshLayout and fab, so the views must already be bound.
     */
    @Override
    protected void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                channel.scrollToPosition(0);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // Unregistered in onDestroy; initData must not run twice before that, since EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_color);
        setRecycler();
        getContentDate("-1");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key as unhandled.
        return false;
    }

    public void setRecycler() {
        layoutManager = new LinearLayoutManager(context);
        channel.setLayoutManager(layoutManager);
        channel.setItemAnimator(new DefaultItemAnimator());
        // Supplies the one-item right-hand delete menu and its click handler defined below.
        channel.setSwipeMenuCreator(swipeMenuCreator);
        channel.setSwipeMenuItemClickListener(menuItemClickListener);
        mCollectChannelAdapter = new CollectChannelAdapter(context, list);
        mCollectChannelAdapter.setOnItemClickListener(onItemClickListener);
        channel.setAdapter(mCollectChannelAdapter);
        fab.attachToRecyclerView(channel); //返回顶部
        fab.setColorRipple(getResources().getColor(R.color.white));//设置按钮颜色
        fab.setColorNormal(getResources().getColor(R.color.bosmo));//设置按钮颜色
        fab.setColorPressed(getResources().getColor(R.color.bosmo));//设置点击颜色
        fab.setShadow(false);
    }

    /**
     * @param id 数据的ID
     */
    public void getContentDate(String id) {
        // Uses the "token" preference for the request, runs it on the io scheduler and delivers
        // the result on the main thread, so list and adapter are only touched on the UI thread.
        ApiService.Factory.createApiService().getBestieComment(PrUtils.getCacheData("token", context)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseListModel<MyBestieCommentModel>>(context) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseListModel<MyBestieCommentModel> myBestieCommentModelBaseListModel) {
                        // After onRefresh set the flag, this response replaces the list instead of
                        // extending it, and the flag is cleared.
                        if (refresh) {
                            list.clear();
                            refresh = false;
                        }
                        list.addAll(myBestieCommentModelBaseListModel.getData());
                        mCollectChannelAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Item点击监听
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes list directly; the talk id, channel id, position and channel name
            // of that entry are passed on.
            NavigatManager.gotoChannerDetails(getActivity(),
                    list.get(position).getTalk_id(),
                    list.get(position).getChannel_id(),
                    position,
                    list.get(position).getChannel_name());
        }
    };

    /**
     * Recycler Item删除菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            // Delete button is item_height pixels wide and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(context).
                    setBackgroundDrawable(R.drawable.delete_shape).
                    setImage(R.drawable.delete).
                    setWidth(width).
                    setHeight(height);

            // The right menu holds only this item, so menuPosition 0 is delete.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            // Only menu item 0 acts, and a position equal to list.size() is skipped since list has
            // no entry there.
            if (menuPosition == 0 && adapterPosition != list.size()) {

                String itemId;
                final MyBestieCommentModel swipedItem = list.get(adapterPosition);
                // Type 2 entries are deleted by click id, any other type by comment id; the type
                // is sent with the id.
                int type = list.get(adapterPosition).getType();
                if (2 == type) {
                    itemId = list.get(adapterPosition).getClick_id();
                } else {
                    itemId = list.get(adapterPosition).getComment_id();
                }
                ApiService.Factory.createApiService().deleteMyComment(MyApplication.getUserToken(), type, itemId).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new BaseSubscriber<BaseModel>(context) {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompletedlistsize------>" + list.size());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed delete is only logged and the row stays in the list.
                                LogUtils.e("onErrorlistsize------>" + list.size() + e);
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // The row is removed locally only when the server answers with
                                // code 200; it is the item that was swiped, wherever it now sits.
                                if (200 == baseModel.getCode()) {
                                    list.remove(swipedItem);
                                    mCollectChannelAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    //eventbus 传递收藏取消收藏事件
    Boolean refresh = false;

    @Subscribe
    public void setcollect(FirstEvent event) {
        // Events for other names are ignored; getName() must not be null.
        if (event.getName().equals("MyBestieCommentFragment")) {
            if (!event.isIscollcet()) {

                // event.getPosition() is one-based against list: position 1 removes index 0, and
                // position 0 would throw.
                list.remove(event.getPosition() - 1);
                mCollectChannelAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onRefresh() {
        // After one second this posts "Refresh", sets refresh and stops the spinner; nothing here
        // loads data again, and the null check covers a view already unbound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("Refresh");
                if (mSwipeRefreshLayout != null) {
                    refresh = true;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 1000);
    }

}
