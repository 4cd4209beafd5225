/*
 * Shows the refund details of one order in a list, using the order id and status passed as intent
 * extras, and offers a toolbar popup with refund notice, withdrawal and customer-service actions.
 * Loading the details starts a second request for the refund id, which is kept in order_refund_id
 * and is needed later by the intervene request fired from the adapter's button. Withdrawal and a
 * details response without data end the same way: the order list opens, an OrderChangeEvent is
 * posted, and both this screen and OrderDetailsActivity close. Every request sends the cached id
 * and token with the order id.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.RefundDetailsModel;
import com.selbedex.administrator.dongproject.model.RefundIdModel;
import com.selbedex.administrator.dongproject.ui.adapter.RefundDetailsAdapter;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 申请退款详情
 */
public class RefundDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.rv_refund)
    RecyclerView rv_refund;
    /**
     * Bit tested against the numeric order status; when it is set, the third popup item is hidden.
     */
    private static final int ORDER_REFUNDED = 0x4000;//退款标记
    public static final String PARAM_ORDER_ID = "orderId";//订单id标记
    public static final String PARAM_ORDER_STATUS = "orderStatus";//订单状态标记
    private PopWindowUtil mCustomPopWindow;
    private RefundDetailsAdapter adapter;
    private String orderId;//订单id
    private String orderStatus;//订单状态
    /**
     * Stays null until getRefundId succeeds with data; intervene cannot send its request while it
     * is null.
     */
    private String order_refund_id;//退款id

    @Override
    protected int getLayoutID() {
        return R.layout.activity_refunddetails;
    }

    @Override
    public void initView() {
        // The extras bundle must be present, and orderStatus must later parse as a decimal integer
        // in setListener.
        orderId = getIntent().getExtras().getString(PARAM_ORDER_ID);
        orderStatus = getIntent().getStringExtra(PARAM_ORDER_STATUS);
        toolbar.setRightIv(R.drawable.fuwuyemian_gengduo);
        rv_refund.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data and is filled once the details request returns.
        rv_refund.setAdapter(adapter = new RefundDetailsAdapter(context, null, R.layout.item_order_refund_details));
    }

    @Override
    protected void initData() {
        getOrderRefundDetail();
    }

    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // One popup view is inflated here and reused by every popup built on right-button taps;
        // each of its children sends clicks to this activity's onClick.
        LinearLayout popView = (LinearLayout) View.inflate(context, R.layout.popwindow_item_refund, null);
        TextView collectionView = (TextView) popView.findViewById(R.id.tv_collection);
        for (int i = 0; i < popView.getChildCount(); i++) {
            popView.getChildAt(i).setOnClickListener(this);
        }
        // Example: status "16385" gives 16385 & 0x4000 = 16384, nonzero, so the third child is
        // hidden; status "1" gives 0 and it shows. Integer.valueOf throws if the status is null or
        // not a number.
        if ((Integer.valueOf(orderStatus) & ORDER_REFUNDED) == 0) {
            popView.getChildAt(2).setVisibility(View.VISIBLE);
        } else {
            popView.getChildAt(2).setVisibility(View.GONE);
        }
        toolbar.setOnRightButtonClickListeners(new CToolBar.OnRightButtonClickListeners() {
            @Override
            public void onClick(View v) {
                // A new popup window is built on each tap and kept so onClick can dismiss it.
                mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                        .setView(popView)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .create()
                        .showAsDropDown(v, -10, 0);
            }
        });
        // Relies on the adapter having been created in initView.
        adapter.setDongClick(new RefundDetailsAdapter.SelbeDexClick() {
            @Override
            public void selbeDexButtonClick(View view) {
                intervene(view);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_know://退款须知
                NavigatManager.gotoWebActivity(context, "refundNotice");
                break;
            case R.id.tv_refund_cancel://撤回申请
                refundCancel();
                break;
            case R.id.tv_touch://联系客服
                final CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("懂懂机器人").build();
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "懂懂客服", csInfo);
                break;
        }
        // Null until the right toolbar button has been tapped once; after any popup item click the
        // popup is closed.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }


    /**
     * 订单退款详情接口
     */
    private void getOrderRefundDetail() {
        // The request runs on the IO scheduler and its callbacks on the main thread, so the
        // adapter and views can be touched directly.
        mApiService.getOrderRefundDetail(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RefundDetailsModel>(context, new SubscriberOnNextListener<RefundDetailsModel>() {
                    // This listener does nothing on error.
                    @Override
                    public void onError(int errorCode, String msg) {

                    }

                    @Override
                    public void onNext(RefundDetailsModel refundDetailsModel) {
                        // Null data is taken to mean the order's state has changed, so the screen
                        // leaves for the order list of type 4 and tells other screens the order
                        // changed.
                        if (refundDetailsModel.getData() != null) {
                            adapter.setData(refundDetailsModel.getData());
                            // The refund id is fetched only after the details load, so it is not
                            // available right away.
                            getRefundId();
                        } else {
                            ToastUtil.showToast(context, "订单状态已改变");
                            NavigatManager.gotoOrderListByType(context, 4);
                            EventBus.getDefault().post(new OrderChangeEvent());
                            ActivityPageManager.getInstance().finishActivity(OrderDetailsActivity.class);
                            finish();
                        }
                    }
                }));
    }

    //退款id
    private void getRefundId() {
        // Leaves order_refund_id unchanged when the response carries no data.
        mApiService.getRefundId(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RefundIdModel>(context) {
                    @Override
                    public void onNext(RefundIdModel refundIdModel) {
                        if (refundIdModel.getData() != null) {
                            order_refund_id = refundIdModel.getData().getOrder_refund_id();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //撤回申请
    private void refundCancel() {
        // On success the same exit as an empty details response runs; on failure only a toast is
        // shown and the screen stays open.
        mApiService.refundCancel(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(context, "撤回申请失败");
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context, "撤回成功");
                        NavigatManager.gotoOrderListByType(context, 4);
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ActivityPageManager.getInstance().finishActivity(OrderDetailsActivity.class);
                        finish();
                    }
                }));
    }

    //懂懂介入
    private void intervene(final View view) {
        // Disabling first stops further taps from firing while the request is in flight.
        view.setEnabled(false);
        if (order_refund_id != null) {
            mApiService.intervene(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), orderId, order_refund_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            // Code 110 leaves the button disabled with a notice; any other error
                            // re-enables it for a retry. Success also keeps it disabled.
                            if (errorCode == 110) {
                                ToastUtil.showToast(context, "平台已介入");
                            } else {
                                view.setEnabled(true);
                            }
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            ToastUtil.showToast(context, "懂懂介入成功!");
                        }
                    }));
        } else {
            // Without a refund id, another fetch is started and the button is re-enabled so a
            // later tap can try again.
            getRefundId();
            view.setEnabled(true);
        }
    }
}
