/*
 * Screen where a user asks for a refund on an order. On start it reads the order id, reserve id
 * and order type from the launching intent, then fetches refund details (reason, paid amount,
 * type) and shows them; only a fetch that returns data lets submission go ahead. The payout method
 * is picked on another screen, and its result fills payType, payNum and the way field. On submit
 * the form is checked field by field, then reserveId picks one of three refund calls. On success
 * the order list opens, an order change event is posted, and both the order details screen and
 * this one close.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.RefundInformationModel;
import com.selbedex.administrator.dongproject.ui.dialog.RefundTopRightDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra keys read in initView: the order id is read from the extras bundle, and the
     * reserve id and order type may be absent.
     */
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String RESERVE_ID = "reserveId";
    public static final String ORDER_TYPE = "orderType";
    /**
     * Created on the first showDialog call and reused afterwards, so its contact listener is
     * attached only once.
     */
    private RefundTopRightDialog topRightDialog;
    @Bind (R.id.refund_toolbar)
    CToolBar refundToolbar;
    @Bind(R.id.refund_Explain)
    ImageButton refund_Explain;
    @Bind(R.id.refund_btn_commit)
    Button refund_btn_commit;
    @Bind(R.id.tv_refund_why)
    TextView tvRefundWhy;
    @Bind(R.id.tv_refund_number)
    TextView tvRefundNum;
    @Bind(R.id.et_get_money_name)
    EditText etName;
    @Bind(R.id.et_get_money_phone)
    EditText etPhone;
    @Bind(R.id.et_get_money_way)
    EditText etWay;
    @Bind(R.id.et_get_money_info)
    EditText etInfo;
    @Bind(R.id.lay_chose_way)
    LinearLayout layChoseWay;

    private String orderId;
    private String reserveId;
    /**
     * Order type passed in by the caller, used only to derive extra; it is separate from
     * orderType, which comes from the server reply.
     */
    private String mOrderType;
    private String payType; //0微信，1支付宝
    private String payNum; //支付宝或微信账户
    /**
     * Gate for submission: set true only when getRefundInformation delivers non-null data, and set
     * false on its error.
     */
    private boolean isSuccess;
    /**
     * Type returned by the refund-info call and sent back unchanged with whichever refund request
     * is made.
     */
    private String orderType;
    /**
     * Filled from the paid amount in the refund-info reply and sent as the refund amount; it stays
     * null until that reply arrives.
     */
    private String refundMoney;//退款金额
    private String extra; //补充字段（订单类型为3时为1，否则为0）

    @Override
    protected int getLayoutID() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        // reserveId and mOrderType come from getStringExtra and are null when not supplied; a null
        // reserveId later selects the ordinary order refund.
        orderId = getIntent().getExtras().getString(PARAM_ORDER_ID);
        reserveId = getIntent().getStringExtra(RESERVE_ID);
        mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        refundToolbar.setRightIv(R.drawable.fuwuyemian_gengduo);
    }

    @Override
    protected void initData() {
        // For example, an order type of "3" gives "1", while "1" or a missing type gives "0". It
        // must be set before getRefundInformation sends it.
        extra = "3".equals(mOrderType)?"1":"0";
        getRefundInformation();
    }

    //获取退款信息
    private void getRefundInformation() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // listeners can update views directly. User id and token are read from the cache.
        mApiService.getRefundInfo(PrUtils.getCacheData("id", context),PrUtils.getCacheData("token", context), orderId,extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<RefundInformationModel>(context, new SubscriberOnNextListener<RefundInformationModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Error code 110 gets a toast saying the paid amount is zero; other errors
                        // show nothing here, and every error leaves submission blocked.
                        if (errorCode == 110){
                            ToastUtil.showToast(context,"订单支付金额为0，没有可退金额");
                        }
                        isSuccess = false;
                    }

                    @Override
                    public void onNext(RefundInformationModel refundInformationModel) {
                        // A reply without data leaves isSuccess as it was, so pressing submit
                        // still shows the failure toast.
                        if (refundInformationModel.getData()!=null){
                            RefundInformationModel.DataBean dataBean = refundInformationModel.getData();
                            tvRefundWhy.setText(dataBean.getName());
                            refundMoney = dataBean.getPaid_money();
                            // For example, a paid amount of "20.00" is shown as ￥：20.00.
                            tvRefundNum.setText("￥："+refundMoney);
                            orderType = dataBean.getType();
                            isSuccess = true;
                        }
                    }

                }));
    }


    @Override
    protected void setListener() {
        layChoseWay.setOnClickListener(this);
        refundToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        refundToolbar.setOnRightButtonClickListener(new CToolBar.OnRightButtonClickListener() {
            @Override
            public void onClick() {
                showDialog();
            }
        });

        refund_Explain.setOnClickListener(this);
        refund_btn_commit.setOnClickListener(this);

        // The listener returns false, so it consumes no touch and the field keeps its normal touch
        // handling.
        etWay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_Explain:
                NavigatManager.gotoWebActivity(context, "refundNotice");
                break;
            case R.id.lay_chose_way:
                // onActivityResult is where the picked method sets payType, payNum and the etWay
                // text.
                NavigatManager.gotoGetMoneyWayActivity(this);
                break;
            case R.id.refund_btn_commit://提交退款申请
                // Checks run in order, and the first one that fails shows its toast and breaks out
                // of the switch, so no request is sent. The phone must be non-empty before its
                // trimmed text is checked by MatcherUtil.
                if (isSuccess){
                    if (TextUtils.isEmpty(etName.getText())) {
                        ToastUtil.showToast(context, "请输入收款人信息");
                        break;
                    }
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        ToastUtil.showToast(context, "请输入收款人手机号");
                        break;
                    }
                    if (!MatcherUtil.checkPhoneNum(etPhone.getText().toString().trim())){
                        ToastUtil.showToast(context,"请输入正确的手机号");
                        break;
                    }
                    if (TextUtils.isEmpty(etWay.getText())) {
                        ToastUtil.showToast(context, "请选择您的收款方式");
                        break;
                    }
                    if (TextUtils.isEmpty(etInfo.getText())) {
                        ToastUtil.showToast(context, "请输入退款原因");
                        break;
                    }

                    // Routing by reserveId: "-1" means a service order, any other non-null value a
                    // merchant reservation, and null an ordinary order. The "-1" test must come
                    // first because that value is also non-null.
                    if ("-1".equals(reserveId)){
                        createServiceRefund();
                    }else if(reserveId != null){
                        createMerchantRefundApply();
                    }else {
                        createOrderRefundApply();
                    }
                }else {
                    ToastUtil.showToast(context, "获取退款信息失败，请返回重试");
                }

                break;
        }
    }

    //申请服务订单退款
    private void createServiceRefund() {
        // Sends the reason shown from the info reply, the trimmed phone and note, the fetched
        // amount and type, and the payout choice set in onActivityResult.
        mApiService.createServiceOrderRefundApply(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                orderId, tvRefundWhy.getText().toString(), etName.getText().toString(),
                etPhone.getText().toString().trim(), refundMoney, etInfo.getText().toString().trim(),orderType, payType,payNum )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(context,msg);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context,"退款申请成功");
                        //跳转到订单列表
                        NavigatManager.gotoOrderListByType(context,4);
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ActivityPageManager.getInstance().finishActivity(OrderDetailsActivity.class);
                        finish();
                    }
                }));
    }
    //申请普通订单退款
    private void createOrderRefundApply() {
        // Sends the same arguments in the same order as createServiceRefund, but to the ordinary
        // order refund call, on an ApiService taken from the factory instead of the inherited
        // mApiService.
        ApiService.Factory.createApiService().createOrderRefundApply(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                orderId, tvRefundWhy.getText().toString(), etName.getText().toString(),
                etPhone.getText().toString().trim(), refundMoney, etInfo.getText().toString().trim(),orderType, payType,payNum )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(context,msg);

                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context,"退款申请成功");
                        //跳转到订单列表
                        NavigatManager.gotoOrderListByType(context,4);
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ActivityPageManager.getInstance().finishActivity(OrderDetailsActivity.class);
                        finish();
                    }
                }));
    }

    //申请商家订单退款
    private void createMerchantRefundApply() {
        // Merchant reservation call: it adds reserveId and passes the same form values in a
        // different order from the other two calls, so each position must match
        // cancelReserveMerchant's parameters.
        ApiService.Factory.createApiService().cancelReserveMerchant(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                orderId, reserveId,payNum,tvRefundWhy.getText().toString(),payType,orderType,refundMoney,
                etInfo.getText().toString().trim(), etName.getText().toString(),etPhone.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(context,msg);
                    }
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context,"退款申请成功");
                        //跳转到订单列表
                        NavigatManager.gotoOrderListByType(context,4);
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ActivityPageManager.getInstance().finishActivity(OrderDetailsActivity.class);
                        finish();
                    }
                }));
    }

    private void showDialog() {
        if (topRightDialog == null) {
            topRightDialog = RefundTopRightDialog.newInstance();
            //联系客服
            topRightDialog.setContactListener(new RefundTopRightDialog.ContactListener() {
                @Override
                public void itemClick() {
                    Log.d("right", "onClick: -----------------");
                    // Opens a customer service chat through RongIM with a fixed robot nickname and
                    // a fixed service title.
                    CSCustomServiceInfo customServiceInfo = new CSCustomServiceInfo.Builder().nickName("示例机器人").build();
                    RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "示例客服", customServiceInfo);
                }
            });

        }
        // Shown under the same tag every time, whether the dialog was just created or is being
        // reused.
        topRightDialog.show(getSupportFragmentManager(), "refundTopRightDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so an OK result with any request code updates the payout
        // choice; a cancelled result keeps the earlier choice.
        if (resultCode == RESULT_OK){
            String getWay = data.getStringExtra("getWay");
            String getNum = data.getStringExtra("getNum");
            payNum = getNum;
            // "alipay" maps to payType "1"; any other way, including a null one, maps to "0" with
            // a WeChat label. For example, way alipay with number 12345 shows 支付宝：12345.
            if ("alipay".equals(getWay)){
                payType = "1";
                etWay.setText("支付宝："+getNum);
            }else{
                payType = "0";
                etWay.setText("微信："+getNum);
            }
        }
    }
}
