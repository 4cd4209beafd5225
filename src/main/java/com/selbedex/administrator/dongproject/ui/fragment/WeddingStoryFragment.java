package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.AddStoryEvent;
import com.selbedex.administrator.dongproject.common.eventbus.HaveNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ReadNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.StoryListModel;
import com.selbedex.administrator.dongproject.model.StoryTypeModel;
import com.selbedex.administrator.dongproject.ui.adapter.BosomAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Story list with pull-to-refresh paging, a header of sort types and a red point for unread inbox
 * notices.
 */
public class WeddingStoryFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.bosom_recycler) PullToRefreshRecyclerView bosomRecyclerView;
    @Bind(R.id.no_network_layout) RelativeLayout contentlayout;// 无网的contentlayout
    @Bind(R.id.networke_layout) RelativeLayout networke_layout;
    @Bind(R.id.reload_btn) TextView reload_btn;

    @Bind(R.id.ib_addTakl) ImageButton ib_addTakl;
    @Bind(R.id.ib_goto_inbox) ImageButton ib_goto_inbox;
    @Bind(R.id.img_red_point) ImageView img_red_point;

    private BosomAdapter adapter;
    private RecyclerView recyclerView;
    private LoadingFragment loadingFragment;

    private ArrayList<StoryTypeModel.DataBean.ListsBean> storyTypes = new ArrayList<>();// 排序类型
    private ArrayList<StoryListModel.DataBean.ListsBean> storyList = new ArrayList<>(); // 心情故事列表
    private StoryListModel.DataBean baseListModel;
    /**
     * One-based page index. Pull-down resets it to 1 and pull-up increments it.
     */
    private int pageNum = 1;
    /**
     * Sort order sent to the server; 3 is used whenever the adapter reports 0.
     */
    private int orderNum = 3;

    public static WeddingStoryFragment newInstance() {
        Bundle args = new Bundle();
        WeddingStoryFragment fragment = new WeddingStoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps to the no-network layout. The reload button requests the list again only when a
     * network is available and otherwise shows a snackbar.
     */
    @Override protected void nowork() {// 无网模式
        contentlayout.setVisibility(View.GONE);
        networke_layout.setVisibility(View.VISIBLE);
        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (MyApplication.isNetworkAvailable(context)) {// 有网络模式
                    setRecyclerView(false, false);
                    contentlayout.setVisibility(View.VISIBLE);
                    networke_layout.setVisibility(View.GONE);
                } else {
                    UtilsApp.setSnackbar(context, getString(R.string.bosom_not_network));
                }
            }
        });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With setRetainInstance(true), storyList, storyTypes and pageNum stay with this instance
        // through configuration changes. The EventBus registration is undone in onDestroy.
        loadingFragment = new LoadingFragment(context);
        EventBus.getDefault().register(this);
        setRetainInstance(true);
    }

    @Override protected int getLayoutID() {
        return R.layout.frgament_wedding_story;
    }

    @Override protected void initData() {
        recyclerView = bosomRecyclerView.getRefreshableView();// 获取recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));// 设置线性上下布局
        // The adapter holds these same two lists, so they are changed in place and followed by
        // notifyDataSetChanged.
        adapter = new BosomAdapter(storyTypes, storyList, getActivity(), bosomRecyclerView);
        recyclerView.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));// 设置动画
        recyclerView.setAdapter(adapter);

        setHeadata(); // 获取类型
        setRecyclerView(false, false);// 获取列表
        /*
         * 设置PullToRefreshRecyclerView的上下拉动列表加载更多数据的操作
         */
        bosomRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {// 下拉操作
                pageNum = 1;
                setRecyclerView(true, true);
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {// 上拉操作
                // pageNum advances before the check. With total_page 3 and pageNum 3, it becomes 4
                // and shows the no-more-data toast. Before any response baseListModel is null, so
                // no page is loaded.
                pageNum += 1;
                if (baseListModel != null && pageNum <= baseListModel.getTotal_page()) {
                    setRecyclerView(true, false);
                } else {
                    ToastUtil.showToast(context, "没有更多数据了！");
                    // No request runs here, so the pull indicator has to be stopped by hand.
                    bosomRecyclerView.onRefreshComplete();
                }
            }
        });
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 联网请求storyList
     */
    private void setRecyclerView(final boolean isRefresh, final boolean isDown) {
        // 0 from the adapter means no order chosen, and falls back to 3.
        orderNum = adapter.getOrderNum() == 0 ? 3 : adapter.getOrderNum();
        // The loading dialog appears only for non-pull loads; pull gestures show their own
        // indicator.
        if (!isRefresh) {
            loadingFragment.show(getFragmentManager(), LoadingFragment.class.getName());
        }
        ApiService.Factory.createApiService()
                .getStoryList(PrUtils.getCacheData("id", context),
                        PrUtils.getCacheData("token", context), String.valueOf(orderNum), String.valueOf(pageNum), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<StoryListModel>(context) {
                    // Both completion and error dismiss the dialog (when shown) and end the pull
                    // indicator, so neither stays visible.
                    @Override public void onCompleted() {
                        super.onCompleted();
                        if (!isRefresh) {
                            loadingFragment.dismiss();
                        }
                        bosomRecyclerView.onRefreshComplete();
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        if (!isRefresh) {
                            loadingFragment.dismiss();
                        }
                        bosomRecyclerView.onRefreshComplete();
                    }

                    @Override public void onNext(StoryListModel storyListModel) {
                        // total_page is taken from every response, even one with an empty list.
                        baseListModel = storyListModel.getData();
                        // A null or empty list leaves the shown items untouched, even on
                        // pull-down.
                        if (storyListModel.getData().getLists() != null && storyListModel.getData().getLists().size() > 0) {
                            // Pull-down and new-story reloads replace the list; other loads append
                            // to it.
                            if (isDown) {
                                storyList.clear();
                            }
                            storyList.addAll(storyListModel.getData().getLists());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 联网请求storyType,  content中的中间headData
     */
    private void setHeadata() {
        ApiService.Factory.createApiService()
                .getStoryType(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<StoryTypeModel>(context) {
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override public void onNext(StoryTypeModel storyTypeModel) {
                        // Types are appended; this runs once from initData.
                        storyTypes.addAll(storyTypeModel.getData().getLists());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeddingStoryFragment");
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeddingStoryFragment");
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override protected void setListener() {
        ib_addTakl.setOnClickListener(this);
        ib_goto_inbox.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_addTakl:
                if (checkLogin()) {
                    NavigatManager.gotoAddTalk(getActivity());
                }
                break;
            case R.id.ib_goto_inbox:
                if (checkLogin()) {
                    NavigatManager.gotoStoryMessage(context);
                    // Opening the inbox hides the unread marker right away.
                    img_red_point.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * This receives any posted object; each known type is checked on its own.
     */
    @Subscribe public void onEventMainThread(Object object) {
        //  添加一个新的心情故事，刷新一下数据
        if (object instanceof AddStoryEvent) {
            pageNum = 1;
            setRecyclerView(true, true);
        }
        if (object instanceof HaveNewNotifyEvent) {
            img_red_point.setVisibility(View.VISIBLE);
        }
        if (object instanceof ReadNewNotifyEvent) {
            img_red_point.setVisibility(View.GONE);
        }
    }
}
