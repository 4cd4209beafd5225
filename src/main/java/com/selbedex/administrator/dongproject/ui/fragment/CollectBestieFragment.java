/*
 * Shows the user's collected businesses as a paged list with pull-down refresh, pull-up paging and
 * an empty-state panel. initData builds the adapter over the shared list and requests page 1;
 * setListener then hooks the refresh gestures, the empty panel's link and item taps. Every load
 * goes through getConetnBusinessDate, whose callbacks replace or extend list, record totalpage and
 * toggle the empty panel. A CollectBestieEvent on the event bus triggers the same reload as a
 * pull-down.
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
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CollectBusinessModel;
import com.selbedex.administrator.dongproject.ui.adapter.CollectWeddingBusinessAdapter;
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

public class CollectBestieFragment extends BaseFragment {
    @Bind(R.id.my_case_list_recycler)
    PullToRefreshRecyclerView my_businness_list_recycler;
    private RecyclerView mRecycler;
    private CollectWeddingBusinessAdapter mBusinessAdapter;
    @Bind(R.id.weddingcase_is_empty)
    LinearLayout mLinearLayout;
    @Bind(R.id.weddingcase_go)
    TextView mTextView;
    /**
     * Backing list shared with the adapter; every load clears or appends to it and then notifies
     * the adapter.
     */
    private ArrayList<CollectBusinessModel.DataBean.ListsBean> list = new ArrayList<>();
    private ApiService mApiService;
    /**
     * Last page requested, starting at 1; pull-up advances it before loading, and a failed later
     * page steps it back.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it is 0 until one arrives, so an early pull-up
     * makes page 2, finds 2 > 0 and stops.
     */
    private int totalpage;
    private LoadingFragment mLoadingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; bus events reach onEventMainThread between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics agent
        // can pair the calls.
        MobclickAgent.onPageStart("CollectBestieFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectBestieFragment");
    }

    @Override
    protected void setListener() {
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoHome(context,"show_home");
            }
        });
        my_businness_list_recycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                getConetnBusinessDate(page, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: with totalpage 3 and page 3, a pull-up makes page 4, sends no request
                // and only ends the refresh spinner.
                page++;
                if (page <= totalpage) {
                    getConetnBusinessDate(page, false);
                } else {
                    my_businness_list_recycler.onRefreshComplete();
                    Log.e("PullUpToRefresh", "onPullUpToRefresh: ----------------CollectBestieFragment没有更多内容了！");
                }
            }
        });
        // Reads mBusinessAdapter, so initData must have run before setListener.
        mBusinessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The position indexes the adapter's data; only that item's id is passed to the
                // details screen.
                NavigatManager.gotoBusinessDetails(context, null, mBusinessAdapter.getData().get(position).getId(), null);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragemnt_weddingcase;
    }

    @Override
    protected void initData() {
        mApiService = ApiService.Factory.createApiService();
        mLoadingFragment = new LoadingFragment(context);
        mLoadingFragment.show(getFragmentManager(), "CollectBestieFragment");
        mRecycler = my_businness_list_recycler.getRefreshableView();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        mBusinessAdapter = new CollectWeddingBusinessAdapter(context, list, R.layout.item_business_recycler);
        mRecycler.setAdapter(mBusinessAdapter);
        // isRefresh is false, but page is 1 and the list starts empty, so appending gives the same
        // result as a refresh.
        getConetnBusinessDate(page, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Fetches one page of collected businesses for the cached id and token on an io thread,
     * delivering callbacks on the main thread so they may touch views. isRefresh decides whether a
     * success replaces the list or appends to it. The stream ends in either onCompleted or
     * onError, so both dismiss the loading dialog and stop the refresh spinner.
     */
    public void getConetnBusinessDate(final int page, final boolean isRefresh) {
        mApiService.getCollectedBusiness(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectBusinessModel>() {
                    @Override
                    public void onCompleted() {
                        mLoadingFragment.dismiss();
                        my_businness_list_recycler.onRefreshComplete();
                        // Runs after onNext, so the panel shows the list as it stands, including
                        // when a non-200 code left it unchanged.
                        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                        my_businness_list_recycler.onRefreshComplete();
                        // A failed later page keeps the loaded items and steps the page back; any
                        // other failure empties the list and shows the empty-state panel with its
                        // link home.
                        if (!isRefresh && page > 1) {
                            // Steps back only if no newer request has moved page; e.g. page 2
                            // fails while page is 2, page returns to 1 and the next pull-up asks
                            // for 2 again.
                            if (CollectBestieFragment.this.page == page) {
                                CollectBestieFragment.this.page--;
                            }
                        } else {
                            list.clear();
                            mBusinessAdapter.notifyDataSetChanged();
                            mLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(CollectBusinessModel collectBusinessModel) {
                        // Any other code leaves list and totalpage unchanged; onCompleted still
                        // follows.
                        if (collectBusinessModel.getCode() == 200) {
                            if (isRefresh) {
                                list.clear();
                            }
                            totalpage = collectBusinessModel.getData().getTotal_page();
                            list.addAll(collectBusinessModel.getData().getLists());
                            mBusinessAdapter.notifyDataSetChanged();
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
     * No thread mode is given, so EventBus calls this on the posting thread whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent mBaseEvent) {
        // Other BaseEvent types on the bus are ignored; this one reloads from page 1 exactly as a
        // pull-down does.
        if (mBaseEvent instanceof CollectBestieEvent) {
            page = 1;
            getConetnBusinessDate(page, true);
        }
    }
}
