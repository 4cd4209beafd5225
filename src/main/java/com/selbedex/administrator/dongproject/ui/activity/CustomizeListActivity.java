/*
 * Shows a paged list of wedding cases for one type id, fetched from ApiService with a user-chosen
 * sort key and with the id, token and city id cached in PrUtils. initData reads the intent extras,
 * sets up the RecyclerView and pull frame and loads page 1; setListener wires the back and sort
 * buttons, item and collect clicks and pull-to-refresh. Every reload goes through getListsByTag,
 * which replaces the list when pageNum is 1 and appends otherwise, sharing the fields sort,
 * pageNum and currenPage. Toggling a case's collect state updates its row in place and posts a
 * CollectWeddingCaseEvent on EventBus.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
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

public class CustomizeListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.list_toolbar)
    RelativeLayout toolBar;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.rl_screenlist)
    RecyclerView recyclerView;

    /**
     * Kept so onClick can dismiss the popup after an option is picked; a new one is built on each
     * tap of the sort icon.
     */
    private PopWindowUtil mCustomPopWindow;

    private String typeId;

    private ScreenListAdapter adapter;
    private CustomizeWeddingRequestMessage weddingMessage;
    /**
     * Sort code sent with every request; it stays in effect for later pages and pull-to-refresh
     * until another option is picked.
     */
    private String sort = "";
    /**
     * Next page to request, starting at 1; refresh and sort changes reset it, load-more raises it,
     * and a failed load of a later page lowers it again.
     */
    private int pageNum = 1;

    /**
     * Total page count from the last response, checked against pageNum before load-more fetches
     * another page.
     */
    private int currenPage = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_customize_list;
    }

    @Override
    protected void initData() {
        typeId = getIntent().getStringExtra("typeId");
        weddingMessage = (CustomizeWeddingRequestMessage) getIntent().getSerializableExtra("weddingMessage");
        adapter = new ScreenListAdapter(context, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerAdapterWithHF(adapter));
        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ListRefreshHeader mViewHeader = new ListRefreshHeader(this);
        ptr_frame.setHeaderView(mViewHeader);
        ptr_frame.setPinContent(false);
        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Example: with currenPage 3 and pages 1 and 2 loaded, pageNum becomes 3 and page
                // 3 is fetched; the next call makes it 4, which exceeds 3, so load-more is
                // switched off instead.
                pageNum++;
                if (pageNum <= currenPage) {
                    getListsByTag();
                } else {
                    ptr_frame.setLoadMoreEnable(false);
                }
            }
        });
        getListsByTag();
    }

    @Override
    protected void setListener() {
        // Inflated once and reused by every popup built below; each direct child of its root
        // LinearLayout sends its clicks to this activity's onClick.
        final LinearLayout view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_screen, null);
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setOnClickListener(this);
        }
        toolBar.findViewById(R.id.ib_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageButton) toolBar.findViewById(R.id.ib_icon_right)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fanganpaixu_paixu));
        toolBar.findViewById(R.id.ib_icon_right).setVisibility(View.VISIBLE);
        toolBar.findViewById(R.id.ib_icon_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds and shows a new popup just below the icon on each tap, dimming the
                // background to alpha 0.7.
                mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                        .setView(view)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .create().
                                showAsDropDown(v, 0, 0);
            }
        });

        // Relies on adapter already existing, as initData creates it.
        adapter.setItemClick(new ScreenListAdapter.ItemClick() {
            @Override
            public void onclick(View itemView, int position) {
                // Static flag read outside this class; set to 1 on every item tap before opening
                // the case detail with the passed wedding message.
                Constants.ORDER_TYPE = 1;
                NavigatManager.gotoCaseDetail(context, adapter.getData().get(position).getId(), weddingMessage);
            }

            @Override
            public void collectClick(View v, int position, String id, boolean isCollect) {
                updateCaseCollectStatus(v, position, id, isCollect);
            }
        });

        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes onNext replace the list instead of appending to it.
                pageNum = 1;
                getListsByTag();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // tv_price_high sends "2", tv_price_low "3", tv_collection "1" and tv_newest the empty
        // string; any other id leaves sort unchanged but still reloads from page 1.
        switch (v.getId()) {
            case R.id.tv_price_high:
                sort = "2";
                break;
            case R.id.tv_price_low:
                sort = "3";
                break;
            case R.id.tv_newest:
                sort = "";
                break;
            case R.id.tv_collection:
                sort = "1";
                break;
        }
        pageNum = 1;
        getListsByTag();
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Requests page pageNum with the current sort on an io thread; callbacks run on the main
     * thread because they update the adapter and the pull frame.
     */
    public void getListsByTag() {
        ApiService.Factory.createApiService()
                .getListsByTag(
                        PrUtils.getCacheData("id", context),
                        PrUtils.getCacheData("token", context),
                        typeId,
                        PrUtils.getCacheData("cityId", context),
                        sort,
                        pageNum + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ScreenListModel>(context) {
                    @Override
                    public void onCompleted() {
                        ptr_frame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ptr_frame.refreshComplete();
                        // Undoes the step taken by loadMore so the next load-more retries the same
                        // page; failing on page 2 brings pageNum back to 1.
                        if (pageNum > 1) {
                            pageNum--;
                            ptr_frame.loadMoreComplete(true);
                        }
                    }

                    @Override
                    public void onNext(ScreenListModel screenListModel) {
                        currenPage = screenListModel.getData().getTotal_page();
                        // Page 1 replaces the data and re-enables load-more, which reaching the
                        // last page earlier may have switched off; later pages are appended and
                        // end the footer's loading state.
                        if (pageNum == 1) {
                            adapter.setData(screenListModel.getData().getLists());
                            ptr_frame.setLoadMoreEnable(true);
                        } else {
                            adapter.addAll(screenListModel.getData().getLists());
                            if (ptr_frame != null) {
                                ptr_frame.loadMoreComplete(true);
                            }
                        }
                        ptr_frame.refreshComplete();
                        // Once the last page is reached load-more is disabled; with total_page 1
                        // this happens right after the first load.
                        if (pageNum >= screenListModel.getData().getTotal_page()) {
                            ptr_frame.setLoadMoreEnable(false);
                        }
                    }
                });
    }

    /**
     * v stays disabled until the request completes or fails, so repeated taps cannot send
     * overlapping toggles; isCollect is the state before the tap.
     */
    public void updateCaseCollectStatus(final View v, final int position, String caseId, final boolean isCollect) {
        v.setEnabled(false);
        ApiService.Factory.createApiService()
                .updateCaseCollectStatus(
                        PrUtils.getCacheData("id", context),
                        PrUtils.getCacheData("token", context),
                        caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(context) {
                    @Override
                    public void onCompleted() {
                        v.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        ToastUtil.showToast(context, isCollect ? "取消收藏成功" : "收藏成功");
                        // isCollect true means the case was collected, so the row becomes
                        // is_collect 0, otherwise 1; only that row is redrawn.
                        adapter.getData().get(position).setIs_collect(isCollect ? 0 : 1);
                        adapter.notifyItemChanged(position);
                        CollectWeddingCaseEvent collectWeddingCaseEvent = new CollectWeddingCaseEvent();
                        // Lets other EventBus subscribers learn that a collect state changed.
                        EventBus.getDefault().post(collectWeddingCaseEvent);
                    }
                });
    }
}
