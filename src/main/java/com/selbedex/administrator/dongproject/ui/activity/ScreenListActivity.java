/*
 * Shows a paged, pull-to-refresh list of cases for the id passed in the intent. It offers a sort
 * popup, load-more paging and a collect toggle on each row. The intent title picks the data
 * source: the match-results title routes getListsByTag to getCaseTagSearch, which sends no sort or
 * city, and it also hides the sort button. pageNum, currenPage and sort are shared by refresh,
 * load-more, sort clicks and both request callbacks. Each request reads them when it is built, and
 * onNext and onError then adjust pageNum and the frame's load-more state using the server's total
 * page count.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.pelbevio.refresh.recyclerview.RecyclerAdapterWithHF;
import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.ScreenListModel;
import com.selbedex.administrator.dongproject.ui.adapter.ScreenListAdapter;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.BaseLoadMoreViewFooter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScreenListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.rl_screenlist)
    RecyclerView recyclerView;
    private ScreenListAdapter adapter;
    /**
     * Latest app bar offset. It is 0 when the bar is fully expanded and negative once it
     * collapses, and it is used to allow pull-to-refresh only with the bar fully open.
     */
    private int verticalOffset;
    /**
     * Popup from the most recent sort-button click. It stays null until the first click and is
     * dismissed after a sort is chosen.
     */
    private PopWindowUtil mCustomPopWindow;
    /**
     * Intent id sent with both list requests.
     */
    private String id;
    private String sort = "";//1为收藏次数最多，2为用户报价从高到低，3为用户报价从低到高,空为最新发布
    /**
     * One-based page being requested. It is reset to 1 on refresh or sort change, and rolled back
     * when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last response; 0 until the first response arrives.
     */
    private int currenPage = 0;

    @Override
    public void initFrist() {
        isTranslucent = false;
    }

    @Override
    protected void initView() {
        // A missing title becomes an empty string, so the toolbar never receives null.
        String title = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
        toolbar.setTitle(TextUtils.isEmpty(title) ? "" : getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.btn_return_selector);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_screenlist;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // The recycler gets the header/footer wrapper below, while the listeners and callbacks
        // keep using this inner adapter for data and change notifications.
        adapter = new ScreenListAdapter(context, null);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerAdapterWithHF(adapter));
        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ptr_frame.setHeaderView(new ListRefreshHeader(this));
        ptr_frame.setPinContent(false);
        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the check. With currenPage 3 and pageNum 3, pageNum
                // becomes 4, which exceeds 3, so load-more is switched off instead of sending a
                // request.
                pageNum++;
                if (pageNum <= currenPage) {
                    getListsByTag();//获得婚礼案例
                } else {
                    ptr_frame.setLoadMoreEnable(false);
                }
            }
        });
        getListsByTag();//获得婚礼案例
    }

    @Override
    protected void setListener() {
        // The popup content is inflated once and reused each time a popup is built. Every direct
        // child gets this activity as its click listener, and onClick maps their ids to sort
        // values.
        final LinearLayout view = (LinearLayout) LinearLayout.inflate(context, R.layout.popwindow_item_screen, null);
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = view.getChildAt(i);
            itemView.setOnClickListener(this);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // In match-results mode the sort button is hidden, since getCaseTagSearch sends no sort
        // value.
        if ((getIntent().getStringExtra("title") != null) && getIntent().getStringExtra("title").equals("匹配结果"))
            toolbar.findViewById(R.id.iv_right).setVisibility(View.GONE);

        toolbar.findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建并显示popWindow
                mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                        .setView(view)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .create()
                        .showAsDropDown(v, 0, 0);
            }
        });
        adapter.setItemClick(new ScreenListAdapter.ItemClick() {
            @Override
            public void onclick(View itemView, int position) {
                // Constants.ORDER_TYPE is shared global state, set here before the detail screen
                // opens.
                Constants.ORDER_TYPE = 3;
                NavigatManager.gotoCaseDetail(context, adapter.getData().get(position).getId(), null);
            }

            @Override
            public void collectClick(View mview, int position, String schemeId, boolean is_collect) {
                //点击收藏案例
                updateCaseCollectStatus(mview, position, schemeId, is_collect);
            }
        });
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                ScreenListActivity.this.verticalOffset = verticalOffset;
            }
        });
        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the app bar is fully expanded (offset 0) and the
                // content is scrolled to its top.
                return verticalOffset >= 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts from page 1, so onNext replaces the list and turns load-more
                // back on.
                pageNum = 1;
                getListsByTag();//获得婚礼案例
            }
        });
    }

    @Override
    public void onClick(View v) {
        // An id outside these cases leaves sort unchanged, but the list is still reloaded from
        // page 1.
        switch (v.getId()) {
            case R.id.tv_newest:
                sort = "";
                break;
            case R.id.tv_collection:
                sort = "1";
                break;
            case R.id.tv_price_high:
                sort = "2";
                break;
            case R.id.tv_price_low:
                sort = "3";
                break;
        }
        // Resetting to page 1 makes the reload replace the list instead of appending to it.
        pageNum = 1;
        getListsByTag();//获得婚礼案例
        if (mCustomPopWindow != null)
            mCustomPopWindow.dissmiss();
    }

    /**
     * 获得婚礼案例
     */
    public void getListsByTag() {
        // Same title check as setListener. Match-results mode uses the search request, which sends
        // no sort or city.
        if (getIntent().getStringExtra("title") != null && getIntent().getStringExtra("title").equals("匹配结果")) {
            getCaseTagSearch();
        } else {
            // Sends the cached user id and token, the intent id, the cached city id, the sort
            // value and the page number as a string.
            ApiService.Factory.createApiService().getListsByTag(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), id,
                      PrUtils.getCacheData("cityId", context), sort, pageNum + "")
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new BaseSubscriber<ScreenListModel>(context) {
                            @Override
                            public void onCompleted() {
                                 // The null check covers the case where unbind has already cleared
                                 // the view fields before the callback arrives.
                                 if (ptr_frame != null)
                                      ptr_frame.refreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                 super.onError(e);
                                 // A failed load-more rolls pageNum back, so the next load-more
                                 // retries the same page. A failed first page only ends the
                                 // refresh.
                                 if (pageNum > 1) {
                                      pageNum--;
                                      if (ptr_frame != null)
                                           ptr_frame.loadMoreComplete(true);
                                 }
                                 if (ptr_frame != null)
                                      ptr_frame.refreshComplete();
                            }

                            @Override
                            public void onNext(ScreenListModel screenListModel) {
                                 // currenPage bounds the next load-more attempt in initData's
                                 // listener.
                                 currenPage = screenListModel.getData().getTotal_page();
                                 // Page 1 replaces the list and turns load-more back on, since an
                                 // earlier last page may have switched it off. Later pages are
                                 // appended.
                                 if (pageNum == 1) {
                                      adapter.setData(screenListModel.getData().getLists());
                                      if (ptr_frame != null)
                                           ptr_frame.setLoadMoreEnable(true);
                                 } else {
                                      adapter.addAll(screenListModel.getData().getLists());
                                      if (ptr_frame != null)
                                           ptr_frame.loadMoreComplete(true);

                                 }
                                 if (ptr_frame != null)
                                      ptr_frame.refreshComplete();
                                 // With total_page 1, load-more is switched off right after the
                                 // first page. With total_page 3 it stays on until page 3 arrives.
                                 if (pageNum >= screenListModel.getData().getTotal_page()) {
                                      if (ptr_frame != null)
                                           ptr_frame.setLoadMoreEnable(false);
                                 }
                            }
                      });
        }
    }

    //获取匹配的婚礼案例
    public void getCaseTagSearch() {
        // Same paging callbacks as getListsByTag, but the request sends only the user id, token,
        // intent id and page.
        ApiService.Factory.createApiService().getCaseTagSearch(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), id, pageNum + "")
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseSubscriber<ScreenListModel>(context) {
                        @Override
                        public void onCompleted() {
                             if (ptr_frame != null)
                                  ptr_frame.refreshComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                             super.onError(e);
                             // Rolls a failed load-more back so the same page is requested next
                             // time.
                             if (pageNum > 1) {
                                  pageNum--;
                                  if (ptr_frame != null)
                                       ptr_frame.loadMoreComplete(true);
                             }
                             if (ptr_frame != null)
                                  ptr_frame.refreshComplete();
                        }

                        @Override
                        public void onNext(ScreenListModel screenListModel) {
                             currenPage = screenListModel.getData().getTotal_page();
                             if (pageNum == 1) {
                                  adapter.setData(screenListModel.getData().getLists());
                                  if (ptr_frame != null)
                                       ptr_frame.setLoadMoreEnable(true);
                             } else {
                                  adapter.addAll(screenListModel.getData().getLists());
                                  if (ptr_frame != null)
                                       ptr_frame.loadMoreComplete(true);
                             }
                             if (ptr_frame != null)
                                  ptr_frame.refreshComplete();
                             if (pageNum >= screenListModel.getData().getTotal_page()) {
                                  if (ptr_frame != null)
                                       ptr_frame.setLoadMoreEnable(false);
                             }
                        }
                  });
    }

    /**
     * 点击收藏案例
     */
    public void updateCaseCollectStatus(final View view, final int position, String schemeId, final boolean is_collect) {
        // Disabling the tapped view blocks repeated taps until the request completes or fails.
        view.setEnabled(false);
        ApiService.Factory.createApiService().updateCaseCollectStatus(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), schemeId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseSubscriber<ResponseBody>(context) {
                        @Override
                        public void onCompleted() {
                             view.setEnabled(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                             // onError does not call super. It only re-enables the view, so the
                             // row's collect state stays as it was.
                             view.setEnabled(true);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                             super.onNext(responseBody);
                             // is_collect is the state before the tap. When it is true this
                             // request removed the collect, so the row is set to 0; otherwise it
                             // is set to 1.
                             ToastUtil.showToast(context, is_collect ? "取消收藏成功" : "收藏成功");
                             adapter.getData().get(position).setIs_collect(is_collect ? 0 : 1);
                             // Only the changed row is redrawn, at the same position used to look
                             // it up.
                             adapter.notifyItemChanged(position);
                             CollectWeddingCaseEvent collectWeddingCaseEvent = new CollectWeddingCaseEvent();
                             // An empty CollectWeddingCaseEvent is posted on the default EventBus
                             // so that its subscribers learn that a collect state changed.
                             EventBus.getDefault().post(collectWeddingCaseEvent);
                        }
                  });
    }

}
