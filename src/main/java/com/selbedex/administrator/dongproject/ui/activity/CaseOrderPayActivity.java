/*
 * Order screen for a single case. It loads the order details for the case id passed in the intent
 * and fills the case, wedding and price views. The user can then pick full payment with vouchers
 * or a 10% earnest payment, and the order is created through the chosen WeChat or Alipay endpoint.
 * State is shared through fields and through two labels: indent_ticket_number holds the voucher
 * count read by getNum, and tv_all_price holds the amount read back by getNeedPayMoney. Both order
 * requests send whatever those labels show at the moment of payment.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.HttpBaseData;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.AlipayResponseModel;
import com.selbedex.administrator.dongproject.model.OrderCaseDetailModel;
import com.selbedex.administrator.dongproject.model.OrderDetailModel;
import com.selbedex.administrator.dongproject.ui.dialog.ChosePayWayDialog;
import com.selbedex.administrator.dongproject.ui.dialog.CloseDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.AliPayUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 方案下单
 */
public class CaseOrderPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Codes passed from the pay-way dialog callbacks to createCaseOrder to pick which request to
     * send; they are only used for branching and are not sent to the server.
     */
    private final static int WXPAY = 1;
    private final static int ALIPAY = 2;
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.bt_buy_need_know)
    Button btBuyNeedKnow;                //购买必读
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;         //婚期
    @Bind(R.id.tv_order_address)
    TextView tv_order_address;
    @Bind(R.id.tv_order_phone)
    TextView tv_order_phone;
    @Bind(R.id.tv_case_name)
    TextView tv_case_name;
    @Bind(R.id.tv_case_type)
    TextView tv_case_type;
    @Bind(R.id.tv_case_diff)
    TextView tv_case_diff;
    @Bind(R.id.tv_case_price)
    TextView tv_case_price;
    @Bind(R.id.tv_commodity_price)
    TextView tv_commodity_price;
    @Bind(R.id.tv_order_price)
    TextView tv_order_price;
    @Bind(R.id.tv_all_price)
    TextView tv_all_price;
    @Bind(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @Bind(R.id.iv_case_img)
    ImageView iv_case_img;


    @Bind(R.id.lay_one_pay)
    LinearLayout layOnePay;      //一次付款
    @Bind(R.id.tv_one_pay_money)
    TextView tvOnePayMoney;
    @Bind(R.id.lay_pay_earnest)
    LinearLayout layPayEarnest;   //尾款在线支付
    @Bind(R.id.tv_pay_no_one)
    TextView tvPayNoOne;          //不一次支付选中
    @Bind(R.id.tv_pay_one)
    TextView tvPayOne;          //一次支付选中
    @Bind(R.id.tv_pay_earnest_money)
    TextView tvPayEarnestMoney;

    @Bind(R.id.case_info_layout)
    LinearLayout case_info_layout;
    @Bind(R.id.business_info_layout)
    LinearLayout business_info_layout;

    @Bind(R.id.iv_business_bg)
    ImageView iv_business_bg;            //店铺头像
    @Bind(R.id.iv_store_commented)
    ImageView iv_store_commented;        //已点评的
    @Bind(R.id.wedding_logo)
    ImageView wedding_logo;
    @Bind(R.id.iv_store_margin)
    ImageView iv_store_margin;      //是否缴纳保证金
    @Bind(R.id.iv_store_boutique)
    ImageView iv_store_boutique;   //是否精选
    @Bind(R.id.iv_store_is_certify)
    ImageView iv_store_is_certify;   //是否证件齐全
    @Bind(R.id.rb_avg_start)
    RatingBar rb_avg_start;         //综合评分
    @Bind(R.id.tv_store_transaction)
    TextView tv_store_transaction;   //交易量
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;          //店铺名字
    @Bind(R.id.bt_pay_all)
    Button bt_pay_all;              //全额支付
    @Bind(R.id.tv_red_100)
    TextView tvRed100;              //红色100
    @Bind(R.id.indent_ticket_reduce)
    ImageButton indent_ticket_reduce;  //减号
    @Bind(R.id.indent_ticket_add)
    ImageButton indent_ticket_add;     //加号
    @Bind(R.id.indent_ticket_number)
    TextView indent_ticket_number;     //代金券使用数量
    @Bind(R.id.iv_all_money)
    ImageView iv_all_money;              //是否选中 全额支付
    @Bind(R.id.iv_noall_money)
    ImageView iv_noall_money;

    /**
     * Both dialogs are created on first use and the same instance, with its listener, is shown on
     * later clicks.
     */
    private CloseDialog closeDialog;
    private ChosePayWayDialog payWayDialog;

    private String caseId;
    private ImageManager imageManager;
    /**
     * Comes from the loaded order details and is sent unchanged with either order request.
     */
    private String couponId;
    /**
     * Case price parsed as an int; each applied voucher subtracts 100 from it when computing the
     * amount to pay.
     */
    private int totalMoney;  //商品总价
    private String userPhone;
    /**
     * Upper bound for the voucher counter, set by getOrderInfoBy to the smaller of the user's
     * coupon count and floor(price_thrift / 100). It stays 0 until data arrives, so the plus
     * button cannot raise the count before then.
     */
    private int maxNum = 0;  //代金券数量
    /**
     * Sent as "1" or "0" with the order; set true by choseOnePay(true) and false by
     * chosePayEarnest(true), never by the false calls.
     */
    private boolean isPayAll = true; //是否全额支付

    @Override
    protected int getLayoutID() {
        return R.layout.activity_caseorderpay;
    }

    @Override
    protected void initView() {

        // The screen starts in full-payment mode, matching the default of isPayAll.
        choseOnePay(true);

        imageManager = new ImageManager(context);

        // getOrderInfoBy sends caseId, so it relies on this value having been read from the intent
        // first.
        caseId = getIntent().getStringExtra("case_id");
    }

    @Override
    protected void initData() {
        getOrderInfoBy();
    }

    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                // Lazy creation: the dialog and its texts are set once, and the same instance is
                // shown on each press of the left button.
                if (closeDialog == null) {
                    closeDialog = CloseDialog.newInstance();
                    closeDialog.setTitleStr("好不容易快成功了\n真的要放弃？");
                    closeDialog.setLeftStr("不要了");
                    closeDialog.setRightStr("按错了");
                    closeDialog.setListener(new CloseDialog.BtClickListener() {
                        @Override
                        public void rightClick() {
                        }

                        @Override
                        public void leftClick() {
                            // Leaving closes this screen and then asks ActivityPageManager to show
                            // CaseDetail2Activity.
                            finish();
                            ActivityPageManager.getInstance().showActivity(CaseDetail2Activity.class);
                        }
                    });
                }
                closeDialog.show(getSupportFragmentManager(), "closeThisOrder");
            }
        });
        // All six clicks are handled by this activity's onClick, which switches on the view id.
        bt_pay_all.setOnClickListener(this);
        indent_ticket_reduce.setOnClickListener(this);
        indent_ticket_add.setOnClickListener(this);
        btBuyNeedKnow.setOnClickListener(this);
        layOnePay.setOnClickListener(this);
        layPayEarnest.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_buy_need_know:

                NavigatManager.gotoWebActivity(context, "buyerReading");
                break;
            // Back to full payment, with the amount recomputed from the current voucher count. For
            // example, totalMoney 5000 with 2 vouchers shows 4800; coming from earnest mode the
            // count was reset, so it shows 5000.
            case R.id.lay_one_pay:
                choseOnePay(true);
                tv_all_price.setText("应付金额：" + String.valueOf(totalMoney - getNum() * 100));
                chosePayEarnest(false);
                break;
            // Earnest mode: chosePayEarnest(true) clears the voucher count and shows 10% of the
            // total, so vouchers are not combined with an earnest payment.
            case R.id.lay_pay_earnest:
                choseOnePay(false);
                chosePayEarnest(true);
                break;
            case R.id.bt_pay_all:
                // The order is only created after a method is picked in the dialog, and the amount
                // and voucher count are read at that moment.
                if (payWayDialog == null) {
                    payWayDialog = ChosePayWayDialog.newInstance();
                    payWayDialog.setListener(new ChosePayWayDialog.ChosePayWayListener() {
                        @Override
                        public void choseAlipay() {
                            //支付宝支付
                            createCaseOrder(ALIPAY);
                        }

                        @Override
                        public void choseWX() {
                            //微信支付
                            createCaseOrder(WXPAY);
                        }
                    });
                }
                payWayDialog.show(getSupportFragmentManager(), "chosePayWay");
                break;
            // Changing vouchers switches back to full payment first, since earnest mode resets the
            // count to zero.
            case R.id.indent_ticket_reduce:
                choseOnePay(true);
                chosePayEarnest(false);
                // getNum() is read again after setText, so the amount uses the new count. For
                // example, a count of 2 becomes 1 and the label shows totalMoney - 100.
                if (getNum() > 0) {
                    indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                    indent_ticket_number.setText("" + (getNum() - 1));
                    tv_all_price.setText("应付金额：" + String.valueOf(totalMoney - getNum() * 100));
                    // The minus icon turns grey once the count reaches 0 and stays red above that.
                    if (getNum() == 0) {
                        indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus));
                    } else {
                        indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jian));
                    }
                } else if (getNum() == 0) {
                    indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus));
                    if (maxNum > 0)
                        indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                    tv_all_price.setText("应付金额：" + String.valueOf(totalMoney - getNum() * 100));
                }
                break;
            case R.id.indent_ticket_add:
                choseOnePay(true);
                chosePayEarnest(false);
                // Increments only below maxNum. With maxNum 3 and count 2, the label becomes 3,
                // the amount becomes totalMoney - 300 and the plus icon turns grey.
                if (getNum() < maxNum) {
                    indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jian));
                    indent_ticket_number.setText("" + (getNum() + 1));
                    tv_all_price.setText("应付金额：" + String.valueOf(totalMoney - getNum() * 100));
                    if (getNum() == maxNum) {
                        indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus));
                    } else {
                        indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                    }
                } else if (getNum() == 0) {
                    if (maxNum > 0)
                        indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                    tv_all_price.setText("应付金额：" + String.valueOf(totalMoney - getNum() * 100));
                }
                break;
        }
    }

    //获取订单详情
    private void getOrderInfoBy() {
        // Sends the cached user id and token with caseId. The request runs on the io scheduler and
        // delivers on the main thread, so onNext can set views directly.
        mApiService.getCaseOrder(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context), caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderCaseDetailModel>(context) {
                    @Override
                    public void onNext(OrderCaseDetailModel orderCaseDetailModel) {
                        OrderCaseDetailModel.DataBean dataBean = orderCaseDetailModel.getData();
                        // A response without a data object leaves every view as it was.
                        if (dataBean != null) {
                            OrderCaseDetailModel.DataBean.WedInfoBean wedInfo = dataBean.getWed_info();
                            OrderCaseDetailModel.DataBean.CaseInfoBean caseInfo = dataBean.getCase_info();
                            OrderCaseDetailModel.DataBean.CouponInfoBean couponInfo = dataBean.getCoupon_info();
                            //方案主图
                            imageManager.loadUrlImage(caseInfo.getCover_img(), iv_case_img);
                            tv_case_name.setText(caseInfo.getTitle());
                            List<OrderCaseDetailModel.DataBean.CaseInfoBean.TypeBean> types = caseInfo.getType();
                            String type = "";
                            // Each type becomes "#name ", so types A and B read "#A #B ".
                            for (int i = 0; i < types.size(); i++) {
                                type += "#" + types.get(i).getName() + " ";
                            }
                            tv_case_type.setText(type);
                            tv_case_diff.setText("" + caseInfo.getPrice_thrift());
                            tv_case_price.setText("￥" + caseInfo.getPrice());
                            //订单信息
                            String address = wedInfo.getAddress().replaceAll(",", " ") + " " + wedInfo.getAddress_detail();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            // wed_date is parsed as seconds and multiplied by 1000 because Date
                            // takes milliseconds.
                            tv_order_time.setText(sdf.format(new Date(1000 * Long.parseLong(wedInfo.getWed_date()))));   //客户婚期
                            tv_order_address.setText(address);
                            tv_order_phone.setText(wedInfo.getContact());
                            userPhone = wedInfo.getContact();
                            // 价格
                            tv_commodity_price.setText("￥" + caseInfo.getPrice());
                            tv_order_price.setText("￥" + caseInfo.getPrice());
                            // totalMoney drives every later amount: the voucher deduction, the 10%
                            // earnest and the total sent with the order.
                            totalMoney = Integer.valueOf(caseInfo.getPrice());
                            tv_all_price.setText("应付金额：" + caseInfo.getPrice());
                            // 优惠券信息
                            couponId = couponInfo.getCoupon_id();
                            maxNum = Integer.valueOf(couponInfo.getCoupon_num());
                            // The shown count is the user's full coupon count; the cap applied
                            // below only limits how many can be used on this order.
                            tv_coupon_num.setText("您当前代金券数量为" + maxNum + "张");

                            tvRed100.setVisibility(View.VISIBLE);
                            // One voucher is allowed per 100 of price_thrift. For example, 350
                            // gives floor(3.5) = 3, and with 5 coupons maxNum becomes min(5, 3) =
                            // 3.
                            int num = (int) Math.floor(caseInfo.getPrice_thrift() * 0.01);
                            maxNum = Math.min(maxNum, num);

                            // The plus icon turns red only when at least one voucher can be added.
                            if (maxNum > 0) {
                                indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                            }
                            // The hint uses num from price_thrift, not the coupon-capped maxNum.
                            // For example, num 3 reads 3 vouchers and up to 300 off.
                            tvOnePayMoney.setText("*支付全款，可使用代金券" + num + "张，最高可优惠" + num * 100);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without order data the pay button is disabled, since it is the only path
                        // to createCaseOrder.
                        bt_pay_all.setEnabled(false);
                        ToastUtil.showToast(context, "获取订单信息失败");
                    }
                });
    }


    //创建订单并发起微信或支付宝支付
    private void createCaseOrder(int type) {
        // Both branches send the same values: the user phone, "1" or "0" for isPayAll, caseId,
        // couponId, totalMoney, the voucher count and the amount from the label. Only the endpoint
        // and the final argument ("1" for WeChat, "2" for Alipay) differ.
        if (type == WXPAY) {
            mApiService.createWXCaseOrder(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context),
                    "3", userPhone, isPayAll ? "1" : "0", caseId, couponId,
                    "" + totalMoney, "" + getNum(), getNeedPayMoney(), "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpBaseData<OrderDetailModel>>(
                            context, new SubscriberOnNextListener<HttpBaseData<OrderDetailModel>>() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            // The server's message is shown to the user as it is.
                            ToastUtil.showToast(context, msg);
                        }

                        @Override
                        public void onNext(HttpBaseData<OrderDetailModel> orderDetailModelHttpBaseData) {
                            // The returned order data is passed to AliPayUtils.payWx only when
                            // present; a reply without data does nothing.
                            if (orderDetailModelHttpBaseData.getData() != null) {
                                //调用微信支付接口
                                AliPayUtils.getInstance(CaseOrderPayActivity.this).payWx(orderDetailModelHttpBaseData.getData(), "1");
                            }
                        }
                    }));
        } else if (type == ALIPAY) {
            mApiService.createAlipayCaseOrder(PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context),
                    "3", userPhone, isPayAll ? "1" : "0", caseId, couponId,
                    "" + totalMoney, "" + getNum(), getNeedPayMoney(), "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<AlipayResponseModel>(context, new SubscriberOnNextListener<AlipayResponseModel>() {
                        @Override
                        public void onNext(AlipayResponseModel alipayResponseModel) {
                            // The returned data is passed to AliPayUtils.payAli only when present,
                            // mirroring the WeChat branch.
                            if (alipayResponseModel.getData() != null) {
                                //调用支付宝支付接口
                                AliPayUtils.getInstance(CaseOrderPayActivity.this).payAli(alipayResponseModel.getData(), "1");
                            }
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            ToastUtil.showToast(context, msg);
                        }
                    }));
        }
    }

    //获取代金券使用数量
    private int getNum() {
        // The voucher count lives only in this label, so the label must always hold an integer;
        // parseInt throws NumberFormatException otherwise.
        return Integer.parseInt(indent_ticket_number.getText().toString().trim());
    }

    //获取需要支付的金额（去掉"应付金额："前缀）
    private String getNeedPayMoney() {
        // Drops the five characters of "应付金额：" that every tv_all_price text starts with. For
        // example, "应付金额：4800" gives "4800".
        return tv_all_price.getText().subSequence(5, tv_all_price.getText().length()).toString().trim();
    }

    //全额支付
    private void choseOnePay(boolean isChose) {
        // Passing false only deselects the views; isPayAll is cleared by chosePayEarnest(true), so
        // callers pair the two calls.
        iv_all_money.setSelected(isChose);
        tvPayOne.setSelected(isChose);
        if (isChose) {
            isPayAll = true;
        }
    }

    //支付定金（总价的10%）
    private void chosePayEarnest(boolean isChose) {
        iv_noall_money.setSelected(isChose);
        tvPayNoOne.setSelected(isChose);
        if (isChose) {
            isPayAll = false;
            // Vouchers apply only to full payment, so the count is reset. 10% of the total is then
            // shown with two decimals; for example, 5000 gives "500.00".
            indent_ticket_number.setText("0");
            tv_all_price.setText(String.format("应付金额：" + new DecimalFormat("#.00").format(totalMoney * 0.1)));
        }
    }
}
