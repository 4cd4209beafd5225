/*
 * Lists the user's own posts in pages, with pull-to-refresh, a next-page load when the list is
 * scrolled to its end, swipe-to-delete and a button that jumps back to the top. getContentDate
 * fetches one page on an IO thread and fills the shared list on the main thread. The page and
 * maxPage fields decide whether scrolling may ask for more, and the refresh path resets them to
 * page 1. Deleting calls the server first and removes the row only after a success code.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selbedex.administrator.dongproject.model.MoodModel;
import com.selbedex.administrator.dongproject.ui.adapter.MyTalkAdapter;
import com.selbedex.administrator.dongproject.ui.listener.OnItemClickListener;
import com.selbedex.administrator.dongproject.ui.view.ListViewDecoration;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import swipe.Closeable;
import swipe.OnSwipeMenuItemClickListener;
import swipe.SwipeMenu;
import swipe.SwipeMenuCreator;
import swipe.SwipeMenuItem;
import swipe.SwipeMenuRecyclerView;

public class MyTalkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        XRecyclerView.LoadingListener, View.OnClickListener {

    @Bind(R.id.my_talk_refrsh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.my_talk_recycler)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    /**
     * Replaced by a new adapter on every page response, so its item click listener has to be
     * attached again each time, which getContentDate does.
     */
    private MyTalkAdapter mMyTalkAdapter;
    private boolean onRefresh = false;
    private ArrayList<MoodModel> list = new ArrayList<MoodModel>();
    /**
     * Pages are 1-based: page is the last page asked for and maxPage the total from the latest
     * response. A next-page request is made only while page + 1 <= maxPage.
     */
    private int maxPage = 1;
    private int page = 1;
    @Bind(R.id.my_talk_fab)
    FloatingActionButton fab;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyTalkFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyTalkFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Opens the tapped post's channel details, passing its talk id, channel id, list
            // position and channel name, all read from the same list the adapter shows.
            NavigatManager.gotoChannerDetails(context,
                    list.get(position).getTalk_id(),
                    list.get(position).getChannel_id(),
                    position,
                    list.get(position).getChannel_name());
        }
    };

    @Override
    protected void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        fab.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my_talk;
    }

    @Override
    protected void initData() {
        // setRecycler runs before the first request so the layout manager and scroll listener are
        // in place when page 1 arrives.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_color);
        setRecycler();
        getContentDate(page);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void setRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        mSwipeMenuRecyclerView.setLayoutManager(manager);
        mSwipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page is considered only when scrolling stops with the last item visible.
                // Example: with page 2 and maxPage 3, page 3 is requested; at page 3 the next
                // value 4 exceeds maxPage and nothing is sent. page is advanced before the
                // request, and onError in getContentDate moves it back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = manager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= manager.getItemCount() - 1) {

                        int nowPage = page + 1;

                        if (nowPage <= maxPage) {
                            page = nowPage;
                            getContentDate(nowPage);
                        }
                    }
                }
            }
        });
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeMenuRecyclerView.addItemDecoration(new ListViewDecoration());
        // 设置创建菜单的监听。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击的监听。
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // Ties the button to this list so it can react to the list's scrolling; the calls after it
        // set its ripple, normal and pressed colours and turn off its shadow.
        fab.attachToRecyclerView(mSwipeMenuRecyclerView);
        fab.setColorRipple(getResources().getColor(R.color.white));
        fab.setColorNormal(getResources().getColor(R.color.bosmo));
        fab.setColorPressed(getResources().getColor(R.color.bosmo));
        fab.setShadow(false);
    }


    @Override
    public void onRefresh() {
        // Waits one second, then posts the string "Refresh" on the default EventBus and reloads
        // page 1. The spinner is stopped right after the request is sent, not when the response
        // arrives. The null check skips the reload when the views were unbound during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("Refresh");
                if (mSwipeRefreshLayout != null) {
                    onRefresh = true;
                    page = 1;
                    getContentDate(page);
                    mSwipeRefreshLayout.setRefreshing(false);

                }
            }
        }, 1000);
    }

    /**
     * Left empty; next pages are loaded by the scroll listener in setRecycler instead.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int
                viewType) {
            // Each row gets exactly one item, on the right, so a click on it arrives with
            // menuPosition 0. Its width is the item_height dimension and its height matches the
            // row.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            // MATCH_PARENT：菜单与内容一样高。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundDrawable(R.drawable.delete_shape)
                    .setImage(R.drawable.delete)
                    .setWidth(width)
                    .setHeight(height);
            // 添加到menu。
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition,
                                int direction) {
            // Closes the menu before any request, so the row slides back whatever the result.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            if (menuPosition == 0) {// 删除按钮被点击。
                final String talkId = list.get(adapterPosition).getTalk_id();
                final String channelId = list.get(adapterPosition).getChannel_id();
                // The item object is kept so that onNext removes that object rather than whatever
                // sits at this position once the response arrives.
                final MoodModel swipedItem = list.get(adapterPosition);
                ApiService.Factory.createApiService().deleteMood(MyApplication.getUserToken(), channelId, talkId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseModel>(context) {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompletedlistsize------>" + list.size());
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onErrorlistsize------>" + list.size() + e);
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // Only a code of 200 removes the row; other codes and errors leave
                                // the list unchanged, with errors only logged.
                                if (200 == baseModel.getCode()) {
                                    list.remove(swipedItem);
                                    mMyTalkAdapter.notifyDataSetChanged();
                                }
                            }
                        });

            }
        }
    };

    /**
     * The page number is sent as a string. A response for page 1 replaces the list, a later page
     * is added to it; each installs a new adapter.
     */
    public void getContentDate(final int page) {
        // Inside this method page is the parameter; the field is reached as
        // MyTalkFragment.this.page. Example: a failed request for page 3 sets the field back to 2,
        // so the next scroll to the end asks for page 3 again.
        ApiService.Factory.createApiService().getMyTalk(MyApplication.getUserToken(), "" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<MoodModel>>(context) {
                               @Override
                               public void onCompleted() {
                                   LogUtils.e("onCompletedlistsize------>" + list.size());
                               }

                               @Override
                               public void onError(Throwable e) {
                                   LogUtils.e("onErrorlistsize------>" + list.size() + e);
                                   // A failed next page is asked for again on the next scroll.
                                   if (page > 1) {
                                       MyTalkFragment.this.page = page - 1;
                                   }
                               }


                               @Override
                               public void onNext(BaseListModel<MoodModel> moodModelBaseListModel) {
                                   if (onRefresh) {
                                       onRefresh = false;
                                   }
                                   // Page 1 clears the list first. getData must be non-null,
                                   // since addAll throws on null.
                                   if (page == 1) {
                                       list.clear();
                                   }
                                   // maxPage follows the latest response, so a refresh can shrink
                                   // or widen how far scrolling may page.
                                   maxPage = moodModelBaseListModel.getTotalPage();
                                   LogUtils.e("talk---------->", page + "<----------");
                                   list.addAll(moodModelBaseListModel.getData());
                                   // A new adapter over the same list is built on each response,
                                   // and the click listener is attached before it is installed.
                                   mMyTalkAdapter = new MyTalkAdapter(list, context);
                                   LogUtils.e("listsize------>" + list.size());
                                   mMyTalkAdapter.setOnItemClickListener(onItemClickListener);
                                   mSwipeMenuRecyclerView.setAdapter(mMyTalkAdapter);
                                   mMyTalkAdapter.notifyDataSetChanged();
                               }
                           }
                );
    }


    @Override
    public void onClick(View v) {
        // The button plays a spring effect and moves the list to its first row without a scroll
        // animation.
        switch (v.getId()) {
            case R.id.my_talk_fab:
                UtilsApp.setSpring(fab);
                mSwipeMenuRecyclerView.scrollToPosition(0);
                break;
        }
    }
}
