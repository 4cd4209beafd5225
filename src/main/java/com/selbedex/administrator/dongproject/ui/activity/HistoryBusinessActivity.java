/*
 * Lists the merchants linked to the order given in the "orderId" extra, one server page at a time,
 * inside a PtrClassicFrameLayout that supports pull-down refresh and load-more. initData creates
 * the empty adapter and requests page 1. The load-more and pull-down listeners from setListener
 * adjust page and then reuse getMerchantLists. page and totalPage are shared between those
 * listeners and the success callback, which stores the server's page count and passes the list to
 * the adapter. Two buttons open a RongIM customer-service chat and place a call through
 * CallPhoneUtil.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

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

public class HistoryBusinessActivity extends BaseActivity  implements View.OnClickListener{



    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;
    @Bind(R.id.business_list_rlv)
    RecyclerView  business_list_rlv;
    @Bind(R.id.business_list_bar)
    RelativeLayout business_list_bar;
    @Bind(R.id.btn_chat)
    Button  btn_chat;
    @Bind(R.id.btn_call_phone)
    Button  btn_call_phone;
    private  ServiceBusinessListAdapter mAdapter;
    /**
     * Next page to request; it starts at 1 and goes back to 1 on pull-down.
     */
    private  int  page =1;
    /**
     * Page count from the last successful response. While it is still 0, a load-more moves page to
     * 2, which exceeds 0, so load-more is switched off with no request.
     */
    private  int totalPage = 0;
    private  String  orderId;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_history_business;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        business_list_rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with null data. setListener calls methods on mAdapter, so
        // initData has to run before it.
        mAdapter = new ServiceBusinessListAdapter(this,null, R.layout.item_business_recycler);
        business_list_rlv.setAdapter(mAdapter);
        mAdapter.notifyDataSetHasChanged();
        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());
        ptr_frame.setHeaderView(new ListRefreshHeader(this));
        ptr_frame.setPinContent(false);
        //获取商家列表
        getMerchantLists();

    }

    @Override
    protected void setListener() {
        business_list_bar.findViewById(R.id.ib_left_back).setOnClickListener(this);
        btn_chat.setOnClickListener(this);
        btn_call_phone.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // Sets the shared static ORDER_TYPE to 3, then opens the details for the merchant
                // id of the tapped row.
                Constants.ORDER_TYPE =  3;
                NavigatManager.gotoBusinessDetails(context,orderId,mAdapter.getData().get(position).getMerchant_id(),null);
            }
        });
        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is raised before the check. With totalPage 3 and page 3 it becomes 4, and
                // since 4 > 3, load-more is disabled instead of requesting.
                page++;
                if(page<=totalPage){
                    getMerchantLists();
                }else{
                    ptr_frame.setLoadMoreEnable(false);
                }
            }
        });
        ptr_frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down may start only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getMerchantLists();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.btn_chat:
                CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
                // The service info carries only a nickname; it is passed with a service id and a
                // chat title to RongIM's customer-service chat.
                CSCustomServiceInfo csInfo = builder.nickName("懂懂机器人").build();
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "懂懂客服",csInfo);
                break;
            case R.id.btn_call_phone:
                CallPhoneUtil.CallPhone(this,getString(R.string.selbedex_number));
                break;
        }
    }

    private void getMerchantLists() {
        // Sends the cached id and token with orderId and page. The call runs on the IO scheduler
        // and its callbacks on the main thread, where the views are touched.
        mApiService.getHistoryMerchantLists(PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context),orderId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<ServiceBusinessModel.DataBean>(context) {
                    @Override
                    public void onSuccess(ServiceBusinessModel.DataBean dataBean) {
                        // Success and error both end the refresh, so the header or footer does not
                        // stay in its loading state.
                        ptr_frame.refreshComplete();
                        totalPage = dataBean.getTotal_page();
                        mAdapter.setData(dataBean.getList());
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ptr_frame.refreshComplete();
                    }
                });


    }
}
