/*
 * Shows the user's collected stories as a paged list with pull-down refresh, pull-up paging and an
 * empty-state panel. initData builds the adapter over the shared list and requests page 1, and
 * setListener hooks the refresh gestures and the panel's link. getConetnStoryDate carries every
 * load, replacing or extending list and recording totalpage in its callbacks. A CollectStoryEvent
 * posted on the event bus reloads from page 1.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CollectStoryEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CollectStoryModel;
import com.selbedex.administrator.dongproject.ui.adapter.CollectStoryAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectStoryFragment extends BaseFragment {
    @Bind(R.id.my_case_list_recycler)
    PullToRefreshRecyclerView my_story_list_recycler;
    private RecyclerView mRecycler;
    private CollectStoryAdapter mStoryAdapter;
    @Bind(R.id.weddingcase_is_empty)
    LinearLayout mLinearLayout;
    @Bind(R.id.weddingcase_go)
    TextView mTextView;
    /**
     * Backing list shared with mStoryAdapter; loads clear or extend it in place and then notify
     * the adapter.
     */
    private ArrayList<CollectStoryModel.DataBean.ListsBean> list = new ArrayList<>();
    private ApiService mApiService;
    /**
     * Current page, starting at 1; reset by pull-down and bus events, advanced by pull-up.
     */
    private int page = 1;
    /**
     * Stays 0 until a response succeeds, so pulling up before then never sends a request.
     */
    private int totalpage;
    private LoadingFragment mLoadingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so onEventMainThread can be called whenever the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must use the same page name as onPageEnd in onPause for the analytics agent to pair
        // them.
        MobclickAgent.onPageStart("CollectStoryFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectStoryFragment");
    }


    @Override
    protected void setListener() {
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoHome(context,"show_story");
            }
        });
        my_story_list_recycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                getConetnStoryDate(page, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page is advanced even when the check fails; e.g. totalpage 2 and page 2 give
                // page 3, no request, and the spinner is just closed.
                page++;
                if (page <= totalpage) {
                    getConetnStoryDate(page, false);
                } else {
                    my_story_list_recycler.onRefreshComplete();
                    Log.e("PullUpToRefresh", "onPullUpToRefresh: -----------------CollectStoryFragment没有更多内容了！");
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragemnt_wedding_story_collecte;
    }

    @Override
    protected void initData() {
        mApiService = ApiService.Factory.createApiService();
        mLoadingFragment = new LoadingFragment(context);
        mLoadingFragment.show(getFragmentManager(), "CollectBestieFragment");
        mRecycler = my_story_list_recycler.getRefreshableView();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        mStoryAdapter = new CollectStoryAdapter(list, context);
        mRecycler.setAdapter(mStoryAdapter);
        // Requests page 1 without a refresh, which fills the still-empty list.
        getConetnStoryDate(page, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Loads one page of collected stories for the cached id and token on an io thread and handles
     * the result on the main thread. A success with isRefresh clears list first; otherwise the
     * page is appended. Both terminal callbacks close the loading dialog and the refresh spinner,
     * as only one of them runs.
     */
    public void getConetnStoryDate(final int page, final boolean isRefresh) {
        mApiService.getCollectedStorys(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectStoryModel>() {
                    @Override
                    public void onCompleted() {
                        mLoadingFragment.dismiss();
                        my_story_list_recycler.onRefreshComplete();
                        // The panel is visible exactly when list is empty after this load,
                        // including a non-200 reply that added nothing.
                        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                        my_story_list_recycler.onRefreshComplete();
                        // A failed later page keeps the loaded items and steps the page back; any
                        // other failure empties the list and shows the empty-state panel, whose
                        // link opens the story tab at home.
                        if (!isRefresh && page > 1) {
                            // Compares with the field, since a later pull may already have moved
                            // it; only a matching page is stepped back so the same page can be
                            // retried.
                            if (CollectStoryFragment.this.page == page) {
                                CollectStoryFragment.this.page--;
                            }
                        } else {
                            list.clear();
                            mStoryAdapter.notifyDataSetChanged();
                            mLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(CollectStoryModel collectStoryModel) {
                        // Only code 200 updates totalpage and list; any other reply leaves both as
                        // they were.
                        if (collectStoryModel.getCode() == 200) {
                            if (isRefresh) {
                                list.clear();
                            }
                            totalpage = collectStoryModel.getData().getTotal_page();
                            list.addAll(collectStoryModel.getData().getLists());
                            mStoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without a thread mode, EventBus delivers this on whatever thread posted the event.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent mBaseEvent) {
        // Only CollectStoryEvent triggers a reload; the page resets so the reply replaces the
        // list.
        if (mBaseEvent instanceof CollectStoryEvent) {
            page = 1;
            getConetnStoryDate(page, true);
        }
    }
}
