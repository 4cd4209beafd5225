/*
 * Shows a paged, pull-to-refresh list of service merchants for a wedding case, with chat, phone
 * and history shortcuts. initData reads the order ID and the wedding message from the intent, sets
 * the shared Constants.ORDER_TYPE to 1 when there is no order and to 3 when there is one, builds
 * the adapter and loads page 1. setListener wires the buttons, the item clicks that open merchant
 * details according to ORDER_TYPE, and the refresh and load-more handlers. Those handlers share
 * the page and currenPage counters with getMerchantLists, whose responses store the total page
 * count and fill the adapter.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.ServiceBusinessModel;
import com.selbedex.administrator.dongproject.ui.adapter.ServiceBusinessListAdapter;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.BaseLoadMoreViewFooter;
import com.selbedex.administrator.dongproject.utils.CallPhoneUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessListActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.business_list_bar)
    RelativeLayout business_list_bar;
    @Bind(R.id.business_list_rlv)
    RecyclerView business_list_rlv;
    @Bind(R.id.btn_chat)
    Button btn_chat;
    @Bind(R.id.btn_call_phone)
    Button btn_call_phone;
    @Bind(R.id.lay_history)
    LinearLayout layHis;
    @Bind(R.id.tv_history)
    TextView tvHis;

    /**
     * Created in initData and used by setListener, so setListener depends on initData having run
     * first.
     */
    private ServiceBusinessListAdapter mAdapter;
    /**
     * The back button sits inside the custom title bar, so initView finds it there rather than
     * having it bound.
     */
    private ImageButton iB_back;
    /**
     * Page to request next; a refresh resets it to 1 and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Total page count from the latest response; 0 until the first response arrives.
     */
    private int currenPage = 0;
    /**
     * Non-null when a wedding request was passed in; it decides ORDER_TYPE and supplies caseId.
     */
    private CustomizeWeddingRequestMessage weddingMessage;

    private String orderId;
    /**
     * Sent to getServiceMerchantList; stays null when no wedding message was passed.
     */
    private String caseId;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_business_list;
    }

    @Override
    protected void initView() {
        iB_back = (ImageButton) business_list_bar.findViewById(R.id.ib_left_back);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        weddingMessage = (CustomizeWeddingRequestMessage) getIntent().getSerializableExtra("weddingMessage");
        // Without a wedding message, ORDER_TYPE keeps whatever value was last stored in the shared
        // constant.
        if (weddingMessage != null) {
            if (orderId == null) {
                Constants.ORDER_TYPE = 1;
            } else {
                // The history link is shown only when the list belongs to an existing order.
                layHis.setVisibility(View.VISIBLE);
                Constants.ORDER_TYPE = 3;
            }
            caseId = weddingMessage.getCase_id();
        }

        business_list_rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; getMerchantLists fills it.
        mAdapter = new ServiceBusinessListAdapter(this, null, R.layout.item_business_recycler);
        business_list_rlv.setAdapter(mAdapter);
        mAdapter.notifyDataSetHasChanged();

        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ptr_frame.setHeaderView(new ListRefreshHeader(this));
        ptr_frame.setPinContent(false);
        // Loads page 1 straight away, before any pull-to-refresh.
        getMerchantLists();
    }

    @Override
    protected void setListener() {
        tvHis.setOnClickListener(this);
        iB_back.setOnClickListener(this);
        btn_chat.setOnClickListener(this);
        btn_call_phone.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // ORDER_TYPE is static and may have been changed since initData, so it is worked
                // out again from this screen's own state before it is used.
                if (weddingMessage != null) {
                    if (orderId == null) {
                        Constants.ORDER_TYPE = 1;
                    } else {
                        Constants.ORDER_TYPE = 3;
                    }
                }
                // Type 1 opens details with no order ID and passes the wedding message; type 3
                // passes the order ID and no message; any other value does nothing.
                if (Constants.ORDER_TYPE == 1) {
                    NavigatManager.gotoBusinessDetails(context, null, mAdapter.getData().get(position).getMerchant_id(),
                            weddingMessage != null ? weddingMessage : null);
                } else if (Constants.ORDER_TYPE == 3) {
                    NavigatManager.gotoBusinessDetails(context, orderId, mAdapter.getData().get(position).getMerchant_id(),
                            null);
                }
            }
        });

        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is raised before the check. For example, with currenPage 3 and page 3, the
                // next call makes page 4, which is more than 3, so load-more is turned off and
                // nothing is requested.
                page++;
                if (page <= currenPage) {
                    getMerchantLists();
                } else {
                    ptr_frame.setLoadMoreEnable(false);
                }
            }
        });
        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again from the first page.
                page = 1;
                getMerchantLists();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history:
                tvHis.setEnabled(false);
                NavigatManager.gotoHisBusinessList(context,orderId);
                tvHis.setEnabled(true);
                break;
            case R.id.btn_chat:

                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("懂懂机器人").build();
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "懂懂客服", csInfo);

                break;
            case R.id.btn_call_phone:
                // Dials the number held in the selbedex_number string resource through
                // CallPhoneUtil.
                CallPhoneUtil.CallPhone(this, getString(R.string.selbedex_number));
                break;
            // Clicks from iB_back, which initView found inside business_list_bar, arrive here
            // under ib_left_back.
            case R.id.ib_left_back:
                finish();
                break;
        }
    }


    /**
     * Requests the current page for caseId with the cached user id and token; the call runs on the
     * IO scheduler and its result is delivered on the main thread.
     */
    public void getMerchantLists() {
        mApiService.getServiceMerchantList(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), caseId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<ServiceBusinessModel.DataBean>(context) {
                    @Override
                    public void onSuccess(ServiceBusinessModel.DataBean dataBean) {
                        // refreshComplete is called on both success and error, so the refresh
                        // header is released whatever the outcome.
                        ptr_frame.refreshComplete();
                        // This total is the limit that the load-more handler compares page
                        // against.
                        currenPage = dataBean.getTotal_page();
                        // The adapter's data is replaced by this page's list.
                        mAdapter.setData(dataBean.getList());
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ptr_frame.refreshComplete();
                    }
                });
    }
}
