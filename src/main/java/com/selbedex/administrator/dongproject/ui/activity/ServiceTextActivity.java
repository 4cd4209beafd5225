/*
 * Lists the service log entries of one order. initData sets up the RecyclerView with an empty
 * adapter and fetches the log for the orderId extra. When entries arrive they replace the
 * adapter's data, and tapping an entry's expand control flips its expanded flag.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.ServiceLogModel;
import com.selbedex.administrator.dongproject.ui.adapter.ServiceTextAdapter;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceTextActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.rl_service)
    RecyclerView rl_service;
    /**
     * Created in initData; setListener registers the expand callback on it, so the adapter must
     * already exist when setListener runs.
     */
    private ServiceTextAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_servicetext;
    }

    @Override
    protected void initData() {
        rl_service.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with null data; rows appear only after getOrderServiceLog delivers a non-empty
        // list.
        adapter = new ServiceTextAdapter(context, null, R.layout.item_service_text);
        rl_service.setAdapter(adapter);
        getOrderServiceLog();
    }

    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        adapter.setPositionOnclick(new ServiceTextAdapter.PositionOnclick() {
            @Override
            public void expandListener(View v, int position) {
                // Toggles the item's expanded flag in place and writes it back with set at the
                // same position, so the adapter updates that row.
                ServiceLogModel.DataBean item = (ServiceLogModel.DataBean) adapter.getItem(position);
                if (item.isExpand()) {
                    item.setExpand(false);
                }else {
                    item.setExpand(true);
                }
                adapter.set(position, item);
            }
        });
    }

    /**
     * 获取订单服务日志
     */
    private void getOrderServiceLog() {
        // Without an orderId extra an empty string is sent as the order id. The request runs on an
        // IO thread and results arrive on the main thread.
        mApiService.getOrderServiceLog(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                getIntent().hasExtra("orderId") ? getIntent().getStringExtra("orderId") : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ServiceLogModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ServiceLogModel serviceLogModel) {
                        super.onNext(serviceLogModel);
                        // A null response, null data or an empty list all show the same "no log
                        // yet" toast and leave the list unchanged.
                        if (serviceLogModel == null || serviceLogModel.getData() == null || serviceLogModel.getData().size() == 0) {
                            ToastUtil.showToast(context, "商家还未添加服务日志");
                        } else {
                            adapter.setData(serviceLogModel.getData());
                        }
                    }
                });
    }
}
