/*
 * Detail screen for one case order. It loads the order by the id in its Intent, shows its status,
 * email and goods, and shows the bottom action bar with cancel and pay only when the status is 0.
 * Cancel calls the server and, on success, updates the local status, hides the bar and posts a
 * CancelOrderEvent. Pay opens the pay center, and a PayCompleteEvent received later updates the
 * status in the same way. orderModel is assigned only in onNext, so both update paths work on the
 * copy loaded there.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CancelOrderEvent;
import com.selbedex.administrator.dongproject.common.eventbus.PayCompleteEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.OrderModel;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.OrderStatusLayout;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 案例订单详情页面
 */
public class CaseOrderDetailActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataModel<OrderModel>> {

    /**
     * Must match the key written by getIntent(Context, String), since initData reads orderId from
     * it.
     */
    private static final String EXTRA_ORDER_ID = "order_id";

    @Bind(R.id.cod_toolbar)
    CToolBar codToolbar;

    @Bind(R.id.cod_ll_bottom)
    LinearLayout codLlBottom;

    @Bind(R.id.cod_osl)
    OrderStatusLayout codOsl;

    @Bind(R.id.cod_tv_email)
    TextView codTvEmail;

    @Bind(R.id.cod_gwt_goods)
    GoodsInfoWithTitleLayout codGwtGoods;

    @Bind(R.id.cod_tv_price)
    TextView codTvPrice;

    private String orderId;
    private OrderModel orderModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_case_order_detail;
    }

    @Override
    protected void setListener() {
        codToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        orderId = getIntent().getExtras().getString(EXTRA_ORDER_ID);

        Observable<BaseDataModel<OrderModel>> observable;
        // The result arrives in this activity's onNext or onError through ProgressSubscriber.
        observable = ApiExecutor.getInstance().getApiService().getOrderDetail(MyApplication.getUserToken(), orderId);

        ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<BaseDataModel<OrderModel>>(context, this));

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof PayCompleteEvent) {
            PayCompleteEvent message = (PayCompleteEvent)event;
            if (message.isResult()) {
                orderModel.getOrder().setOrderStatus(7);
                codOsl.fillContent(orderModel.getOrder().getOrderId(), Common.getTimeStr(orderModel.getOrder().getCreateTime()), Common.getOrderStatus(context, orderModel.getOrder().getOrderStatus()));
                codLlBottom.setVisibility(View.GONE);
            }
        }
    }

    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CaseOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @OnClick({R.id.cod_tv_cancel,R.id.cod_btn_pay})
    public void onClick(View view) {

        // Both ids reach this method through the same bound listener, so the view id decides
        // between cancelling and paying.
        switch (view.getId()) {
            case R.id.cod_tv_cancel:

                Observable observable = ApiExecutor.getInstance().getApiService().cancelOrder(MyApplication.getUserToken(), orderId);
                ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<>(context, new SubscriberOnNextListener(){

                    @Override
                    public void onNext(Object o) {
                        // The status is changed to 21 locally instead of refetching the order; the
                        // status layout is then redrawn from orderModel and the action bar hidden.
                        orderModel.getOrder().setOrderStatus(21);
                        codOsl.fillContent(orderModel.getOrder().getOrderId(), Common.getTimeStr(orderModel.getOrder().getCreateTime()), Common.getOrderStatus(context, orderModel.getOrder().getOrderStatus()));
                        codLlBottom.setVisibility(View.GONE);
                        CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
                        cancelOrderEvent.orderId = orderId;
                        // Posts the order id on the default EventBus so other subscribers can
                        // react to the cancellation.
                        EventBus.getDefault().post(cancelOrderEvent);
                    }

                    @Override
                    public void onError(int reson) {

                    }
                }));
                break;
            case R.id.cod_btn_pay:
                // Unlike the commit screen, this one stays open after opening the pay center and
                // learns the outcome through PayCompleteEvent.
                NavigatManager.gotoPayCenter(context, orderId, true);
                break;
        }
    }

    @Override
    public void onError(int errorCode) {
        // A cancelled load closes the screen; other errors keep it open.
        if (errorCode == ProgressSubscriber.CODE_CANCELLED) {
            finish();
        }
    }

    @Override
    public void onNext(BaseDataModel<OrderModel> baseModel) {
        // Kept in a field so the cancel and pay-complete handlers can update this same order
        // without a new request.
        orderModel = baseModel.getData();
        codOsl.fillContent(orderModel.getOrder().getOrderId(), Common.getTimeStr(orderModel.getOrder().getCreateTime()), Common.getOrderStatus(context, orderModel.getOrder().getOrderStatus()));

        codTvEmail.setText(orderModel.getOrder().getEmail());
        int casePrice = orderModel.getCaseInfo().getCasePrice();
        codGwtGoods.setGoodsInfo(orderModel.getCaseInfo().getCaseCoverImg(), orderModel.getCaseInfo().getCaseTitle(), String.valueOf(casePrice), String.valueOf(casePrice), 1);

        // This is the only place the action bar is made visible, and only for status 0; for any
        // other status its visibility stays as the layout defines it.
        if (orderModel.getOrder().getOrderStatus() == 0) {
            codLlBottom.setVisibility(View.VISIBLE);
        }

    }
}
