/*
 * Shows one order's details and lets the user act on it. initData reads the order type, order id
 * and reserve id from the launching intent, prepares the status list, then calls getOrderInfoBy.
 * That method fetches the order on an io thread and fills the views on the main thread, storing
 * the ids, reserved merchant, order type, payment flag and status that the click handlers read
 * later. The bottom button's label, chosen by OrderStatusIfUtil, decides in btOrderStatusClick
 * whether a tap opens the payment dialogs, navigates elsewhere, or calls orderComplete or
 * userOrderSureMerchant. Both of those post an OrderChangeEvent and reload the order on success.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.mironor.view.CImageView;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.HttpBaseData;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.AlipayResponseModel;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.OrderDetailInfoModel;
import com.selbedex.administrator.dongproject.model.OrderDetailModel;
import com.selbedex.administrator.dongproject.ui.adapter.OrderStatusAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.ChosePayWayDialog;
import com.selbedex.administrator.dongproject.ui.dialog.ListPayDialog;
import com.selbedex.administrator.dongproject.ui.dialog.TopRightDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.AliPayUtils;
import com.selbedex.administrator.dongproject.utils.CallPhoneUtil;
import com.selbedex.administrator.dongproject.utils.OrderStatusIfUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.ib_im_rongyun)
    ImageButton ib_im_rongyun;
    @Bind(R.id.ib_call_phone)
    ImageButton ib_call_phone;
    @Bind(R.id.case_info_layout)
    LinearLayout case_info_layout;
    @Bind(R.id.business_info_layout)
    LinearLayout business_info_layout;
    @Bind(R.id.iv_business_bg)
    ImageView iv_business_bg;
    @Bind(R.id.iv_store_commented)
    ImageView iv_store_commented;
    @Bind(R.id.wedding_logo)
    CImageView wedding_logo;
    @Bind(R.id.iv_store_margin)
    ImageView iv_store_margin;
    @Bind(R.id.iv_store_boutique)
    ImageView iv_store_boutique;
    @Bind(R.id.iv_store_is_certify)
    ImageView iv_store_is_certify;
    @Bind(R.id.rb_avg_start)
    RatingBar rb_avg_start;
    @Bind(R.id.tv_store_transaction)
    TextView tv_store_transaction;
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;
    @Bind(R.id.tv_case_name)
    TextView tv_case_name;
    @Bind(R.id.tv_case_type)
    TextView tv_case_type;
    @Bind(R.id.tv_case_diff)
    TextView tv_case_diff;
    @Bind(R.id.tv_case_price)
    TextView tv_case_price;
    @Bind(R.id.iv_case_img)
    ImageView iv_case_img;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.tv_order_status)
    TextView tv_order_status;
    @Bind(R.id.tv_wedding_time)
    TextView tv_wedding_time;
    @Bind(R.id.tv_order_address)
    TextView tv_order_address;
    @Bind(R.id.tv_order_phone)
    TextView tv_order_phone;
    @Bind(R.id.tv_product_money)
    TextView tv_product_money;
    @Bind(R.id.tv_service_money)
    TextView tv_service_money;
    @Bind(R.id.tv_pay_money)
    TextView tv_pay_money;
    @Bind(R.id.tv_no_pay_money)
    TextView tv_no_pay_money;
    @Bind(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;
    @Bind(R.id.bt_order_status)
    Button bt_order_status;
    @Bind(R.id.rl_order_status)
    RecyclerView rl_order_status;
    @Bind(R.id.lay_pay_info)
    LinearLayout layPayInfo;
    @Bind(R.id.lay_service_merchant) // 服务中商家
            LinearLayout layServiceMerchant;
    @Bind(R.id.lay_more_merchant) // 预约其他商家图标
            LinearLayout layMoreMerchant;
    @Bind(R.id.rm_wedding_logo)
    CImageView rm_wedding_logo;
    @Bind(R.id.rm_rb_avg_start)
    RatingBar rm_rb_avg_start;
    @Bind(R.id.rm_tv_merchant_name)
    TextView rm_tv_merchant_name;
    @Bind(R.id.rm_iv_store_margin)
    ImageView rm_iv_store_margin;
    @Bind(R.id.rm_iv_store_boutique)
    ImageView rm_iv_store_boutique;
    @Bind(R.id.rm_iv_store_is_certify)
    ImageView rm_iv_store_is_certify;
    @Bind(R.id.rm_tv_merchant_info)
    TextView rm_tv_merchant_info;


    /**
     * Raw order-type string from the intent extra "mOrderType". It is only compared with the
     * literals "1", "2", "3" and "5", to pick menu entries, the pay type, and whether other
     * merchants may be booked.
     */
    private String mOrderType;
    /**
     * Created on the first right-button tap and reused after that, so its click listener is
     * attached once and its refund flags carry over between shows.
     */
    private TopRightDialog topRightDialog;
    /**
     * orderId is "" when the intent lacks that extra. reserveId may stay null, and the request
     * then sends "0" in its place.
     */
    private String orderId,reserveId;
    /**
     * Set only when the loaded order has case info and no merchant. Otherwise it keeps its earlier
     * value, possibly null, and that value is still passed when booking other merchants.
     */
    private String caseId;
    /**
     * Set only in the merchant-only branch of a load; the complaint action sends it.
     */
    private String merchantId;
    /**
     * Both are copied from the order info on each successful load. showPayDialog combines them
     * with mOrderType to choose the pay type.
     */
    private String caseType, isFullPayment;
    private ListPayDialog payDialog;
    private ChosePayWayDialog payWayDialog;
    private OrderStatusAdapter adapter;
    private ImageManager imageManager;
    /**
     * Turns true on the first load that returns non-null data and is never reset, so a later
     * failed reload leaves it true.
     */
    private boolean isGet;
    /**
     * Raw status string from the last load, passed on to the refund-details screen.
     */
    private String orderStatus;
    /**
     * Replaced on every load with non-null data, possibly by null. Payment, evaluation and
     * merchant assignment read it to decide which merchant id and phone to send, falling back to
     * null arrays or "0" when it is absent.
     */
    private OrderDetailInfoModel.DataBean.ReservedMerchantBean reservedMerchant;

    /**
     * This layout has to contain every id that the view binder requires.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_orderdetails;
    }

    /**
     * The status list starts with an adapter holding no data, which adapter.setData fills when the
     * load succeeds. The fetch is started last so that orderId and reserveId are already set when
     * it reads them.
     */
    @Override
    protected void initData() {
        mOrderType = getIntent().getStringExtra("mOrderType");
        reserveId =getIntent().getStringExtra("reserveId");
        // Without the extra, orderId becomes "" rather than null, so the request and the
        // navigation calls receive a string.
        orderId = getIntent().hasExtra("orderId") ? getIntent().getStringExtra("orderId") : "";
        imageManager = new ImageManager(context);
        toolbar.setRightIv(R.drawable.fuwuyemian_gengduo);
        rl_order_status.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderStatusAdapter(context, null, null);
        rl_order_status.setAdapter(adapter);
        getOrderInfoBy();
    }

    /**
     * The back button finishes the activity. bt_order_status, ib_im_rongyun, ib_call_phone and
     * layMoreMerchant all route to onClick, which dispatches by view id.
     */
    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        toolbar.setOnRightButtonClickListeners(new CToolBar.OnRightButtonClickListeners() {
            @Override
            public void onClick(View view) {
                // The dialog and its listener are built once; the listener's callbacks read the
                // fields at tap time, so they see values from the latest load.
                if (topRightDialog == null) {
                    topRightDialog = TopRightDialog.newInstance();
                    topRightDialog.setDialogClickListener(new TopRightDialog.TopDialogClick() {
                        @Override
                        public void refundClick() {
                            // Only order types "2" and "3" reach the refund screen, with "-1" as
                            // its last argument. Any other type, or a tap before the first
                            // successful load, only shows a toast.
                            if(isGet){
                                if ("2".equals(mOrderType) || "3".equals(mOrderType)) {
                                    NavigatManager.gotoRefund(context, mOrderType, orderId,"-1");
                                } else {
                                    ToastUtil.showToast(context, "该订单状态不能退款");
                                }
                            }else{
                                ToastUtil.showToast(context, "信息获取未完成");
                            }

                        }

                        @Override
                        public void balanceClick() {
                            // Same guards as refundClick, but it opens the balance-refund screen
                            // with just the order id.
                            if(isGet){
                                if ("2".equals(mOrderType) || "3".equals(mOrderType)) {
                                    NavigatManager.gotoBalanceRefund(context,orderId);
                                } else {
                                    ToastUtil.showToast(context, "该订单状态不能退款");
                                }
                            }else{
                                ToastUtil.showToast(context, "信息获取未完成");
                            }
                        }

                        @Override
                        public void complainClick() {
                            if(isGet){
                                // Sends merchantId and caseId as the loads left them; in a
                                // case-only order merchantId may still be null.
                                NavigatManager.gotoReport2(context, merchantId, caseId);
                            }else{
                                ToastUtil.showToast(context, "信息获取未完成");
                            }

                        }
                    });
                }
                // The flags are set before every show. For type "1" both refund entries are
                // hidden; for "2" and "3" refund is shown and balance refund hidden. Any other
                // type keeps whatever the reused dialog held from before.
                if ("1".equals(mOrderType)) {
                    topRightDialog.setShowRefund(false);
                    topRightDialog.setShowBalanceRefund(false);

                }
                if ("2".equals(mOrderType)) {
                    topRightDialog.setShowRefund(true);
                    topRightDialog.setShowBalanceRefund(false);
                }
                if ("3".equals(mOrderType)) {
                    topRightDialog.setShowRefund(true);
                    topRightDialog.setShowBalanceRefund(false);
                }
                topRightDialog.show(getSupportFragmentManager(), "topRightDialog");
            }
        });
        bt_order_status.setOnClickListener(this);
        ib_im_rongyun.setOnClickListener(this);
        ib_call_phone.setOnClickListener(this);
        layMoreMerchant.setOnClickListener(this);
    }

    /**
     * 根据id获取订单详情
     */
    private void getOrderInfoBy() {
        // User id and token come from the PrUtils cache, and a null reserveId is sent as "0". Work
        // runs on the io scheduler and results arrive on the main thread, because onNext writes to
        // views.
        mApiService.getOrderDetailById(PrUtils.getCacheData("id",context), PrUtils.getCacheData("token",context),orderId,reserveId != null ?reserveId :"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<OrderDetailInfoModel>() {
                    @Override
                    public void onNext(OrderDetailInfoModel orderDetailInfoModel) {
                        // When data is null nothing is touched: views, stored fields and isGet
                        // keep their earlier state.
                        if(orderDetailInfoModel.getData() != null){
                            isGet = true;
                            OrderDetailInfoModel.DataBean.CaseInfoBean caseInfo = orderDetailInfoModel.getData().getCase_info();
                            OrderDetailInfoModel.DataBean.MerchantBean merchant = orderDetailInfoModel.getData().getMerchant();
                            OrderDetailInfoModel.DataBean.UserInfoBean userInfo = orderDetailInfoModel.getData().getUser_info();
                            OrderDetailInfoModel.DataBean.PriceDetailBean priceDetail = orderDetailInfoModel.getData().getPrice_detail();
                            List<OrderDetailInfoModel.DataBean.ServeListBean> serveList = orderDetailInfoModel.getData().getServe_list();
                            reservedMerchant = orderDetailInfoModel.getData().getReserved_merchant();
                            OrderDetailInfoModel.DataBean.OrderInfoBean orderInfo = orderDetailInfoModel.getData().getOrder_info();

                            // Only a case-only or merchant-only response switches the two layouts.
                            // If both or neither are present, neither block runs, and visibilities
                            // stay as the layout or an earlier load left them.
                            if (caseInfo != null&&merchant == null) {
                                case_info_layout.setVisibility(View.VISIBLE);
                                business_info_layout.setVisibility(View.GONE);
                                caseId = caseInfo.getCase_id();
                                // 判断是否显示 服务中商家
                                // 判断是否显示 更多商家
                                if (reservedMerchant != null){
                                    layServiceMerchant.setVisibility(View.VISIBLE);
                                    // With a reserved merchant, type "5" hides the more-merchants
                                    // entry. Otherwise, status bit 0x0004 or order type "2" leaves
                                    // it unchanged. For example, status "5" gives 5 & 4 = 4 > 0,
                                    // so it is unchanged; status "3" gives 3 & 4 = 0, so it is
                                    // shown unless the order type is "2". A status that is not an
                                    // integer string makes Integer.valueOf throw.
                                    if("5".equals(mOrderType)){ //售后中不显示 预约其他商家
                                        layMoreMerchant.setVisibility(View.GONE);
                                    }else if ((Integer.valueOf(orderInfo.getOrder_status()) & 0x0004) > 0 || orderInfo.getOrder_type().equals("2")) {
                                            // 订单已经完成 不显示 预约其他商家图标
                                            // 指导师单  不显示 预约其他商家图标
                                    }else{
                                        layMoreMerchant.setVisibility(View.VISIBLE);
                                    }
                                    // 服务中商家信息
                                    imageManager.loadUrlImage(reservedMerchant.getStore_logo() != null ? reservedMerchant.getStore_logo() : "", rm_wedding_logo);
                                    // A missing avg_start is shown as 0 stars; text throws.
                                    rm_rb_avg_start.setRating(Float.valueOf(reservedMerchant.getAvg_start() != null ? reservedMerchant.getAvg_start() : "0"));
                                    rm_tv_merchant_name.setText(reservedMerchant.getStore_name() != null ? reservedMerchant.getStore_name():null);
                                    // The margin and boutique icons appear for any value but "0",
                                    // null included; the certify icon only for exactly "1". This
                                    // code only ever makes these icons visible.
                                    if(!"0".equals(reservedMerchant.getIs_margin())){
                                        rm_iv_store_margin.setVisibility(View.VISIBLE);
                                    }
                                    if(!"0".equals(reservedMerchant.getAdvice_money())){
                                        rm_iv_store_boutique.setVisibility(View.VISIBLE);
                                    }
                                    if("1".equals(reservedMerchant.getIs_checked())){
                                        rm_iv_store_is_certify.setVisibility(View.VISIBLE);
                                    }
                                    rm_tv_merchant_info.setText("作品："+reservedMerchant.getCase_total_num()+"  被评论："+reservedMerchant.getComment_num());

                                }else{
                                    // 没有 服务中商家  但 要显示预约其他商家图标
                                    if ((Integer.valueOf(orderInfo.getOrder_status()) & 0x0004) > 0){
                                        // 订单已经完成 不显示 预约其他商家图标
                                    }else if((Integer.valueOf(orderInfo.getOrder_status()) & 0x0001) > 0){
                                        //未预约商家
                                        if("5".equals(mOrderType)){ //售后中不显示 预约其他商家
                                            // With no reserved merchant, bit 0x0004 is tested
                                            // first and bit 0x0001 only after it. Status "1" gives
                                            // 1 & 4 = 0 and 1 & 1 = 1, so the entry is shown
                                            // unless the type is "5". Status "2" sets neither bit,
                                            // so the entry is left as it was.
                                            layMoreMerchant.setVisibility(View.GONE);
                                        }else{
                                            layMoreMerchant.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // 案例信息
                                imageManager.loadUrlImage(caseInfo.getCover_img() != null ? caseInfo.getCover_img() : "", iv_case_img);
                                tv_case_name.setText(caseInfo.getCase_title() != null ? caseInfo.getCase_title() : null);
                                // Tags split on commas become hash-prefixed words with a trailing
                                // space, so "a,b" turns into "#a #b ". Null or empty tags give "".
                                String tag = "";
                                String clolors = caseInfo.getTags();
                                if (!TextUtils.isEmpty(clolors)) {
                                    String[] strings = clolors.split(",");
                                    for (int i = 0; i < strings.length; i++) {
                                        tag += "#" + strings[i] + " ";
                                    }
                                }
                                tv_case_type.setText(tag);
                                // The case price must be an integer string: "12345" shows as
                                // "￥12345". Anything else throws, and the fields after this point
                                // are not filled for that load.
                                int total_money = Integer.valueOf(caseInfo.getCase_price());
                                tv_case_price.setText("￥" + String.valueOf(total_money));
                                // Takes 20% of the price and rounds it down to whole hundreds. For
                                // 12345: 0.2 × 12345 = 2469.0, divided by 100 is 24.69, cast to
                                // 24, times 100 gives 2400. Any price below 500 yields 0; for
                                // example 499 gives 0.998, which casts to 0.
                                int diff = (int) (0.2 * total_money / 100) * 100;
                                tv_case_diff.setText(String.valueOf(diff));
                            } else if (caseInfo == null && merchant != null) {
                                // A merchant-only order hides both the serving-merchant block and
                                // the more-merchants entry, whatever the status.
                                case_info_layout.setVisibility(View.GONE);
                                business_info_layout.setVisibility(View.VISIBLE);
                                layMoreMerchant.setVisibility(View.GONE);
                                layServiceMerchant.setVisibility(View.GONE);
                                merchantId = merchant.getMerchant_id();

                                imageManager.loadUrlImage(merchant.getStore_cover_img() != null ? merchant.getStore_cover_img() : "", iv_business_bg);
                                imageManager.loadUrlImage(merchant.getStore_logo() != null ? merchant.getStore_logo() : "", wedding_logo);
                                // A missing rating shows as "0"; a non-numeric rating makes
                                // Float.valueOf throw.
                                rb_avg_start.setRating(Float.valueOf(merchant.getAvg_start() != null ? merchant.getAvg_start(): "0"));
                                tv_store_transaction.setText("作品" + merchant.getCase_total_num() + " 被关注" + merchant.getCollect_num() + " 被评论" + merchant.getComment_num());
                                tv_store_name.setText(merchant.getStore_name() != null ? merchant.getStore_name() : null);
                                // Same icon rule as the serving-merchant block: anything but "0"
                                // shows margin and boutique, and only "1" shows the certify icon.
                                if(!"0".equals(merchant.getIs_margin())){
                                    iv_store_margin.setVisibility(View.VISIBLE);
                                }
                                if(!"0".equals(merchant.getAdvice_money())){
                                    iv_store_boutique.setVisibility(View.VISIBLE);
                                }
                                if("1".equals(merchant.getIs_checked())){
                                    iv_store_is_certify.setVisibility(View.VISIBLE);
                                }
                            }

                            // This part runs after either branch, or after neither, for every
                            // response with non-null data.
                            caseType = orderInfo.getOrder_type();
                            isFullPayment = orderInfo.getIs_full_payment();
                            // An empty label hides the bottom button. Otherwise the label text
                            // also acts as the action key matched in btOrderStatusClick.
                            String btText = OrderStatusIfUtil.getStatusType(mOrderType, orderInfo.getOrder_status(), orderInfo.getOrder_type(),
                                    orderInfo.getIs_full_payment(), orderInfo.getIs_commented(), orderInfo.getPay_price());
                            orderStatus = orderInfo.getOrder_status();
                            if (TextUtils.isEmpty(btText)) {
                                bt_order_status.setVisibility(View.GONE);
                            } else {
                                bt_order_status.setVisibility(View.VISIBLE);
                                bt_order_status.setText(btText);
                            }
                            tv_order_num.setText(orderInfo.getOrder_no());
                            // created_at is in seconds, so it is multiplied by 1000 for
                            // SimpleDateFormat, which formats in the device's default time zone. A
                            // non-numeric value makes Long.parseLong throw.
                            tv_order_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                                    .format(Long.parseLong(orderInfo.getCreated_at()) * 1000));
                            tv_order_status.setText(OrderStatusIfUtil.getCaseOrderStatus(mOrderType, orderInfo.getOrder_status()));

                            // The wedding date goes through the same seconds-to-milliseconds step,
                            // but only the day is shown.
                            tv_wedding_time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                    .format(Long.parseLong(userInfo.getWed_date()) * 1000));
                            // Commas in the address become spaces before the detail is appended,
                            // so "A,B,C" with detail "D" shows as "A B C D".
                            String address = userInfo.getAddress().replaceAll(",", " ") + " " + userInfo.getAddress_detail();
                            tv_order_address.setText(address);
                            tv_order_phone.setText(userInfo.getPhone() != null ? userInfo.getPhone() :null);
                            // The payment block is only made visible here, after a load has filled
                            // its amounts.
                            layPayInfo.setVisibility(View.VISIBLE);
                            tv_product_money.setText(String.valueOf(priceDetail.getTotal_money()));
                            // The change price and the paid total fall back to "0" when missing;
                            // the other amounts are shown through String.valueOf.
                            tv_service_money.setText(orderDetailInfoModel.getData().getChange_price() != null ? orderDetailInfoModel.getData().getChange_price() : "0");
                            tv_pay_money.setText(priceDetail.getTotal_paid_money() != null ? priceDetail.getTotal_paid_money() : "0");
                            tv_coupon_money.setText(String.valueOf(priceDetail.getCoupon_price()));
                            tv_pay_price.setText(String.valueOf(priceDetail.getWaitting_money()));
                            // The status list gets the serve_list of the latest load.
                            adapter.setData(serveList);
                        }
                    }

                    // This listener does nothing on failure, so the screen and the stored fields
                    // keep their state from the last successful load.
                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Dispatches clicks for the four views registered in setListener; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.ib_im_rongyun: //联系客服
                // Opens a customer-service chat through RongIM, using a fixed robot nickname and
                // title.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("懂懂机器人").build();
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_KEFU_ID", "懂懂客服", csInfo);
                break;
            case R.id.ib_call_phone:
                // The number to call comes from the selbedex_number string resource.
                CallPhoneUtil.CallPhone(OrderDetailsActivity.this,getString(R.string.selbedex_number));
                break;
            // Does the same as the "预约商家" bottom-button action: opens the merchant list for this
            // order, carrying the stored caseId.
            case R.id.lay_more_merchant: // 预约其他商家按钮
                CustomizeWeddingRequestMessage message = new CustomizeWeddingRequestMessage();
                message.setCase_id(caseId);
                NavigatManager.gotoBusinessList(context, orderId, message);
                break;
            case R.id.bt_order_status:
                // An empty label means there is no action to run.
                if (!TextUtils.isEmpty(bt_order_status.getText())) {
                    btOrderStatusClick(bt_order_status.getText().toString());
                }
                break;
        }
    }

    /**
     * buttom按钮事件处理
     */
    private void btOrderStatusClick(String text) {
        // Labels must match OrderStatusIfUtil's strings exactly; any other text does nothing. The
        // three payment labels share one dialog, and showPayDialog tells them apart by order type.
        switch (text) {
            case "预约商家":
                CustomizeWeddingRequestMessage message = new CustomizeWeddingRequestMessage();
                message.setCase_id(caseId);
                NavigatManager.gotoBusinessList(context, orderId, message);
                break;
            case "付款":
            case "支付尾款":
            case "付定金":
                showPayDialog();
                break;
            case "查看详情":
                NavigatManager.gotoRefundDetails(context, orderId, orderStatus);
                break;
            case "确认服务":
                orderComplete();
                break;
            case "评价服务":
                // Without a reserved merchant, the evaluation screen receives "0" as the merchant
                // id.
                NavigatManager.gotoWriteEvaluate(context, reservedMerchant != null?reservedMerchant.getMerchant_id():"0", orderId);
                break;
            case "服务日志":
                NavigatManager.ServiceTextActivity(context,orderId);
                break;
            case "指派商家":
                // Assignment runs only when the last load returned a reserved merchant; otherwise
                // the tap is ignored.
                if(reservedMerchant != null){
                    userOrderSureMerchant(orderId,reservedMerchant.getMerchant_id());
                }
                break;
        }
    }

    /**
     * Maps the order state to a pay type. Type "1" gives "2" when caseType is "3" and
     * isFullPayment is "1", and "1" otherwise. Type "3" gives "3", and every other type keeps "0".
     */
    private void showPayDialog() {
        String getType = "0";
        if (mOrderType.equals("1")) {
            if ("3".equals(caseType) && "1".equals(isFullPayment)) {
                getType = "2";
            } else {
                getType = "1";
            }
        } else if (mOrderType.equals("3")) {
            getType = "3";
        }

        // The list dialog is reused, but its order id, pay type, order type and listener are set
        // again on every call, so it always carries the latest values.
        if (payDialog == null) {
            payDialog = ListPayDialog.newInstance();
        }
        payDialog.setOrderId(orderId);
        payDialog.setGetType(getType);
        payDialog.setOrderType(caseType);
        payDialog.setListener(new ListPayDialog.PayListener() {
            @Override
            public void payClick(final String payMoney,final String voucherNumber,final String voucherId,final String haveVoucherNumber) {
                // A fresh pay-way dialog is built for each payClick, so its listener captures the
                // amount and voucher values of that click.
                payWayDialog = ChosePayWayDialog.newInstance();
                payWayDialog.setListener(new ChosePayWayDialog.ChosePayWayListener() {
                    @Override
                    public void choseAlipay() {
                        Log.e("PayInformation", "choseAlipay: -------" + payMoney +" --" + voucherNumber +" --"+ voucherId+"---"+haveVoucherNumber);
                        // Alipay sends "2" as its pay-way argument, WeChat sends "1". Both wrap
                        // the reserved merchant's phone and id in one-element arrays, or pass null
                        // for both when there is none.
                        mApiService.createSecondAliPay(PrUtils.getCacheData("id",context), PrUtils.getCacheData("token",context),
                                "2", orderId, reservedMerchant != null ?new String[]{reservedMerchant.getPhone()}:null, reservedMerchant != null ?new String[]{reservedMerchant.getMerchant_id()} :null,
                                payMoney, voucherId, voucherNumber,haveVoucherNumber)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<AlipayResponseModel>() {
                                    @Override
                                    public void onNext(AlipayResponseModel alipayResponseModel) {
                                        // A response without data starts no payment; otherwise the
                                        // order string goes to AliPayUtils together with
                                        // mOrderType.
                                        if (alipayResponseModel.getData() != null) {
                                            AliPayUtils.getInstance(OrderDetailsActivity.this)
                                                    .payAli(alipayResponseModel.getData(), mOrderType);
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        // The server's message is shown as a toast.
                                        ToastUtil.showToast(context, msg);
                                    }
                                }));
                    }

                    @Override
                    public void choseWX() {
                        Log.e("PayInformation", "choseWX: -------" + payMoney +" --" + voucherNumber +" --" + voucherId+"--"+haveVoucherNumber );
                        mApiService.createSecondWX(PrUtils.getCacheData("id",context), PrUtils.getCacheData("token",context),
                                "1", orderId,  reservedMerchant != null ?new String[]{reservedMerchant.getPhone()}:null, reservedMerchant != null ?new String[]{reservedMerchant.getMerchant_id()} :null,
                                payMoney, voucherId, voucherNumber, haveVoucherNumber)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<HttpBaseData<OrderDetailModel>>() {
                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        ToastUtil.showToast(context, msg);
                                    }

                                    @Override
                                    public void onNext(HttpBaseData<OrderDetailModel> orderDetailModelHttpBaseData) {
                                        // The WeChat result is also handled through AliPayUtils,
                                        // by its payWx method; null data is ignored.
                                        if (orderDetailModelHttpBaseData.getData() != null) {
                                            AliPayUtils.getInstance(OrderDetailsActivity.this)
                                                    .payWx(orderDetailModelHttpBaseData.getData(), mOrderType);
                                        }

                                    }
                                }));
                    }
                });
                payWayDialog.show(getSupportFragmentManager(), "ChosePayWay");
            }
        });
        payDialog.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 确认服务完成
     */
    private void orderComplete() {
        // On success it posts OrderChangeEvent before reloading, so EventBus subscribers learn of
        // the change even if the reload fails.
        mApiService.orderComplete(PrUtils.getCacheData("id",context), PrUtils.getCacheData("token",context),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context, "确认服务成功!");
                        EventBus.getDefault().post(new OrderChangeEvent());
                        getOrderInfoBy();
                    }

                    // Failure does nothing here, and the order is not reloaded.
                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }
    /**
     * 客户指派商家
     */
    private void userOrderSureMerchant(String order_id,String merchant_id) {
        // Sends the given order and merchant ids. Success follows the same path as orderComplete:
        // a toast, then OrderChangeEvent, then a fresh getOrderInfoBy.
        mApiService.userOrderSureMerchant(PrUtils.getCacheData("id",context), PrUtils.getCacheData("token",context),order_id,merchant_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    // The reload replaces reservedMerchant and the button label, so the next
                    // bottom-button tap acts on the new state.
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context, "指派商家成功!");
                        EventBus.getDefault().post(new OrderChangeEvent());
                        getOrderInfoBy();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                }));
    }
}
