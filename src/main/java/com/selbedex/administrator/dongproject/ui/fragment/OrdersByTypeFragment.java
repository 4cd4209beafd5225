/*
 * Shows one category of the user's orders as a paged list, and turns each row's buttons into
 * dialogs, navigation or order API calls. Android calls the methods in this order: onAttach stores
 * the context, onCreate reads the order type and registers with EventBus, and onCreateView binds
 * the views, builds the adapter and starts the first page request. Refresh and load-more both go
 * through getMyOrderList, which shares pageNum and currentPage with the load-more listener.
 * Successful order changes either call autoRefresh directly or post an OrderChangeEvent.
 * onListRefreshEvent receives that event and refreshes the list.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrDefaultHandler;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.pelbevio.refresh.recyclerview.RecyclerAdapterWithHF;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.HttpBaseData;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CancelOrderEvent;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.OrderStatusEvent;
import com.selbedex.administrator.dongproject.common.eventbus.PayCompleteEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.AlipayResponseModel;
import com.selbedex.administrator.dongproject.model.AppointNumberModel;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.MyOrderListModel;
import com.selbedex.administrator.dongproject.model.OrderDetailModel;
import com.selbedex.administrator.dongproject.ui.adapter.OrderListAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.ScreenListAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.ChosePayWayDialog;
import com.selbedex.administrator.dongproject.ui.dialog.CloseDialog;
import com.selbedex.administrator.dongproject.ui.dialog.ListPayDialog;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.utils.AliPayUtils;
import com.selbedex.administrator.dongproject.utils.BaseLoadMoreViewFooter;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @类名OrdersByTypeFragment
 * @描述 按类型显示订单列表的碎片
 */

public class OrdersByTypeFragment extends Fragment {

    /**
     * Set in onAttach, before onCreate and onCreateView run. It is used for the cached id and
     * token, for dialogs, toasts and navigation, and the browse button's click handler casts it to
     * Activity.
     */
    private Context mContext;
    private View mContentView;
    private ApiService mApiService;
    /**
     * Read from the arguments in onCreate. It is sent as the type of every list request, passed to
     * the adapter, to navigation and to the payment helpers, and it selects the pay type in
     * showPayDialog.
     */
    private String mOrderType;//订单分类的参数

    //这里是订单分类的类型值
    public static final String ORDER_QUERY_TYPE_WAIT = "1";
    /**
     * These values go out as the type query parameter. showPayDialog compares mOrderType with "1"
     * and "3", which are the WAIT and SERVICE values.
     */
    public static final String ORDER_QUERY_TYPE_ORDERED = "2";
    public static final String ORDER_QUERY_TYPE_SERVICE = "3";
    public static final String ORDER_QUERY_TYPE_COMPLETE = "4";
    public static final String ORDER_QUERY_TYPE_REFUND = "5";


    /**
     * Filled by ButterKnife.bind in onCreateView. They are null before that call and null again
     * after unbind.
     */
    @Bind(R.id.rl_orderlist)
    RecyclerView rl_orderList;//订单列表
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptr_frame;//List刷新view

    /**
     * Becomes visible when a fetched page has no items or when the first page fails to load. Its
     * tvbRamble button leaves for the home screen.
     */
    @Bind(R.id.order_by_type_rl_no_have)
    RelativeLayout order_by_type_rl_no_have;//列表为空蒙层
    @Bind(R.id.order_by_type_tvb_ramble)
    TextView tvbRamble;//逛逛

    /**
     * Wraps mAdapter. Row data is changed on mAdapter, but change notifications go through the
     * wrapper's notifyDataSetChangedHF.
     */
    private RecyclerAdapterWithHF adapter;
    private OrderListAdapter mAdapter;
    /**
     * currentPage holds total_page from the last successful response. pageNum is the page last
     * requested, and load-more compares it with currentPage.
     */
    private int currentPage = 1;//总共可以分几页
    private int pageNum = 1;//请求的页数

    private static final String PARAM_TYPE = "type";
    /**
     * payDialog and sureMerchantDialog are created once and reused, with a new listener set on
     * each use. closeDialog is recreated on every close-order click but reused by the two cancel
     * paths, which reset its texts each time.
     */
    private ListPayDialog payDialog;
    private ChosePayWayDialog payWayDialog;
    private CloseDialog closeDialog;
    private CloseDialog sureMerchantDialog;

    /**
     * Creating the fragment through newInstance is required, because onCreate reads the type from
     * getArguments. A fragment built any other way has no arguments.
     */
    public static OrdersByTypeFragment newInstance(String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TYPE, orderType);
        OrdersByTypeFragment fragment = new OrdersByTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across configuration changes, so the EventBus
        // register here and the unregister in onDestroy stay paired. onCreateView still runs again
        // for each new view and rebinds it.
        setRetainInstance(true);
        mOrderType = getArguments().getString(PARAM_TYPE);
        mApiService = ApiService.Factory.createApiService();
        // Registration is what delivers events to onEventMainThread and onListRefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_orders_by_type, container, false);
        ButterKnife.bind(this, mContentView);
        // The order matters. The bind must run before initView touches the views, and initView
        // creates mAdapter before setListener attaches the item click and makes the first request.
        initView();
        setListener();
        return mContentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields. Unregistering stops later events from calling
        // autoRefresh on this fragment.
        ButterKnife.unbind(mContentView);
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        //订单列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rl_orderList.setLayoutManager(manager);
        // The adapter starts with a null list, and getMyOrderList fills it. The callback picks an
        // action by the text of the pressed button, so the labels compared here must match the
        // ones the adapter sets.
        mAdapter = new OrderListAdapter(mContext, null, mOrderType, new OrderListAdapter.OnButtonClickListener() {
            //取消订单或者关闭订单的按钮
            @Override
            public void onCancelClick(final TextView v, final int position) {
                //关闭订单
                if (v.getText().equals("关闭订单")) {
                    // A new dialog is created for each close-order click. Its left button closes
                    // the order at this position, and its right button does nothing.
                    closeDialog = CloseDialog.newInstance();
                    //每次重设监听，使其对应当前点击的条目
                    closeDialog.setListener(new CloseDialog.BtClickListener() {
                        @Override
                        public void rightClick() {

                        }

                        @Override
                        public void leftClick() {
                            closeOrder(position);
                        }
                    });
                    closeDialog.show(getFragmentManager(), "closeOrder");
                    //取消预约
                } else if (v.getText().equals("取消预约")) {
                    // Cancelling an appointment first asks the server for the appointment count.
                    // getAppointNumber then either offers a deposit refund or cancels directly.
                    getAppointNumber(mAdapter.getLists().get(position).getId(), position);
                    //取消订单
                } else if (v.getText().equals("取消订单")) {
                    // The shared closeDialog gets its texts and listener every time, because the
                    // close-order branch may have replaced it. The right button opens the refund
                    // screen with a null reserve id, and the left button does nothing.
                    if (closeDialog == null) {
                        closeDialog = CloseDialog.newInstance();
                    }
                    closeDialog.setTitleStr("是否退定金？");
                    closeDialog.setLeftStr("暂时不用");
                    closeDialog.setRightStr("要退");
                    closeDialog.setListener(new CloseDialog.BtClickListener() {
                        @Override
                        public void rightClick() {
                            NavigatManager.gotoRefund(mContext, mOrderType, mAdapter.getLists().get(position).getId(), null);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                    closeDialog.show(getFragmentManager(), "close");
                    //退款
                } else if (v.getText().toString().equals("退款")) {
                    // The refund here passes a null reserve id. The "差额提现" branch below passes the
                    // row's reserve id instead.
                    NavigatManager.gotoRefund(mContext, mOrderType, mAdapter.getLists().get(position).getId(), null);
                }
            }

            @Override
            public void onPayClick(final Button view, final int position) {
                // "付定金", "付款" and "支付尾款" all open showPayDialog, which works out the pay type from
                // mOrderType and the row.
                if (view.getText().toString().equals("服务日志")) {
                    NavigatManager.ServiceTextActivity(mContext, mAdapter.getLists().get(position).getId());
                } else if (view.getText().toString().equals("付定金")) {
                    showPayDialog(position);
                } else if (view.getText().toString().equals("付款")) {
                    showPayDialog(position);
                } else if (view.getText().toString().equals("支付尾款")) {
                    showPayDialog(position);
                } else if (view.getText().toString().equals("预约商家")) {
                    // The booking request carries the order's case id. It is passed with the order
                    // id to the merchant list screen.
                    CustomizeWeddingRequestMessage message = new CustomizeWeddingRequestMessage();
                    message.setCase_id(mAdapter.getLists().get(position).getCase_id());
                    NavigatManager.gotoBusinessList(mContext, mAdapter.getLists().get(position).getId(),message);
                } else if (view.getText().toString().equals("指派商家")) {
                    view.setEnabled(false);
                    // The dialog's labels are set only when it is first built. The listener below
                    // is replaced on every click so that it targets the current position.
                    if (sureMerchantDialog == null) {
                        sureMerchantDialog = CloseDialog.newInstance();
                        sureMerchantDialog.setTitleStr("确定指派该商家？");
                        sureMerchantDialog.setLeftStr("取消");
                        sureMerchantDialog.setRightStr("确定");
                    }
                    // Confirming assigns the reserved merchant's id, or null when the row has no
                    // reserved merchant.
                    sureMerchantDialog.setListener(new CloseDialog.BtClickListener() {
                        @Override
                        public void rightClick() {
                            //确定指派商家
                            userOrderSureMerchant(mAdapter.getLists().get(position).getId(),mAdapter.getLists().get(position).getReserve_merchant()!=null?mAdapter.getLists().get(position).getReserve_merchant().getMerchant_id():null);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                    sureMerchantDialog.show(getFragmentManager(), "sureMerchant");
                    view.setEnabled(true);
                } else if (view.getText().toString().equals("差额提现")) {
                    NavigatManager.gotoRefund(mContext, mOrderType, mAdapter.getLists().get(position).getId(), mAdapter.getLists().get(position).getReserve_id());
                } else if (view.getText().toString().equals("查看详情")) {
                    NavigatManager.gotoRefundDetails(mContext, mAdapter.getLists().get(position).getId(), mAdapter.getLists().get(position).getStatus());
                    //确认服务
                } else if (view.getText().toString().equals("确认服务")) {
                    // Confirms the service through orderComplete, which refreshes the list on
                    // success.
                    orderComplete(position);
                    //评价服务
                } else if (view.getText().toString().equals("评价服务")) {
                    // Opens the evaluation screen with the reserved merchant's id, or "0" when the
                    // row has none.
                    NavigatManager.gotoWriteEvaluate(mContext,
                            mAdapter.getLists().get(position).getReserve_merchant() != null ? mAdapter.getLists().get(position).getReserve_merchant().getMerchant_id() : "0",
                            mAdapter.getLists().get(position).getId());
                }
            }
        });
        // The wrapper, not mAdapter, is the adapter the RecyclerView holds.
        adapter = new RecyclerAdapterWithHF(mAdapter);
        rl_orderList.setAdapter(adapter);
        //设置刷新头部
        ptr_frame.setFooterView(new BaseLoadMoreViewFooter());//加载更多布局
        ptr_frame.setHeaderView(new ListRefreshHeader(mContext));//刷新布局
        ptr_frame.setLoadMoreEnable(true);//允许加载更多
        ptr_frame.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // Each load-more step advances pageNum before the check. With currentPage 3, page
                // 2 and page 3 are requested. The next step makes pageNum 4, so load-more ends
                // with false, and pageNum stays at 4 until a refresh resets it.
                pageNum++;
                if (pageNum <= currentPage) {
                    getMyOrderList();
                } else {
                    ptr_frame.loadMoreComplete(false);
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
                //获取数据
                pageNum = 1;
                // pageNum is reset first so that onSuccess replaces the list instead of appending
                // to it, and later load-more steps count from page 1 again.
                getMyOrderList();
            }
        });
    }

    private void setListener() {
        //获取订单列表
        pageNum = 1;
        // Starts the first page request each time the view is created, since setListener runs from
        // onCreateView.
        getMyOrderList();
        //逛逛
        tvbRamble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen and then finishes the host activity.
                NavigatManager.gotoHome(mContext, "show_home");
                ((Activity) mContext).finish();
            }
        });
        //订单列表详情
        mAdapter.setItemClick(new ScreenListAdapter.ItemClick() {
            @Override
            public void onclick(View itemView, int position) {
                // A row tap opens the order details with the row's id, this fragment's order type
                // and the row's reserve id. collectClick is left empty.
                NavigatManager.gotoOrderDetails(mContext, mAdapter.getLists().get(position).getId(), mOrderType, mAdapter.getLists().get(position).getReserve_id());
            }

            @Override
            public void collectClick(View view, int position, String schemeId, boolean is_collect) {

            }
        });
    }

    //获取列表
    private void getMyOrderList() {
        // The user id and token come from PrUtils' cache. The request runs on the IO scheduler,
        // and its results are handled on the Android main thread, so the view updates below are
        // made there.
        mApiService
                .getMyOrderList(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), mOrderType, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<MyOrderListModel>(mContext) {
                    @Override
                    public void onSuccess(MyOrderListModel data) {
                        // The total page count from every successful response is what load-more
                        // checks against.
                        currentPage = data.getTotal_page();
                        List<MyOrderListModel.ListBean> lists = data.getList();
                        // Page 1 replaces the rows, and any later page is appended. For example,
                        // refresh loads page 1 with 10 rows, and load-more then adds page 2's rows
                        // after them.
                        if (pageNum == 1) {
                            mAdapter.setLists(lists);
                        } else {
                            mAdapter.addLists(lists);
                        }
                        adapter.notifyDataSetChangedHF();
                        ptr_frame.refreshComplete();
                        // Passing true keeps load-more available only when this page returned at
                        // least one row.
                        ptr_frame.loadMoreComplete(lists != null && lists.size() >= 1);

                        // Visibility depends only on the page just loaded.
                        if (lists != null && lists.size() >= 1)
                            order_by_type_rl_no_have.setVisibility(View.GONE);
                        else
                            order_by_type_rl_no_have.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // A failed later page ends load-more and steps pageNum back; a failed
                        // first page shows the overlay.
                        ptr_frame.refreshComplete();
                        if (pageNum > 1) {
                            pageNum--;
                            ptr_frame.loadMoreComplete(true);
                        } else {
                            order_by_type_rl_no_have.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //确认服务
    private void orderComplete(final int position) {
        // On success this shows a toast and calls autoRefresh. Server errors are ignored.
        mApiService
                .orderComplete(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), mAdapter.getLists().get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(mContext, "确认服务成功!");
                        ptr_frame.autoRefresh();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }

    //显示付款Dialog
    private void showPayDialog(final int position) {
        //得到支付的类型
        String getType = "0";
        // Pay type example: in type "1" a row of type "3" with is_full_payment "1" gives "2", and
        // any other row gives "1". Order type "3" gives "3", and the remaining order types keep
        // "0".
        if (mOrderType.equals("1")) {
            //判断是否是全付，是的话不用付订金
            if ("3".equals(mAdapter.getLists().get(position).getType()) && "1".equals(mAdapter.getLists().get(position).getIs_full_payment())) {
                getType = "2";
            } else {
                getType = "1";
            }
        } else if (mOrderType.equals("3")) {
            getType = "3";
        }
        // The reused dialog gets this row's order id, pay type, row type and a new listener before
        // each show.
        if (payDialog == null)
            payDialog = ListPayDialog.newInstance();
        payDialog.setOrderId(mAdapter.getLists().get(position).getId());
        payDialog.setGetType(getType);
        payDialog.setOrderType(mAdapter.getLists().get(position).getType());

        payDialog.setListener(new ListPayDialog.PayListener() {
            @Override
            public void payClick(final String payMoney, final String voucherNumber, final String voucherId, final String haveVoucherNumber) {
                // After the amount and voucher are chosen in payDialog, a new pay-method dialog
                // carries those four values on to either request.
                payWayDialog = ChosePayWayDialog.newInstance();
                payWayDialog.setListener(new ChosePayWayDialog.ChosePayWayListener() {
                    //支付宝支付
                    @Override
                    public void choseAlipay() {
                        // The Alipay request sends "2" where the WeChat request sends "1". It also
                        // sends single-element arrays with the reserved merchant's phone and id,
                        // or null for both when the row has no reserved merchant.
                        Log.e("PayInformation", "choseAlipay: -------"+payMoney+" --"+voucherNumber+" --"+voucherId+"---"+haveVoucherNumber );
                        //支付宝支付
                        mApiService
                                .createSecondAliPay(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), "2",
                                        mAdapter.getLists().get(position).getId(), mAdapter.getLists().get(position).getReserve_merchant() != null ? new String[]{mAdapter.getLists().get(position).getReserve_merchant().getPhone()} : null,
                                        mAdapter.getLists().get(position).getReserve_merchant() != null ? new String[]{mAdapter.getLists().get(position).getReserve_merchant().getId()} : null,
                                        payMoney, voucherId,
                                        voucherNumber, haveVoucherNumber)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<AlipayResponseModel>() {
                                    @Override
                                    public void onNext(AlipayResponseModel alipayResponseModel) {
                                        // Payment starts only when the response has data.
                                        // AliPayUtils gets the hosting activity and mOrderType.
                                        if (alipayResponseModel.getData() != null) {
                                            AliPayUtils.getInstance(getActivity()).payAli(alipayResponseModel.getData(),mOrderType);
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {

                                    }
                                }));
                    }

                    //微信支付
                    @Override
                    public void choseWX() {
                        Log.e("PayInformation", "choseWX: -------"+payMoney+" --"+voucherNumber+" --"+voucherId+"--"+haveVoucherNumber );
                        // This path mirrors the Alipay one, but the response is read as
                        // HttpBaseData<OrderDetailModel> and its data goes to payWx.
                        mApiService.createSecondWX(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), "1",
                                mAdapter.getLists().get(position).getId(), mAdapter.getLists().get(position).getReserve_merchant() != null ? new String[]{mAdapter.getLists().get(position).getReserve_merchant().getPhone()} : null,
                                mAdapter.getLists().get(position).getReserve_merchant() != null ? new String[]{mAdapter.getLists().get(position).getReserve_merchant().getId()} : null,
                                payMoney, voucherId,
                                voucherNumber, haveVoucherNumber)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<HttpBaseData<OrderDetailModel>>() {
                                    @Override
                                    public void onNext(HttpBaseData<OrderDetailModel> orderDetailModelHttpBaseData) {
                                        if (orderDetailModelHttpBaseData.getData() != null) {
                                            AliPayUtils.getInstance(getActivity()).payWx(orderDetailModelHttpBaseData.getData(),mOrderType);
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {

                                    }
                                }));
                    }
                });
                payWayDialog.show(getFragmentManager(), "ChosePayWay");
            }
        });
        payDialog.show(getFragmentManager(), "payDialog");
    }

    //关闭订单
    private void closeOrder(final int position) {
        // Both success and failure call autoRefresh, so the list is reloaded from the server
        // whichever way the close ends.
        mApiService
                .closeOrder(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), mAdapter.getLists().get(position).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(mContext, "关闭订单成功!");
                        ptr_frame.autoRefresh();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(mContext, "订单关闭失败");
                        ptr_frame.autoRefresh();
                    }
                }));
    }

    //取消预约
    private void cancelReserveMerchant(final int position) {
        // Sends both the order id and the row's reserve id. On success it shows a toast and calls
        // autoRefresh.
        mApiService
                .cancelReserveMerchant(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext),
                        mAdapter.getLists().get(position).getId(), mAdapter.getLists().get(position).getReserve_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(mContext, "取消预约成功!");
                        ptr_frame.autoRefresh();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }

    //指派商家
    private void userOrderSureMerchant(String orderId, String merchant_id) {
        // On success this posts an OrderChangeEvent instead of calling autoRefresh.
        // onListRefreshEvent in this fragment, and in every other registered instance, reacts to
        // that event by refreshing.
        mApiService.userOrderSureMerchant(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext),
                orderId, merchant_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(mContext, "指派商家成功!");
                        OrderChangeEvent orderChangeEvent = new OrderChangeEvent();
                        orderChangeEvent.setType("orderMerchant");
                        EventBus.getDefault().post(orderChangeEvent);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }

    //获取预约数量
    private void getAppointNumber(String orderId, final int position) {
        mApiService
                .getAppointNumber(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<AppointNumberModel>() {
                    @Override
                    public void onNext(AppointNumberModel appointNumberModel) {
                        // Nothing happens when data is null. A count of exactly 1 shows the
                        // deposit refund dialog, which passes the reserve id to the refund screen.
                        // Any other count, such as 0 or 2, cancels the appointment at once.
                        if (appointNumberModel.getData() != null) {
                            if (appointNumberModel.getData().getCount() == 1) {
                                if (closeDialog == null) {
                                    closeDialog = CloseDialog.newInstance();
                                }
                                closeDialog.setTitleStr("是否退定金？");
                                closeDialog.setLeftStr("暂时不用");
                                closeDialog.setRightStr("要退");
                                closeDialog.setListener(new CloseDialog.BtClickListener() {
                                    @Override
                                    public void rightClick() {
                                        NavigatManager.gotoRefund(mContext, mOrderType, mAdapter.getLists().get(position).getId(), mAdapter.getLists().get(position).getReserve_id());
                                    }

                                    @Override
                                    public void leftClick() {

                                    }
                                });
                                closeDialog.show(getFragmentManager(), "close");
                            } else {
                                //直接取消预约
                                cancelReserveMerchant(position);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }


    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        // All three event types are only logged. The list refresh is handled by
        // onListRefreshEvent, which also receives every BaseEvent.
        if (event instanceof PayCompleteEvent) {
            Log.d("onEventMainThread", "onEventMainThread: ----");
        } else if (event instanceof CancelOrderEvent) {
            Log.d("onEventMainThread", "onEventMainThread: ----");
        } else if (event instanceof OrderStatusEvent) {
            Log.d("onEventMainThread", "onEventMainThread: ----");
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onListRefreshEvent(BaseEvent event) {
        // A refresh runs for any event whose message is "success", and for every OrderChangeEvent
        // whatever its message.
        if ("success".equals(event.getMsg()) || (event instanceof OrderChangeEvent)) {
            ptr_frame.autoRefresh();
        }
    }

}
