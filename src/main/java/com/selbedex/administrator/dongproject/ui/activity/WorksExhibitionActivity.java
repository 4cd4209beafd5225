/*
 * Lists one merchant's wedding cases page by page in a pull-to-refresh list, with a popup to
 * change the sort order, a booking button and a per-case collect toggle. initData reads the
 * merchant id, phone and store name from the launching intent, sets up the list and loads page 1
 * through merchantCasesLists. pageNum, totalpage and sort are shared state: pull-down and each
 * sort choice reset the page to 1, and pull-up advances it. Each response either replaces or
 * appends to the adapter's data. The static Constants.ORDER_TYPE links case taps to the booking
 * button.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.ScreenListModel;
import com.selbedex.administrator.dongproject.ui.adapter.ScreenListAdapter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorksExhibitionActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.works_recycler)
    PullToRefreshRecyclerView worksRecyclerView;
    /**
     * The RecyclerView wrapped by the pull-to-refresh view; initData sets it and gives it the
     * layout manager and adapter.
     */
    RecyclerView works_list_recyclerview;
    private ScreenListAdapter adapter;
    int pageNum = 1;        //当前页
    int totalpage = 0;        //页总数
    private String sort = ""; //排序类型   1-收藏 2-高到低价格 3-低到高 不填：最新上传

    @Bind(R.id.bt_ordered)
    Button bt_ordered;
    @Bind(R.id.toolbar)
    RelativeLayout toolBar;
    /**
     * Built anew on each tap of the sort icon. It is null until the first tap, which onClick
     * checks before dismissing.
     */
    PopWindowUtil mCustomPopWindow;

    /**
     * Copied from the intent in initData and put into both booking messages.
     */
    private String merchant_id;
    private String phoneNumber;
    @Bind(R.id.store_name)
    TextView store_name;
    /**
     * Created in initData and used for list requests; the collect request builds its own instance.
     */
    ApiService apiService;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_worksexhibition;
    }

    @Override
    protected void initData() {
        merchant_id = getIntent().getStringExtra("merchant_id");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        works_list_recyclerview = worksRecyclerView.getRefreshableView();

        // The adapter starts with null data; the first response fills it through setData.
        adapter = new ScreenListAdapter(context, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        works_list_recyclerview.setLayoutManager(linearLayoutManager);
        works_list_recyclerview.setAdapter(adapter);
        // apiService must exist before merchantCasesLists runs, so it is created ahead of the
        // first load.
        apiService = ApiService.Factory.createApiService();
        store_name.setText(getIntent().getStringExtra("store_name"));
        merchantCasesLists();
    }

    @Override
    protected void setListener() {
        toolBar.findViewById(R.id.ib_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageButton) toolBar.findViewById(R.id.ib_icon_right)).setImageDrawable(ContextCompat.
                getDrawable(context, R.drawable.fanganpaixu_paixu));
        // The shared toolbar layout's right icon is given the sort drawable and made visible for
        // this screen.
        toolBar.findViewById(R.id.ib_icon_right).setVisibility(View.VISIBLE);

        // The sort popup's view is inflated once and reused by every popup built below. Its root
        // must be a LinearLayout, and each direct child gets this activity as its click listener,
        // so taps land in onClick.
        final View view = View.inflate(context, R.layout.popwindow_item_screen, null);
        for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
            ((LinearLayout) view).getChildAt(i).setOnClickListener(this);
        }
        toolBar.findViewById(R.id.ib_icon_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Each tap builds a new popup, shows it under the tapped icon with no offset and
                // dims the background. The popup is kept so onClick can dismiss it.
                mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context).setView(view)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .create().showAsDropDown(view1, 0, 0);
            }
        });

        bt_ordered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {          //立即预约
                // Booking acts only when the shared ORDER_TYPE is 2, which a case tap in this
                // screen sets; otherwise the click does nothing. The merchant id and phone are
                // sent as one-element arrays.
                if (Constants.ORDER_TYPE == 2) {
                    CustomizeWeddingRequestMessage customizeWeddingRequestMessage = new CustomizeWeddingRequestMessage();
                    customizeWeddingRequestMessage.setMerchant_ids(new String[]{merchant_id});
                    customizeWeddingRequestMessage.setMerchant_phones(new String[]{phoneNumber});
                    NavigatManager.gotoAppointmentBusiness(context, merchant_id, "", customizeWeddingRequestMessage);
                }
            }
        });

        adapter.setItemClick(new ScreenListAdapter.ItemClick() {
            @Override
            public void onclick(View view, int position) {

                Constants.ORDER_TYPE = 2;           //定制婚礼
                // The shared order type is set before opening case detail, so the booking button
                // here works afterwards. This merchant's id and phone are passed along with the
                // case id at the tapped position in the adapter's data.
                CustomizeWeddingRequestMessage customizeWeddingRequestMessage = new CustomizeWeddingRequestMessage();
                customizeWeddingRequestMessage.setMerchant_ids(new String[]{merchant_id});
                customizeWeddingRequestMessage.setMerchant_phones(new String[]{phoneNumber});
                NavigatManager.gotoCaseDetail(context, adapter.getData().get(position).getId(), customizeWeddingRequestMessage);
            }

            @Override
            public void collectClick(View view, int position, String schemeId, boolean isCollected) {

                // isCollected is the state before the tap; updateCaseCollectStatus flips the local
                // copy only after a reply arrives.
                updateCaseCollectStatus(view, position, schemeId, isCollected);
            }


        });

        worksRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down always restarts at page 1, so the response replaces the adapter's
                // data.
                pageNum = 1;
                merchantCasesLists();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page only while it is within totalpage. For example,
                // with totalpage 3 and pageNum 3, pageNum becomes 4, no request is made and the
                // indicator is just stopped. pageNum keeps that value, so later pull-ups also stop
                // here until a pull-down or sort choice resets it.
                pageNum++;
                if (pageNum <= totalpage) {
                    merchantCasesLists();
                } else {
                    worksRecyclerView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped popup item to its sort code. An id not listed leaves sort as it was, but
        // the list is still reloaded from page 1.
        switch (view.getId()) {
            case R.id.tv_collection:
                sort = "1";
                break;
            case R.id.tv_newest:
                sort = "";
                break;
            case R.id.tv_price_high:
                sort = "2";
                break;
            case R.id.tv_price_low:
                sort = "3";
                break;
        }
        pageNum = 1;
        merchantCasesLists();
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Requests the page in pageNum with the current sort, for the merchant id read again from the
     * intent. The result is applied on the main thread.
     */
    public void merchantCasesLists() {

        apiService.merchantCasesLists(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                getIntent().getStringExtra("merchant_id"), pageNum, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<ScreenListModel.DataBean>(context) {
                    @Override
                    public void onCompleted() {

                        // Stops the pull-to-refresh indicator after a finished stream; _onError
                        // stops it on failure.
                        worksRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onSuccess(ScreenListModel.DataBean dataBean) {

                        // totalpage is refreshed from every response and bounds the next pull-up.
                        totalpage = dataBean.getTotal_page();
                        // Page 1 replaces the list, as after a pull-down or sort change; later
                        // pages are appended.
                        if (pageNum == 1) {
                            adapter.setData(dataBean.getLists());
                        } else {
                            adapter.addAll(dataBean.getLists());
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {

                        // A failed page is rolled back so the next pull-up asks for it again. For
                        // example, if page 2 fails, pageNum returns to 1 and the next pull-up
                        // requests 2. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        worksRecyclerView.onRefreshComplete();
                    }
                });
    }

    public void updateCaseCollectStatus(final View view, final int position, String schemeId, final boolean isCollected) {

        // The tapped view stays disabled until the request ends, so repeated taps cannot send
        // overlapping toggles. onCompleted and onError both enable it again.
        view.setEnabled(false);
        ApiService.Factory.createApiService().updateCaseCollectStatus(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), schemeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(context) {
                    @Override
                    public void onCompleted() {
                        view.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);

                        ToastUtil.showToast(context, isCollected ? "取消收藏成功" : "收藏成功");
                        // The local flag is flipped from the pre-tap state: a collected case
                        // becomes 0 and an uncollected one 1. The row at position is then redrawn.
                        adapter.getData().get(position).setIs_collect(isCollected ? 0 : 1);
                        adapter.notifyItemChanged(position);

                        // A new CollectWeddingCaseEvent with no fields set is posted on the
                        // default EventBus, so other subscribers learn that a collect state
                        // changed.
                        CollectWeddingCaseEvent collectWeddingCaseEvent = new CollectWeddingCaseEvent();
                        EventBus.getDefault().post(collectWeddingCaseEvent);
                    }
                });
    }

}
