/*
 * Shows the user's collected wedding cases as a paged pull-to-refresh list with an empty-state
 * view. initData creates the ApiService, shows a loading dialog and requests page 1. Pulling down
 * resets page to 1 and replaces the rows. Pulling up advances page and appends while it does not
 * exceed totalpage. Every change to list is followed by notifyDataSetChanged on mAdapter. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy; a
 * CollectWeddingCaseEvent triggers the same reload as a pull-down.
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
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CollectCaseModel;
import com.selbedex.administrator.dongproject.ui.adapter.CollectCaseAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeddingCaseFragment extends BaseFragment {

    @Bind(R.id.my_case_list_recycler)
    PullToRefreshRecyclerView my_case_list_recycler;

    /**
     * This is the RecyclerView inside the pull-to-refresh wrapper, taken in initData; layout
     * manager, animator and adapter are set on it.
     */
    private RecyclerView mRecycler;

    private CollectCaseAdapter mAdapter;

    /**
     * It stays 0 until the first successful response, so a pull-up before then (page 2, not ≤ 0)
     * sends no request.
     */
    private int totalpage;//总页数
    private LoadingFragment mLoadingFragment;
    @Bind(R.id.weddingcase_is_empty)
    LinearLayout mLinearLayout;
    @Bind(R.id.weddingcase_go)
    TextView mTextView;
    /**
     * Holds the rows of all loaded pages in order. It is cleared on refresh or on a failed first
     * or refreshing load.
     */
    private ArrayList<CollectCaseModel.DataBean.ListsBean> list = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.fragemnt_weddingcase;
    }

    /**
     * 1-based number of the most recently requested page; reset to 1 by pull-down and by
     * CollectWeddingCaseEvent.
     */
    private int page = 1;
    private ApiService mApiService;

    @Override
    protected void initData() {
        // getConetnCaseDate uses mApiService, so it must be set before the first request; the
        // adapter receives the same instance.
        mApiService = ApiService.Factory.createApiService();
        mLoadingFragment = new LoadingFragment(context);
        // The dialog is dismissed in both onError and onCompleted of the request.
        mLoadingFragment.show(getFragmentManager(), "weddingCaseFragment");
        //下面是refresh的数据
        mRecycler = my_case_list_recycler.getRefreshableView();
        mRecycler.setLayoutManager(new LinearLayoutManager(WeddingCaseFragment.this.getContext(), LinearLayoutManager.VERTICAL, false));

        //item初始渐变
        mRecycler.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        //adapter的选择
        mAdapter = new CollectCaseAdapter(context, list, mApiService);
        mRecycler.setAdapter(mAdapter);
        //网络数据请求第一页
        getConetnCaseDate(page, false);


    }

    @Override
    protected void setListener() {
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigatManager.gotoHome(context, "show_home");
            }
        });
        my_case_list_recycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                // isRefresh true makes onNext clear list before adding page 1, so rows are
                // replaced rather than duplicated.
                getConetnCaseDate(page, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page++;
                // With totalpage 3 and page 3, the next pull makes page 4, so no request is sent.
                if (page<=totalpage){
                    getConetnCaseDate(page,false);
                }else{
                    // No request callback will end the pull here, so the refresh indicator has to
                    // be closed directly.
                    my_case_list_recycler.onRefreshComplete();
                    Log.e("PullUpToRefresh", "onPullUpToRefresh: -----------weddingCaseFragment没有更多内容了！");

                }

            }
        });
        mAdapter.setItemClick(new CollectCaseAdapter.ItemClick() {
            @Override
            public void onclick(View itemView, int position) {
                // The order type is set to 3 before opening the detail of the case at that adapter
                // position.
                Constants.ORDER_TYPE = 3;
                NavigatManager.gotoCaseDetail(context, mAdapter.getData().get(position).getId(), null);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with unregister in onDestroy and covers the whole fragment lifetime,
        // not just the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with onPageEnd in onPause under the same page name, so the analytics library
        // can time each visit.
        MobclickAgent.onPageStart("WeddingCaseFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeddingCaseFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //获取数据
    public void getConetnCaseDate(final int page, final boolean isRefresh) {
        // The page number is sent as a string together with the cached user id and token.
        mApiService.getCollectedCases(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectCaseModel>() {
                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                        my_case_list_recycler.onRefreshComplete();
                        // A failed later page keeps the loaded items and steps the page back so it
                        // can be requested again. Any other failure empties the list and shows the
                        // empty-state layout.
                        if (!isRefresh && page > 1) {
                            // The page counter is only stepped back if no newer request has
                            // changed it. For example, a failed page 3 with page still 3 sets page
                            // to 2, so the next pull-up asks for 3 again.
                            if (WeddingCaseFragment.this.page == page) {
                                WeddingCaseFragment.this.page--;
                            }
                        } else {
                            // This branch is reached by a refresh or a first-page load failing,
                            // where the old rows would no longer match.
                            list.clear();
                            mAdapter.notifyDataSetChanged();
                            mLinearLayout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        mLoadingFragment.dismiss();
                        my_case_list_recycler.onRefreshComplete();
                        // After any completed request the empty-state layout is hidden, whatever
                        // the response code or row count.
                        mLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CollectCaseModel collectCaseModel) {
                        int code = collectCaseModel.getCode();
                        // Any other code leaves list and totalpage unchanged.
                        if (code == 200) {
                            if (isRefresh) {
                                // Clearing only on refresh lets later pages append: page 2 rows
                                // are added after page 1 rows.
                                list.clear();
                            }
                            //总页数
                            totalpage = collectCaseModel.getData().getTotal_page();
                            //所有数据
                            list.addAll(collectCaseModel.getData().getLists());
                            mAdapter.notifyDataSetChanged();

                        }

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent param) {
        // Only CollectWeddingCaseEvent triggers a reload, from page 1 with the rows replaced.
        if (param instanceof CollectWeddingCaseEvent) {
            page = 1;
            getConetnCaseDate(page, true);
        }
    }

    /**
     * Callback taking only the clicked position; the item click in setListener uses
     * CollectCaseAdapter.ItemClick instead.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
