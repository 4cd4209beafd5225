/*
 * Shows the user's notifications as a paged list with pull-to-refresh and load-more. getContent
 * fetches the page held in page on an IO thread and handles the result on the main thread. Page 1
 * replaces the list and later pages are appended, while the totalPage value from each response
 * caps how far load-more goes. An empty result or a failed request hides the list and shows the
 * empty-message stub. Tapping an unread item marks it read on the server and opens a dialog with
 * its content; the fragment also reacts to a clear event on the EventBus and posts NoNotifyEvent
 * and ReadEvent itself.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.pelbevio.refresh.recyclerview.RecyclerAdapterWithHF;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.ClearNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.NoNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ReadEvent;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.NotifyModel;
import com.selbedex.administrator.dongproject.ui.adapter.BaseAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.NotifyListViewAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.NotifyContentDialog;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.BaseLoadMoreViewFooter;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户消息
 */

public class NotifycationFragment extends BaseFragment implements BaseAdapter.MyItemClickListener {

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.notify_recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.notify_nomsg)
    ViewStub nomsgview;
    /**
     * Handed to NotifyListViewAdapter in initData, then changed in place by getContent and
     * followed by notifyDataSetChanged.
     */
    private ArrayList<NotifyModel.DataBean.ListBean> notifyArrayList = new ArrayList<>();//消息数据
    private NotifyListViewAdapter adapter;

    /**
     * The RecyclerView is given this wrapper, while data-change notifications go to the inner
     * adapter.
     */
    private RecyclerAdapterWithHF vAdapter;

    /**
     * Page number sent to the server, starting at 1. Refresh resets it to 1, load-more increments
     * it before fetching, and a failed request decrements it.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response sets it from the server's total.
     */
    private int totalPage = 0;
    /**
     * Created on the first item click and reused for later clicks.
     */
    private NotifyContentDialog contentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_notifiy_msg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotifyListViewAdapter(notifyArrayList, context);
        vAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(vAdapter);
        //设置上拉加载控件
        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ptr_frame.setHeaderView(new ListRefreshHeader(getActivity()));
        // Load-more starts enabled; the load-more listener turns it off once page passes
        // totalPage.
        ptr_frame.setLoadMoreEnable(true);
        ptr_frame.setPinContent(false);
        //获取网络数据
        getContent();
    }

    @Override
    protected void setListener() {
        adapter.setMyItemClickListener(this);
        adapter.setListener(new NotifyListViewAdapter.NotifyClickListener() {
            @Override
            public void itemClick(View view, String content, int position) {
                // The position indexes notifyArrayList directly, which matches the adapter because
                // the adapter was built over this list.
                final NotifyModel.DataBean.ListBean listsBean = notifyArrayList.get(position);
                // Only items flagged "0" trigger the read request, and the dialog opens at once
                // without waiting for that request to finish.
                if ("0".equals(listsBean.getIs_read())) {
                    setIsRead(view, listsBean, position);
                }
                if (contentDialog == null) {
                    contentDialog = NotifyContentDialog.newInstance();
                }
                contentDialog.setNotifyContent(content);
                contentDialog.show(getFragmentManager(), "notifyContent");
            }
        });
        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the library's default check says the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes onNext clear the list before adding, so a refresh replaces
                // the items instead of appending them.
                page = 1;
                getContent();
            }
        });
        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // For example, with totalPage 3 and page 3, page becomes 4, which exceeds 3, so no
                // request is made and load-more is switched off.
                page++;
                if (page <= totalPage) {
                    getContent();
                } else {
                    ptr_frame.setLoadMoreEnable(false);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void itemClick(View v, int position) {

    }

    private void getContent() {
        // The cached user id and token identify the caller, and the page number is sent as a
        // string.
        ApiService.Factory.createApiService().getNotifyList(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),
                String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NotifyModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh indicator is stopped first. Then page is stepped back, so a
                        // failed load-more from page 1 to 2 leaves page at 1 for the next attempt.
                        ptr_frame.refreshComplete();
                        page--;
                        ptr_frame.setVisibility(View.GONE);
                        // ViewStub.inflate removes the stub from its parent, so it can succeed
                        // only once per stub; later the stub's visibility is the inflated view's.
                        if (nomsgview.getParent() != null) {
                            nomsgview.inflate();
                        }
                        nomsgview.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(NotifyModel notifyModel) {
                        // The refresh indicator is stopped for refresh and load-more responses
                        // alike. loadMoreComplete receives whether this page held at least one
                        // item.
                        ptr_frame.refreshComplete();
                        if (notifyModel != null) {
                            // This assumes getData() is non-null whenever a model arrives.
                            totalPage = notifyModel.getData().getTotal_page();
                            ptr_frame.refreshComplete();
                            ptr_frame.loadMoreComplete((notifyModel.getData().getList() != null) &&
                                    (notifyModel.getData().getList().size() >= 1));
                        }
                        // Clearing only on page 1 is what separates a refresh from a load-more
                        // append.
                        if (page == 1) {
                            notifyArrayList.clear();
                        }
                        if (notifyModel != null && notifyModel.getData().getList() != null) {
                            notifyArrayList.addAll(notifyModel.getData().getList());
                        }
                        // The check uses the merged list, not this response, so an empty later
                        // page still leaves earlier items shown.
                        if (notifyArrayList != null && notifyArrayList.size() != 0) {
                            ptr_frame.setVisibility(View.VISIBLE);
                            nomsgview.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Posted only when the merged list is empty, right before the
                            // empty-message stub is shown.
                            EventBus.getDefault().post(new NoNotifyEvent());
                            ptr_frame.setVisibility(View.GONE);
                            // Same once-only inflate guard as in onError.
                            if (nomsgview.getParent() != null) {
                                nomsgview.inflate();
                            }
                            nomsgview.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * 设置已读
     *
     * @param view        item
     */
    private void setIsRead(final View view, final NotifyModel.DataBean.ListBean listsBean, final int position) {
        ApiService.Factory.createApiService().setNotifyRead(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), listsBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The local flag is updated only after the request completes without
                        // error. The view is cast to TextView, so the clicked view passed in must
                        // be one.
                        listsBean.setIs_read("1");
                        ((TextView) view).setCompoundDrawables(null, null, null, null);
                        // Other subscribers on the default bus can use this event to update read
                        // state outside this list.
                        EventBus.getDefault().post(new ReadEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the item keeps its "0" flag locally, so tapping it again
                        // sends the request again.
                        Log.d("readMessage", "onError: -------读取失败");
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof ClearNotifyEvent) {
            ptr_frame.setVisibility(View.GONE);
            if (nomsgview.getParent() != null) {
                nomsgview.inflate();
            }
            nomsgview.setVisibility(View.VISIBLE);
        }
        if (object instanceof ReadEvent) {
        }
    }
}
