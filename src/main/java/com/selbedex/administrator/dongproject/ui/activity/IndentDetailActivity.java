/*
 * Shows one order's detail screen. initData fetches the order named by orderId, and fillContent
 * rebuilds every section from the resulting OrderModel, using the order status to choose which of
 * the seller list, refund summary, service-flow progress, pay bar and overflow menu appear. User
 * actions (cancel order, pay with optional vouchers, appoint a seller, confirm plan, confirm
 * completion, cancel refund) each call the API. Each then either patches mModel and calls
 * fillContent again or reloads through initData, and several post an EventBus event so other
 * screens can follow the change. Click and event handlers read mModel without a null check, so
 * they rely on a first load having succeeded.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CancelOrderEvent;
import com.selbedex.administrator.dongproject.common.eventbus.FollowEvent;
import com.selbedex.administrator.dongproject.common.eventbus.OrderStatusEvent;
import com.selbedex.administrator.dongproject.common.eventbus.RefundEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.common.manager.SystemNavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BadgeModel;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.FlowTimeModel;
import com.selbedex.administrator.dongproject.model.MerchantModel;
import com.selbedex.administrator.dongproject.model.OrderHandleResultModel;
import com.selbedex.administrator.dongproject.model.OrderModel;
import com.selbedex.administrator.dongproject.model.ServiceMoneyModel;
import com.selbedex.administrator.dongproject.ui.dialog.AppointDialog;
import com.selbedex.administrator.dongproject.ui.dialog.UseVoucherDialog;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.fragment.TooltipFragmentDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandContentItemLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.OrderStatusLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.SellerLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ServiceFlowLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ServiceSellerLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.WeddingInfoLayout;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.TimeUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndentDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.indent_detail_toolbar)
    CToolBar indentDetailToolbar;
    @Bind(R.id.indent_detail_osl)
    OrderStatusLayout indentDetailOsl;
    @Bind(R.id.indent_detail_el_service_info)
    ExpandLayout indentDetailElServiceInfo;
    @Bind(R.id.indent_detail_gil_goods)
    GoodsInfoWithTitleLayout indentDetailGilGoods;
    @Bind(R.id.indent_detail_el_detail)
    ExpandLayout indentDetailElDetail;
    @Bind(R.id.indent_detail_tv_choose_tip)
    TextView indentDetailTvChooseTip;
    @Bind(R.id.indent_detail_ssl_sellers)
    ServiceSellerLayout indentDetailSslSellers;
    @Bind(R.id.indent_detail_el_refund)
    ExpandLayout indentDetailElRefund;
    @Bind(R.id.indent_detail_el_flow)
    ExpandLayout indentDetailElFlow;
    @Bind(R.id.indent_detail_tips)
    TextView indentDetailTips;
    @Bind(R.id.indent_detail_ll_tip)
    LinearLayout indentDetailLlTip;
    @Bind(R.id.indent_detail_srl)
    SwipeRefreshLayout indentDetailSrl;
    @Bind(R.id.indent_detail_tvb_pay)
    TextView tvbPay;
    @Bind(R.id.indent_detail_tvb_cancel)
    TextView tvbCancelOrder;
    @Bind(R.id.indent_detail_rl_order)
    RelativeLayout rlOrderPay;
    @Bind(R.id.indent_detail_ll_container)
    LinearLayout llContainer;
    @Bind(R.id.indent_detail_tv_sum)
    TextView tvSum;
    /**
     * Holds whichever confirmation dialog was shown last; every OnDialogButtonOnClick listener
     * dismisses through this field, so it must still point at the dialog that fired.
     */
    TooltipFragmentDialog tooltipFragmentDialog;
    /**
     * Null until the first successful getOrderDetail reply; replaced whole on each reload, but
     * patched in place by the pay, cancel, confirm-plan and complete handlers.
     */
    private OrderModel mModel;
    /**
     * Recreated on every fillServiceFlow call; a FollowEvent reaches the current instance through
     * this field.
     */
    private ServiceFlowLayout serviceFlowLayout;
    /**
     * Taken from the PARAM_ORDER_ID extra and used by the detail, coupon, appoint, plan, complete
     * and pay-center calls, while the cancel-order and cancel-refund requests use the id inside
     * mModel.
     */
    private String orderId;
    public static final String PARAM_ORDER_ID = "orderId";
    /**
     * Set by showLoadingDialog and removed by closeLoadingDialog, so each close has to follow a
     * show.
     */
    LoadingFragment loadingFragment;
    /**
     * Same value the permission proxy switches on to call requestCallPhoneSuccess or
     * requestCallPhoneFail.
     */
    public static final int PER_REQUEST_CODE_CALL = 100;
    /**
     * Built by initPopWindow on each fill whose status is not 21; the toolbar's right button does
     * nothing while it is still null.
     */
    PopupWindow popupWindow;
    TextView orderTvCancel;
    ImageManager imageManager;
    /**
     * Copy of the order status taken at fill time; the cancel handler also sets it directly, and
     * the popup's click handler reads it when tapped, not when built.
     */
    private int mOrderStatus;
    /**
     * Number handed to gotoCall once the call permission is granted.
     */
    private String mCallNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so it is already in place for anything the base onCreate
        // calls; an intent without extras makes getExtras() return null and this line throw.
        orderId = getIntent().getExtras().getString(PARAM_ORDER_ID);
        super.onCreate(savedInstanceState);
        imageManager = new ImageManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPageEnd call in onPause, which uses the same page name.
        MobclickAgent.onPageStart("IndentDetailActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IndentDetailActivity");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent shows the order it names.
        setIntent(intent);
        orderId = intent.getExtras().getString(PARAM_ORDER_ID);
        // Reloads for the new id; the previous order's views stay on screen until the reply
        // refills them.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that fillSellers may have started; the null check covers the bound
        // field having already been cleared.
        if (indentDetailSslSellers != null) {
            indentDetailSslSellers.stopCountDown();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_indent_detail;
    }

    @Override
    public void initView() {
        // Only the spinner colour; the refreshing state itself is switched on and off by initData.
        indentDetailSrl.setColorSchemeResources(R.color.theme_color);
    }

    @Override
    protected void initData() {
        // Posting defers the work until the view's message queue runs it, after layout, so
        // setRefreshing(true) takes visible effect even on the first call; onCompleted or onError
        // clears it again.
        indentDetailSrl.post(new Runnable() {
            @Override
            public void run() {
                indentDetailSrl.setRefreshing(true);
                // The request runs on the io scheduler and results come back on the main thread,
                // so onNext may touch views directly.
                mApiService.getOrderDetail(MyApplication.getUserToken(), orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseDataModel<OrderModel>>(context) {
                            @Override
                            public void onCompleted() {
                                if (indentDetailSrl != null) {
                                    indentDetailSrl.setRefreshing(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The views may already be nulled by unbind when the reply arrives.
                                if (indentDetailSrl != null) {
                                    indentDetailSrl.setRefreshing(false);
                                }
                                super.onError(e);
                            }

                            @Override
                            public void onNext(BaseDataModel<OrderModel> orderModelBaseDataModel) {
                                // A null container means the views were unbound before the reply
                                // arrived, so the result is dropped and mModel keeps its earlier
                                // value.
                                if (llContainer == null) {
                                    return;
                                }
                                // The first successful load reveals the content container; later
                                // loads leave it visible.
                                if (llContainer.getVisibility() != View.VISIBLE) {
                                    llContainer.setVisibility(View.VISIBLE);
                                }
                                // mModel is replaced before fillContent, which reads every section
                                // from it.
                                mModel = orderModelBaseDataModel.getData();
                                fillContent();
                            }
                        });
            }
        });
    }

    @Override
    protected void setListener() {
        indentDetailToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                // If neither order-list screen is held by the page manager, the orders list is
                // opened first so finishing still leaves one behind; onBackPressed applies the
                // same test.
                if (ActivityPageManager.getInstance().getActivity(OrdersActivity.class) == null &&
                        ActivityPageManager.getInstance().getActivity(OrderByTypeActivity.class) == null) {
                    NavigatManager.gotoOrders(context);
                }
                finish();
            }
        });
        indentDetailToolbar.setOnRightButtonClickListener(new CToolBar.OnRightButtonClickListener() {
            @Override
            public void onClick() {
                // The offsets put the popup under the toolbar near its right edge: taking
                // dip2px(x) as x × 3 on a 1080 px wide screen, marginTop is 45 and marginRight is
                // 1080 − 318 = 762, so the 105 dp (315 px) popup spans 762 to 1077 and is pulled
                // up by 45 px.
                int marginTop = DensityUtil.dip2px(IndentDetailActivity.this, 15);
                int marginRight = DensityUtil.getWidth(context) - DensityUtil.dip2px(context, 106);
                // The menu is built with the first loaded order.
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(indentDetailToolbar, marginRight, -marginTop);
                }
            }
        });
        indentDetailSrl.setOnRefreshListener(this);
    }

    @OnClick({R.id.indent_detail_gil_goods, R.id.indent_detail_tvb_cancel, R.id.indent_detail_tvb_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads the case id from mModel, so it relies on a completed load.
            case R.id.indent_detail_gil_goods:
                NavigatManager.gotoWeddingDetail(context, mModel.getCaseInfo().getCaseId());
                break;
            // The confirmation dialog acts only on button 2; see CancelSelectListener.
            case R.id.indent_detail_tvb_cancel:
                //添加弹出框
                tooltipFragmentDialog = TooltipFragmentDialog.newInstance(R.string.btn_sure, R.string.btn_cancel, getString(R.string.pay_dialog_order_cancel), new CancelSelectListener(), true);
                tooltipFragmentDialog.show(getSupportFragmentManager(), TooltipFragmentDialog.class.getName());
                break;
            case R.id.indent_detail_tvb_pay:
                // The voucher dialog appears only when exactly one payment has been made, the
                // order is not full-payment and no coupon amount is recorded; in every other case
                // payment opens directly.
                if (mModel.getOrder().getPayCount() == 1 && mModel.getOrder().getIsFullPayment() != 1&&mModel.getPayDetail().getCouponPrice()==0) {
                    // Ten percent, truncated: a totalMoney of 12345 gives (int) 1234.5 = 1234,
                    // which pay() then rounds down to 1200.
                    int preferential = (int) (mModel.getOrder().getTotalMoney() * 0.1);
                    //代表支付的是尾款，弹出代金券选择
                    pay(preferential);
                } else {
                    gotoPay();
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(BaseEvent param) {
        // A refund event reloads the whole order; a follow event only marks follow-up complete in
        // mModel and on the current flow view, with no request.
        if (param instanceof RefundEvent) {
            initData();
        } else if (param instanceof FollowEvent) {
            mModel.getOrder().setFollowComplete(1);
            if (serviceFlowLayout != null) {
                serviceFlowLayout.setCompleteVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissions, which calls the @PermissionGrant or @PermissionDenied
        // method registered for the request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGrant(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneSuccess() {
        // Runs when request code 100 is granted and dials mCallNumber.
        SystemNavigatManager.gotoCall(context, mCallNumber);
    }

    /**
     * A denial is ignored; nothing is shown to the user.
     */
    @PermissionDenied(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneFail() {
    }

    //返回的时候.
    @Override
    public void onBackPressed() {
        //如果没有打开先一个界面
        if (ActivityPageManager.getInstance().getActivity(OrdersActivity.class) == null &&
                ActivityPageManager.getInstance().getActivity(OrderByTypeActivity.class) == null) {
            // The orders list is opened and this screen finished, so back lands on the orders list
            // instead of whatever lies below.
            NavigatManager.gotoOrders(context);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirmation handler for cancelling the order: any button dismisses the dialog, and only
     * button 2 sends cancelOrder, after which the screen is updated locally instead of reloaded.
     */
    class CancelSelectListener implements TooltipFragmentDialog.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {
            tooltipFragmentDialog.dismiss();
            switch (selectButton) {
                case 2:
                    showLoadingDialog();
                    mApiService.cancelOrder(MyApplication.getUserToken(), mModel.getOrder().getOrderId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseModel>(context) {
                                @Override
                                public void onCompleted() {
                                    closeLoadingDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closeLoadingDialog();
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    // Status becomes 21, the same value fillContent uses to hide
                                    // the tip, pay bar and menu button.
                                    mOrderStatus = 21;
                                    mModel.getOrder().setOrderStatus(mOrderStatus);
                                    tvbCancelOrder.setEnabled(false);
                                    disablePay();
                                    indentDetailElFlow.setVisibility(View.GONE);
                                    indentDetailLlTip.setVisibility(View.GONE);
                                    rlOrderPay.setVisibility(View.GONE);
                                    // createTime is multiplied by 1000 as a long, so large values
                                    // do not overflow int, before formatting the header's time
                                    // text.
                                    indentDetailOsl.fillContent(mModel.getOrder().getOrderId(), TimeUtils.milliseconds2String(mModel.getOrder().getCreateTime() * 1000L), Common.getOrderStatus(context, mOrderStatus));
                                    CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
                                    // The event carries the intent's orderId, not the id inside
                                    // mModel.
                                    cancelOrderEvent.orderId = orderId;
                                    EventBus.getDefault().post(cancelOrderEvent);
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Routes the service-flow buttons: type 1 asks to confirm the plan through SureSelectListener,
     * type 2 opens order follow-up, type 3 asks to confirm completion through
     * CompleteSelectListener; other types do nothing.
     */
    class FlowButtonClickListener implements ServiceFlowLayout.OnButtonClickListener {

        @Override
        public void onClick(int type) {
            switch (type) {
                case 1:
                    tooltipFragmentDialog = TooltipFragmentDialog.newInstance(R.string.btn_sure, R.string.btn_cancel, getString(R.string.pay_dialog_order_sure_plan), new SureSelectListener(), true);
                    tooltipFragmentDialog.show(getSupportFragmentManager(), TooltipFragmentDialog.class.getName());
                    break;
                case 2:
                    NavigatManager.gotoOrderFollow(IndentDetailActivity.this, orderId);
                    break;
                case 3:
                    tooltipFragmentDialog = TooltipFragmentDialog.newInstance(R.string.btn_sure, R.string.btn_cancel, getString(R.string.pay_dialog_order_complete), new CompleteSelectListener(), true);
                    tooltipFragmentDialog.show(getSupportFragmentManager(), TooltipFragmentDialog.class.getName());
                    break;
            }
        }
    }

    /**
     * Builds the overflow popup from the current mOrderStatus; fillContent rebuilds it on every
     * non-21 fill, so its label, colour and enabled state follow the latest load.
     */
    private void initPopWindow() {

        View popupView = LayoutInflater.from(IndentDetailActivity.this).inflate(R.layout.fragment_dialog_order_detail, null);
        orderTvCancel = (TextView) popupView.findViewById(R.id.fragment_dialog_order_tv_cancel);
        Drawable drawable;
        // Statuses 8 to 13 turn the entry into cancel-refund with its own icon; other statuses
        // keep the layout's text with the refund icon.
        if (mOrderStatus >= 8 && mOrderStatus <= 13) {
            orderTvCancel.setText(R.string.pay_cancel_refund);
            drawable = getResources().getDrawable(R.drawable.ic_cancel_refund);
        } else {
            drawable = getResources().getDrawable(R.drawable.refund);
        }
        // Enabled for statuses 1 to 6 and from 8 upward except 21, since the (<=6 || >=8) test
        // already rules out 7. Examples: 0 and 7 are disabled, 3 and 14 enabled.
        if (mOrderStatus >= 1 && ((mOrderStatus <= 6 || mOrderStatus >= 8)) && mOrderStatus != 7 && mOrderStatus != 21) {
            orderTvCancel.setEnabled(true);
            orderTvCancel.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The icon is tinted to match the text colour in both branches.
            drawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);
        } else {
            orderTvCancel.setEnabled(false);
            orderTvCancel.setTextColor(ContextCompat.getColor(context, R.color.font_disable));
            drawable.setColorFilter(ContextCompat.getColor(context, R.color.font_disable), PorterDuff.Mode.SRC_ATOP);
        }
        // setCompoundDrawables draws only with bounds set, so they are fixed here to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        orderTvCancel.setCompoundDrawables(drawable, null, null, null);
        orderTvCancel.setCompoundDrawablePadding(DensityUtil.dip2px(context, 8));

        // A focusable popup 105 dp wide; with the outside-touchable flag and the empty
        // BitmapDrawable background, a touch outside closes it.
        popupWindow = new PopupWindow(popupView, DensityUtil.dip2px(context, 105), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        orderTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The decision uses mOrderStatus at tap time: 8 to 13 cancels the refund in place,
                // anything else opens the refund screen with the current order id and status.
                if (mOrderStatus >= 8 && mOrderStatus <= 13) {
                    cancelRefund();
                } else {
                    NavigatManager.gotoRefund(IndentDetailActivity.this, mModel.getOrder().getOrderId(), mModel.getOrder().getOrderStatus());
                }
            }
        });
    }

    //填充内容.开始
    private void fillContent() {
        // mOrderStatus is refreshed before any section reads it.
        mOrderStatus = mModel.getOrder().getOrderStatus();
        // Nothing is drawn when isFinished is set, though mOrderStatus has already been updated.
        if (!this.isFinished) {
            indentDetailOsl.fillContent(mModel.getOrder().getOrderId(), TimeUtils.milliseconds2String(mModel.getOrder().getCreateTime() * 1000L), Common.getOrderStatus(context, mOrderStatus));
            //weddingInfoLayout
            fillWeddingInfo();

            // The totals differ by place: tvSum shows the pay detail's total, while the
            // money-detail footer gets the order's pay price.
            int totalPrice = mModel.getPayDetail().getTotalPrice();
            int casePrice = mModel.getCaseInfo().getCasePrice();
            int payPrice = mModel.getPayDetail().getNoPayPrice();
            int changePrice = mModel.getPayDetail().getServicePrice();
            int payedPrice = mModel.getPayDetail().getPayPrice();

            // The benefit is rounded down to a whole multiple of 100, so 2350 becomes 2300.
            int fullPreferential = Common.getBenefitMoney(casePrice);
            fullPreferential = fullPreferential - fullPreferential % 100;
            indentDetailGilGoods.setGoodsInfo(mModel.getCaseInfo().getCaseCoverImg(), mModel.getCaseInfo().getCaseTitle(), String.valueOf(casePrice), String.valueOf(fullPreferential));
            tvSum.setText(String.format(getString(R.string.pay_all_price_format), totalPrice));
            fillMoneyDetail(mModel.getOrder().getOrderPayPrice(), casePrice, changePrice, payedPrice, payPrice, mModel.getPayDetail().getCouponPrice(), mModel.getPayDetail().getChangeList());

            // Optional sections are hidden first so each status shows only the ones turned back on
            // below.
            hideModel();

            // Status 21 keeps only the header, goods and money sections: the tip, pay bar and menu
            // button go, and the popup is not rebuilt.
            if (mOrderStatus == 21) {
                indentDetailLlTip.setVisibility(View.GONE);
                rlOrderPay.setVisibility(View.GONE);
                indentDetailToolbar.hideRightButton();
            } else {
                // Cancel is offered only for status 0.
                if (mOrderStatus == 0) {
                    tvbCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    tvbCancelOrder.setVisibility(View.GONE);
                }
                // Pay is enabled only while the order pay price is above zero and the status is
                // below 5.
                if (mModel.getOrder().getOrderPayPrice() > 0 && mModel.getOrder().getOrderStatus() < 5) {
                    usablePay();
                } else {
                    disablePay();
                }
                // The refund summary covers 8 to 12; 13 falls to the next branch and shows
                // sellers, while the popup and the flow treat 13 as a refund status.
                if (mOrderStatus >= 8 && mOrderStatus < 13) {
                    int refundServiceMoney = mModel.getRefund().getServiceMoney();
                    int refundMoney = mModel.getRefund().getMoney();
                    fillRefund(TimeUtils.milliseconds2String(mModel.getRefund().getTime() * 1000L), mModel.getRefund().getReason(), refundServiceMoney, refundMoney);
                } else if (mOrderStatus >= 1) {
                    fillSellers();
                }
                // Tip, service flow and popup are refreshed for every status other than 21.
                indentDetailTips.setText(mModel.getOrder().getTip());
                fillServiceFlow();
                initPopWindow();
            }
        }
    }

    /**
     * Resets the four status-dependent sections to gone; fillSellers, fillRefund and
     * fillServiceFlow turn on the ones they fill.
     */
    private void hideModel() {
        indentDetailTvChooseTip.setVisibility(View.GONE);
        indentDetailSslSellers.setVisibility(View.GONE);
        indentDetailElRefund.setVisibility(View.GONE);
        indentDetailElFlow.setVisibility(View.GONE);
    }

    private void fillWeddingInfo() {
        // A fresh layout is built on each fill; address and detail are joined with no separator,
        // and a null address makes the StringBuffer constructor throw.
        WeddingInfoLayout weddingInfoLayout = new WeddingInfoLayout(context);
        StringBuffer addressBuffer = new StringBuffer(mModel.getWedding().getWeddingAddress());
        addressBuffer.append(mModel.getWedding().getWeddingAddressDetail());
        weddingInfoLayout.fillContent(Common.getTimeStr(mModel.getWedding().getWeddingTime()), addressBuffer.toString(), mModel.getWedding().getWeddingUsername(), mModel.getWedding().getWeddingPhone());
        indentDetailElServiceInfo.setContentView(weddingInfoLayout);
    }

    /**
     * Builds the price rows into a new vertical layout, in order: goods price, coupon, service
     * fee, paid, still to pay. totalPrice becomes the section footer.
     */
    private void fillMoneyDetail(int totalPrice, int casePrice, int servicePrice, int payPrice, int needPayPrice, int couponPrice, List<ServiceMoneyModel> changeList) {
        LinearLayout linLayout = new LinearLayout(context);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 5; i++) {//i == 0正价，i = 1 优惠，i==2代表服务费
            if (i == 2) {//当i==2的时候，是需要动态填充数据
                boolean isFirst = true;//是够为第一次
                // Each change becomes its own signed row, and only the first carries the
                // service-fee label. Example: [300, -50] gives "+ ¥300" with the label, then "-
                // ¥50"; a zero amount prints "- ¥0" because only positive values get "+". A null
                // list throws here.
                for (ServiceMoneyModel serviceMoneyModel : changeList) {
                    ExpandContentItemLayout serviceMoney = new ExpandContentItemLayout(context);
                    int money = serviceMoneyModel.getMoney();
                    StringBuffer stringBuffer = new StringBuffer();
                    if (money > 0) {
                        stringBuffer.append("+ ¥");
                    } else {
                        stringBuffer.append("- ¥");
                    }
                    stringBuffer.append(Math.abs(money));
                    serviceMoney.setValue(stringBuffer.toString());
                    if (isFirst) {
                        isFirst = false;
                        serviceMoney.setKey(R.string.pay_seller_service_price);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    serviceMoney.setLayoutParams(lp);
                    linLayout.addView(serviceMoney);
                }
                // With at least one change row the single service-price row is skipped; an empty
                // list falls through and prints servicePrice as one row.
                if (!isFirst) {//代表有数据
                    continue;
                }
            }
            ExpandContentItemLayout casePriceItem = new ExpandContentItemLayout(context);
            StringBuffer strBuffer = new StringBuffer("¥");
            if (i == 0) {
                casePriceItem.setKey(R.string.pay_goods_price);
                strBuffer.append(casePrice);
            } else if (i == 1) {
                casePriceItem.setKey(R.string.pay_coupon_price);
                // The minus sign appears only for a positive coupon; zero prints as "¥0".
                if (couponPrice > 0) {
                    strBuffer = new StringBuffer("- ¥");
                }
                strBuffer.append(couponPrice);
            } else if (i == 2) {
                casePriceItem.setKey(R.string.pay_seller_service_price);
                strBuffer.append(servicePrice);
            } else if (i == 3) {
                casePriceItem.setKey(R.string.pay_payed);
                strBuffer.append(payPrice);
            } else if (i == 4) {
                casePriceItem.setKey(R.string.pay_need_pay);
                strBuffer.append(needPayPrice);
            }
            casePriceItem.setValue(strBuffer.toString());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            casePriceItem.setLayoutParams(lp);
            linLayout.addView(casePriceItem);
        }

        //取金额总和
        StringBuffer totalBuffer = new StringBuffer("¥");
        totalBuffer.append(totalPrice);
        indentDetailElDetail.setFootValueText(totalBuffer.toString());
        indentDetailElDetail.setContentView(linLayout);
        // The refund section's more-link is wired here, on every money-detail fill, and goes to
        // NavigatManager.gotoProblem.
        indentDetailElRefund.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatManager.gotoProblem(context);
            }
        });
    }

    //填充服务商
    private void fillSellers() {
        // The status test repeats the caller's. Statuses 1 and 2 show the choose tip and a
        // countdown from the model's value; any other status hides the countdown and gives the
        // block an 8 dp top margin.
        if (mOrderStatus >= 1) {
            indentDetailSslSellers.setVisibility(View.VISIBLE);
            indentDetailSslSellers.setHintText(mModel.getOrder().getAppointTip());
            if (mOrderStatus == 1 || mOrderStatus == 2) {
                indentDetailTvChooseTip.setVisibility(View.VISIBLE);
                indentDetailSslSellers.setCountdownVisibility(View.VISIBLE);
                //请在（23:12:20）倒计时内确定是否选择本次排期
                indentDetailSslSellers.startCountDown(mModel.getOrder().getCountdown());
            } else {
                indentDetailSslSellers.setCountdownVisibility(View.GONE);
                // The cast assumes the seller block's parent is a LinearLayout; any other parent
                // type throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indentDetailSslSellers.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(context, 8);
                indentDetailSslSellers.setLayoutParams(layoutParams);
            }
            // Previous sellers are cleared so a refill does not append duplicates.
            indentDetailSslSellers.clearSeller();
            // The overall appoint entry is shown for statuses 1 to 3.
            if (mOrderStatus == 1 || mOrderStatus == 2 || mOrderStatus == 3) {
                indentDetailSslSellers.setAppointVisibility(View.VISIBLE);
            } else {
                indentDetailSslSellers.setAppointVisibility(View.GONE);
            }
            for (final MerchantModel merchantModel : mModel.getMerchants()) {
                // Per seller, status 2 or 3 enables its appoint button, any status above 3 hides
                // it, and status 1 shows it disabled; tapping the row opens that merchant's page.
                final SellerLayout sellerLayout = new SellerLayout(context);
                sellerLayout.fillContent(merchantModel.getStoreLogo(), merchantModel.getStoreName(), merchantModel.getTotal(), new ArrayList<BadgeModel>());
                //点击到某个商家详情
                sellerLayout.findViewById(R.id.seller_ll_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigatManager.gotoMerchantInfo(IndentDetailActivity.this.context, merchantModel.getMerchantId());
                    }
                });
                //这里需要根据status来判断哪些商户需要显示按钮
                if (mOrderStatus == 2 || mOrderStatus == 3) {
                    sellerLayout.setAppointEnable(true);
                } else if (mOrderStatus > 3) {
                    sellerLayout.setAppointVisibility(View.GONE);
                } else {
                    sellerLayout.setAppointEnable(false);
                }
                intSellerClick(sellerLayout, merchantModel.getMerchantId());
                indentDetailSslSellers.addSeller(sellerLayout);
            }
            // This appoint path asks for a service number and calls appoint with an empty merchant
            // id; the per-seller path does the reverse.
            indentDetailSslSellers.setOrientAppointListener(new ServiceSellerLayout.OnOrientAppointListener() {
                @Override
                public void onClick() {
                    AppointDialog appointDialog = AppointDialog.newInstance();
                    appointDialog.show(getSupportFragmentManager(), AppointDialog.class.getName());
                    appointDialog.setOnClickListener(new AppointDialog.OnClickListener() {
                        @Override
                        public void onClick(String serviceNumber) {
                            appoint("", serviceNumber);
                        }
                    });
                }
            });
        }
    }

    /**
     * Refund rows are time, reason and service money, with the refund amount as the footer.
     */
    private void fillRefund(String refundTime, String reason, int serviceMoney, int refundMoney) {
        indentDetailElRefund.setVisibility(View.VISIBLE);
        LinearLayout linLayout = new LinearLayout(context);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ExpandContentItemLayout casePriceItem = new ExpandContentItemLayout(context);
            if (i == 0) {//退款时间
                casePriceItem.setKey(R.string.pay_refund_time);
                casePriceItem.setValue(refundTime);
            } else if (i == 1) {//退款原因
                casePriceItem.setKey(R.string.pay_refund_reason);
                casePriceItem.setValue(reason);
            } else if (i == 2) {
                casePriceItem.setKey(R.string.pay_refund_service_money);
                StringBuffer servicePriceBuff = new StringBuffer("¥");
                servicePriceBuff.append(serviceMoney);
                casePriceItem.setValue(servicePriceBuff.toString());
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            casePriceItem.setLayoutParams(lp);
            linLayout.addView(casePriceItem);
        }
        indentDetailElRefund.setContentView(linLayout);
        StringBuffer refundMoneyBuff = new StringBuffer("¥");
        refundMoneyBuff.append(refundMoney);
        indentDetailElRefund.setFootValueText(refundMoneyBuff.toString());
    }

    private void fillServiceFlow() {
        indentDetailElFlow.setVisibility(View.VISIBLE);
        // During a refund, order status 8 to 13, the main flow is drawn from the refund status
        // instead, and hide both goes to lighten and selects the refund track below.
        int status = mModel.getOrder().getOrderStatus();
        boolean hide = false;
        if (status >= 8 && status <= 13) {
            status = mModel.getOrder().getRefoundStatus();
            hide = true;
        }
        serviceFlowLayout = new ServiceFlowLayout(context);
        if (mModel.getOrder().getIsFullPayment() != 1) {
            serviceFlowLayout.setPayText(R.string.pay_pay_deposit);
        }
        int level = 1;
        // Status to lit step: 0→2, 1→3, 2 and 3→4, 4 and 5→5, 6→6, 14→7, 7→8; any other value
        // stays at 1. Status 5 also shows the sure button, 14 the follow button plus the complete
        // mark once followComplete is 1, and 7 the follow button.
        switch (status) {
            case 0:
                level = 2;
                break;
            case 1:
                level = 3;
                break;
            case 2:
                level = 4;
                break;
            case 3:
                level = 4;
                break;
            case 14:
                level = 7;
                serviceFlowLayout.setFollowVisibility(View.VISIBLE);
                if (mModel.getOrder().getFollowComplete() == 1) {
                    serviceFlowLayout.setCompleteVisibility(View.VISIBLE);
                }
                break;
            case 7:
                serviceFlowLayout.setFollowVisibility(View.VISIBLE);
                level = 8;
                break;
            case 6:
                level = 6;
                break;
            case 5:
                level = 5;
                serviceFlowLayout.setSureVisibility(View.VISIBLE);
                break;
            case 4:
                level = 5;
                break;
        }
        // Up to eight timestamps fill the steps in order; fewer leave null slots, and a ninth
        // entry throws ArrayIndexOutOfBoundsException.
        String[] flowTimes = new String[8];

        for (int i = 0; i < mModel.getTime().size(); i++) {
            flowTimes[i] = Common.getWholeTimeStr(mModel.getTime().get(i).getTime());
        }
        LogUtils.d(IndentDetailActivity.class.getSimpleName(), flowTimes.length + "--" + mModel.getTime().size());
        serviceFlowLayout.lighten(level, flowTimes, hide);

        //点亮退款
        if (hide) {
            // The refund track takes up to three timestamps under the same rule.
            String[] refundTimes = new String[3];
            for (int i = 0; i < mModel.getRefundTime().size(); i++) {
                refundTimes[i] = Common.getWholeTimeStr(mModel.getRefundTime().get(i).getTime());
            }
            int refundLevel = 8;
            // The refund step comes from the order status, not the refund status used above: 8→1,
            // 9→2, 10→3, 11→4, 13→5, and 12 keeps the default 8. Example: order status 10 with
            // refund status 4 lights main step 5 and refund step 3.
            switch (mOrderStatus) {
                case 8:
                    refundLevel = 1;
                    break;
                case 9:
                    refundLevel = 2;
                    break;
                case 10:
                    refundLevel = 3;
                    break;
                case 11:
                    refundLevel = 4;
                    break;
                case 13:
                    refundLevel = 5;
                    break;

            }
            //view显示等级和model等级不一致，传递进行转换
            serviceFlowLayout.lightenRefund(refundLevel, refundTimes);
        } else {
            // Outside a refund, the refund track is hidden.
            serviceFlowLayout.hideRefund();
        }

        serviceFlowLayout.setButtonClickListener(new FlowButtonClickListener());
        indentDetailElFlow.setContentView(serviceFlowLayout);
    }

    private void intSellerClick(SellerLayout sellerLayout, final String merchantId) {
        // Each seller's appoint button asks for confirmation, and AppointListener keeps that
        // seller's id for the request.
        sellerLayout.setAppointListener(new SellerLayout.OnClickListener() {
            @Override
            public void onClick() {
                tooltipFragmentDialog = TooltipFragmentDialog.newInstance(R.string.pay_btn_sure_appoint, R.string.pay_btn_cancel_appoint, getString(R.string.pay_appoint_tips), new AppointListener(merchantId), true);
                tooltipFragmentDialog.show(getSupportFragmentManager(), TooltipFragmentDialog.class.getName());
            }
        });
    }

    //取消退款
    private void cancelRefund() {
        showLoadingDialog();
        mApiService.cancelRefund(MyApplication.getUserToken(), mModel.getOrder().getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onCompleted() {
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoadingDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The refund status held in mModel is posted for other screens, and the
                        // order is then reloaded from the server.
                        OrderStatusEvent orderStatusEvent = new OrderStatusEvent();
                        orderStatusEvent.setOrderId(mModel.getOrder().getOrderId());
                        orderStatusEvent.setOrderStatus(mModel.getOrder().getRefoundStatus());
                        EventBus.getDefault().post(orderStatusEvent);
                        initData();
                    }
                });
    }


    /**
     * Reuses the fragment found by tag if one exists, otherwise adds a new one;
     * commitAllowingStateLoss lets the transaction run even after state has been saved, at the
     * cost of it not being restored.
     */
    private void showLoadingDialog() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        loadingFragment = (LoadingFragment) mFragmentManager.findFragmentByTag(LoadingFragment.class.getName());
        if (loadingFragment != null) {
            mFragmentTransaction.show(loadingFragment);
        } else {
            loadingFragment = new LoadingFragment(context);
            mFragmentTransaction.add(loadingFragment, LoadingFragment.class.getName());
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    private void closeLoadingDialog() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // Removes whatever showLoadingDialog stored; it is not looked up again by tag.
        mFragmentTransaction.remove(loadingFragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Grey, disabled pay button; usablePay below undoes each of these three settings.
     */
    private void disablePay() {
        tvbPay.setBackgroundResource(R.drawable.selector_btn_gray);
        tvbPay.setEnabled(false);
        tvbPay.setTextColor(ContextCompat.getColor(context, R.color.font_gray));
    }

    private void usablePay() {
        tvbPay.setBackgroundResource(R.drawable.btn_small_red_selector);
        tvbPay.setEnabled(true);
        tvbPay.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Pull-to-refresh reloads through the same path as the first load.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    private void pay(int preferential) {
        // Rounded down to a multiple of 100, so 1234 becomes 1200.
        preferential = preferential - preferential % 100;
        UseVoucherDialog voucherDialog = UseVoucherDialog.newInstance(mModel.getOrder().getCouponNum(), mModel.getOrder().getOrderPayPrice(), preferential);
        voucherDialog.setPayListener(new UseVoucherDialog.OnPayListener() {
            @Override
            public void onPay(boolean isUseVoucher, final int voucherCount) {
                //发送选择优惠券请求
                if (isUseVoucher) {
                    // Sends the chosen voucher count; on success the local pay detail is adjusted
                    // with no reload, and this listener's onError is empty.
                    Observable observable = ApiExecutor.getInstance().getApiService().setOrderCouponCount(MyApplication.getUserToken(), orderId, voucherCount);
                    ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<BaseModel>(context, new SubscriberOnNextListener() {
                        @Override
                        public void onError(int errorCode) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // Each voucher counts as 100: 3 vouchers set couponPrice to 300 and
                            // cut a noPayPrice of 5000 to 4700. The redraw passes the pay detail's
                            // total as the footer, not the order pay price used by fillContent.
                            mModel.getPayDetail().setCouponPrice(voucherCount * 100);
                            mModel.getPayDetail().setNoPayPrice(mModel.getPayDetail().getNoPayPrice() - voucherCount * 100);
                            int totalPrice = mModel.getPayDetail().getTotalPrice();
                            int casePrice = mModel.getCaseInfo().getCasePrice();
                            int payPrice = mModel.getPayDetail().getNoPayPrice();
                            int changePrice = mModel.getPayDetail().getServicePrice();
                            int payedPrice = mModel.getPayDetail().getPayPrice();
                            fillMoneyDetail(totalPrice, casePrice, changePrice, payedPrice, payPrice, mModel.getPayDetail().getCouponPrice(), mModel.getPayDetail().getChangeList());
                            gotoPay();
                        }
                    }));
                } else {
                    gotoPay();
                }
            }
        });
        voucherDialog.show(getSupportFragmentManager(), UseVoucherDialog.class.getName());

    }

    /**
     * payCount 0 opens the pay center with true for the first deposit; any earlier payment passes
     * false.
     */
    private void gotoPay() {
        if (mModel.getOrder().getPayCount() > 0) {
            NavigatManager.gotoPayCenter(context, orderId, false);
        } else {
            //代表是第一笔定金的支付
            NavigatManager.gotoPayCenter(context, orderId, true);
        }
    }

    /**
     * Callers fill one of merchantId and serviceNumber and pass an empty string for the other.
     */
    private void appoint(String merchantId, String serviceNumber) {
        Observable observable = ApiExecutor.getInstance().getApiService().appoint(MyApplication.getUserToken(), orderId, merchantId, serviceNumber);
        ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<BaseModel>(context, new SubscriberOnNextListener() {
            @Override
            public void onError(int errorCode) {
                // Error code 131 gets its own service-number toast; other codes get nothing from
                // this listener.
                if (errorCode == 131) {
                    ToastUtil.showToast(context, R.string.pay_toast_error_service_number);
                }
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.showToast(context, R.string.pay_toast_appoint_complete);
                // The posted status is the one loaded before the appointment; initData then
                // fetches the new one.
                OrderStatusEvent orderStatusEvent = new OrderStatusEvent();
                orderStatusEvent.setOrderId(mModel.getOrder().getOrderId());
                orderStatusEvent.setOrderStatus(mModel.getOrder().getOrderStatus());
                EventBus.getDefault().post(orderStatusEvent);
                initData();
            }
        }));
    }

    /**
     * Confirmation for appointing one seller: button 2 sends appoint with the stored merchant id.
     */
    class AppointListener implements TooltipFragmentDialog.OnDialogButtonOnClick {
        private String merchantId;

        public AppointListener(String merchantId) {
            this.merchantId = merchantId;
        }

        @Override
        public void onClick(int selectButton) {
            tooltipFragmentDialog.dismiss();
            switch (selectButton) {
                case 2:
                    appoint(merchantId, "");
                    break;
            }
        }
    }

    /**
     * Confirmation for service completion. On button 2 and success, the status becomes 7 locally,
     * the returned time is appended as the next flow timestamp and an OrderStatusEvent is posted.
     * fillContent then redraws without a reload, lighting flow step 8.
     */
    class CompleteSelectListener implements TooltipFragmentDialog.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {
            tooltipFragmentDialog.dismiss();
            switch (selectButton) {
                case 2:
                    showLoadingDialog();
                    mApiService.confirmServiceComplete(MyApplication.getUserToken(), orderId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseDataModel<OrderHandleResultModel>>(context) {
                                @Override
                                public void onCompleted() {
                                    closeLoadingDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closeLoadingDialog();
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(BaseDataModel<OrderHandleResultModel> baseModel) {
                                    mModel.getOrder().setOrderStatus(7);
                                    FlowTimeModel flowTimeModel = new FlowTimeModel();
                                    flowTimeModel.setTime(baseModel.getData().getTime());
                                    mModel.getTime().add(flowTimeModel);
                                    OrderStatusEvent orderStatusEvent = new OrderStatusEvent();
                                    orderStatusEvent.setOrderId(mModel.getOrder().getOrderId());
                                    orderStatusEvent.setOrderStatus(mModel.getOrder().getOrderStatus());
                                    EventBus.getDefault().post(orderStatusEvent);

                                    fillContent();
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Confirmation for the plan: on success the status becomes 14 and the returned time is
     * appended, so the redraw lights step 7 with the follow button; no event is posted.
     */
    class SureSelectListener implements TooltipFragmentDialog.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {
            tooltipFragmentDialog.dismiss();
            switch (selectButton) {
                case 2:
                    showLoadingDialog();
                    mApiService.confirmPlan(MyApplication.getUserToken(), orderId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseDataModel<OrderHandleResultModel>>(context) {
                                @Override
                                public void onCompleted() {
                                    closeLoadingDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closeLoadingDialog();
                                    super.onError(e);
                                    if (e instanceof ApiException) {
                                        ApiException apiException = (ApiException) e;
                                        // Error code 122 shows the need-to-pay toast and reloads
                                        // the order, after the base subscriber has handled the
                                        // error.
                                        if (apiException.getErrorCode() == 122) {
                                            ToastUtil.showToast(context, R.string.pay_toast_need_pay);
                                            initData();
                                        }
                                    }
                                }

                                @Override
                                public void onNext(BaseDataModel<OrderHandleResultModel> baseModel) {
                                    mModel.getOrder().setOrderStatus(14);
                                    FlowTimeModel flowTimeModel = new FlowTimeModel();
                                    flowTimeModel.setTime(baseModel.getData().getTime());
                                    mModel.getTime().add(flowTimeModel);
                                    fillContent();
                                }
                            });
                    break;
            }
        }
    }
}
