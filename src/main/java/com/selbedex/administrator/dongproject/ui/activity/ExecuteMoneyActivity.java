/*
 * Shows an order's details and payment breakdown, lets the user choose how many vouchers to spend,
 * and then hands off to the pay center. The order id from the launching intent feeds initData.
 * initData loads the order detail in the background, then on the main thread stores it in mModel
 * and calls fillContent. fillContent fills the status bar, wedding info, goods card, price
 * breakdown and voucher controls, and sets payMoney, which the voucher counter listener uses to
 * recompute the shown total. On submit, a nonzero voucher count is sent to the server first, and
 * the pay center opens only after that call succeeds.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.OrderModel;
import com.selbedex.administrator.dongproject.ui.fragment.InviteDialogFragment;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandContentItemLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.OrderStatusLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.WeddingInfoLayout;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.TimeUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExecuteMoneyActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the id of the order to show.
     */
    public static final String PARAM_ORDER_ID = "order_id";
    @Bind(R.id.execute_money_toolbar)
    CToolBar executeMoneyToolbar;
    @Bind(R.id.execute_money_osl_status_bar)
    OrderStatusLayout executeMoneyOslStatusBar;
    @Bind(R.id.execute_money_el_service_info)
    ExpandLayout executeMoneyElServiceInfo;
    @Bind(R.id.execute_money_gil_goods)
    GoodsInfoWithTitleLayout executeMoneyGilGoods;
    @Bind(R.id.execute_money_el_detail)
    ExpandLayout executeMoneyElDetail;
    @Bind(R.id.execute_money_tv_voucher_count)
    TextView executeMoneyTvVoucherCount;
    @Bind(R.id.execute_money_sc_voucher)
    ShoppingCar executeMoneyScVoucher;
    @Bind(R.id.execute_money_tv_tips)
    TextView executeMoneyTvTips;
    @Bind(R.id.execute_money_ll_voucher)
    LinearLayout executeMoneyLlVoucher;
    @Bind(R.id.execute_money_tv_total)
    TextView executeMoneyTvTotal;
    @Bind(R.id.execute_money_rl_voucher)
    RelativeLayout executeMoneyRlVoucher;

    /**
     * Order detail from the last successful load; it stays null until the response arrives, which
     * onClick checks before submitting.
     */
    private OrderModel mModel;
    /**
     * Number of vouchers currently chosen on the counter; submit sends it to the server only when
     * it is above zero.
     */
    private int voucherCount = 0;
    /**
     * Unpaid amount after subtracting 100 per chosen voucher, kept up to date by the counter
     * listener.
     */
    private int newPayMoney;
    /**
     * Unpaid amount from the pay detail, set in fillContent; it is the base that newPayMoney is
     * computed from.
     */
    private int payMoney;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the order id from the intent's extras before the base setup runs; initData later
        // sends it with the detail request.
        orderId = getIntent().getExtras().getString(PARAM_ORDER_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // After the base resume, this marks the screen's analytics page as started; onPause ends
        // it under the same page name, so the two strings must match.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("ExecuteMoneyActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExecuteMoneyActivity");
    }

    @Override
    protected void notwork() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_execute_money;
    }

    @Override
    public void initView() {
        // The loading dialog is created once here so initData and the submit path show and dismiss
        // the same instance.
        loadingFragment = new LoadingFragment(context);

    }

    private LoadingFragment loadingFragment;

    @Override
    protected void initData() {
        // Shown before the request and dismissed on completion or error, not in onNext, so it
        // stays up until the stream ends.
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // fillContent is allowed to touch views.
        mApiService.getOrderDetail(MyApplication.getUserToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<OrderModel>>(context) {
                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        // Dismisses the dialog first, then passes the error on to BaseSubscriber's
                        // own handling.
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BaseDataModel<OrderModel> orderModelBaseDataModel) {
                        // The payload is stored before filling the views because fillContent and
                        // later clicks all read mModel.
                        mModel = orderModelBaseDataModel.getData();
                        fillContent();
                    }
                });
    }


    @Override
    protected void setListener() {
        // Each voucher is worth 100: with payMoney 5000 and a count of 3, newPayMoney becomes 5000
        // - 300 = 4700 and the total text is rewritten with it.
        executeMoneyScVoucher.setOnNumberChangeListener(new ShoppingCar.OnNumberChangeListener() {
            @Override
            public void onChange(int num) {
                voucherCount = num;
                newPayMoney = payMoney - (num * 100);
                executeMoneyTvTotal.setText(String.format(getString(R.string.pay_need_pay_money),newPayMoney));
            }
        });
        // The toolbar's back button just closes the screen; the voucher choice is not sent
        // anywhere.
        executeMoneyToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Requires mModel to be set; it copies the loaded order into every section and sets payMoney
     * for the voucher listener.
     */
    private void fillContent() {
        int status = mModel.getOrder().getOrderStatus();
        // createTime is in seconds; multiplying by 1000L uses long arithmetic, which avoids int
        // overflow when converting to milliseconds.
        executeMoneyOslStatusBar.fillContent(mModel.getOrder().getOrderId(), TimeUtils.milliseconds2String(mModel.getOrder().getCreateTime() * 1000L), Common.getOrderStatus(context, status));
        fillWeddingInfo();
        int totalPrice = mModel.getOrder().getOrderAllPrice();
        StringBuffer priceBuffer = new StringBuffer();
        priceBuffer.append("¥").append(totalPrice);
        int casePrice = mModel.getCaseInfo().getCasePrice();
        payMoney = mModel.getPayDetail().getNoPayPrice();
        int changePrice = mModel.getPayDetail().getServicePrice();
        int payedPrice = mModel.getPayDetail().getPayPrice();
        int needPrice = mModel.getPayDetail().getPayMoney();
        int fullPreferential = Common.getBenefitMoney(totalPrice);
        // Rounds the benefit down to a whole hundred; for example, 1234 becomes 1234 - 34 = 1200.
        fullPreferential = fullPreferential-(fullPreferential%100);
        executeMoneyGilGoods.setGoodsInfo(mModel.getCaseInfo().getCaseCoverImg(), mModel.getCaseInfo().getCaseTitle(),  String.valueOf(casePrice), String.valueOf(fullPreferential));
        fillMoneyDetail(totalPrice,casePrice,changePrice,payedPrice, payMoney,mModel.getPayDetail().getCouponPrice());
        int couponNumber = mModel.getWedding().getCouponNum();
        executeMoneyTvVoucherCount.setText(String.valueOf(couponNumber));
        // The voucher row and list appear only when the full-payment flag is anything other than 1
        // and the service price is zero; otherwise both stay hidden and the counter max is not
        // set.
        if(mModel.getOrder().getIsFullPayment()!=1&&mModel.getPayDetail().getServicePrice()==0) {
            executeMoneyRlVoucher.setVisibility(View.VISIBLE);
            executeMoneyLlVoucher.setVisibility(View.VISIBLE);
            // Vouchers may cover at most 10% of the total, rounded down to whole hundreds: a total
            // of 12345 gives 1234, minus 34 is 1200, so 12 vouchers are allowed.
            int preferential = (int) (totalPrice * 0.1);
            int tmpOther = preferential%100;
            if(tmpOther>0){
                preferential -=tmpOther;
            }
            int allowCount = preferential / 100;
            // The counter's max is the smaller of vouchers owned and vouchers allowed; owning 5
            // with 12 allowed caps it at 5.
            int maxVoucher = couponNumber > allowCount ? allowCount : couponNumber;
            executeMoneyScVoucher.setMax(maxVoucher);
            // The tip shows the allowed count and amount, not the number of vouchers the user
            // owns.
            executeMoneyTvTips.setText(String.format(getString(R.string.pay_voucher_execute_tips), allowCount, preferential));
        }else {
            executeMoneyRlVoucher.setVisibility(View.GONE);
            executeMoneyLlVoucher.setVisibility(View.GONE);
        }
        // The initial total shows the pay detail's payMoney field. Once the counter changes, the
        // listener replaces it with newPayMoney, built from the no-pay price with a different
        // format string.
        executeMoneyTvTotal.setText(String.format(getResources().getString(R.string.pay_should_pay_price),needPrice));
    }

    /**
     * Builds the expandable price breakdown as five key/value rows, each value prefixed with ¥,
     * and puts the order total in the footer.
     */
    private void fillMoneyDetail(int totalPrice,int casePrice,int servicePrice,int payPrice,int needPayPrice,int couponPrice) {
        LinearLayout linLayout = new LinearLayout(context);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        // The index picks the row: goods, seller service, paid, still to pay, coupon. A new row
        // needs both a higher bound and a new branch, or it would show a bare ¥.
        for (int i = 0; i < 5; i++) {
            ExpandContentItemLayout casePriceItem = new ExpandContentItemLayout(context);
            StringBuffer strBuffer = new StringBuffer("¥");
            if (i == 0) {
                casePriceItem.setKey(R.string.pay_goods_price);
                strBuffer.append(casePrice);
            } else if (i == 1) {
                casePriceItem.setKey(R.string.pay_seller_service_price);
                strBuffer.append(servicePrice);
            } else if (i == 2) {
                casePriceItem.setKey(R.string.pay_payed);
                strBuffer.append(payPrice);
            } else if (i == 3) {
                casePriceItem.setKey(R.string.pay_need_pay);
                strBuffer.append(needPayPrice);
            }else if(i == 4){
                casePriceItem.setKey(R.string.pay_coupon_price);
                strBuffer.append(couponPrice);
            }
            casePriceItem.setValue(strBuffer.toString());
            // Each row spans the full width and is only as tall as its content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            casePriceItem.setLayoutParams(lp);
            linLayout.addView(casePriceItem);
        }
        StringBuffer totalBuffer = new StringBuffer("¥");
        totalBuffer.append(totalPrice);
        executeMoneyElDetail.setFootValueText(totalBuffer.toString());
        executeMoneyElDetail.setContentView(linLayout);
    }



    /**
     * The address is the base address followed directly by the detail with no separator; a fresh
     * layout becomes the service-info content.
     */
    private void fillWeddingInfo() {
        WeddingInfoLayout weddingInfoLayout = new WeddingInfoLayout(context);
        StringBuffer addressBuffer = new StringBuffer(mModel.getWedding().getWeddingAddress());
        addressBuffer.append(mModel.getWedding().getWeddingAddressDetail());
        weddingInfoLayout.fillContent(Common.getTimeStr(mModel.getWedding().getWeddingTime()), addressBuffer.toString(), mModel.getWedding().getWeddingUsername(), mModel.getWedding().getWeddingPhone());
        executeMoneyElServiceInfo.setContentView(weddingInfoLayout);

    }

    /**
     * Runs when the invite dialog's button is pressed; it reads the case info, so mModel must
     * already be loaded.
     */
    class InviteClickListener implements InviteDialogFragment.OnInviteClickListener {

        @Override
        public void onClick() {
            //base64 encode 案例id
            String strBase64 = Base64.encodeToString(mModel.getCaseInfo().getCaseId().getBytes(), Base64.NO_WRAP);
            //base64 encode city id
            String cityId = PrUtils.getCacheData("cityId", context);
            // The city id comes from cached data under "cityId"; both ids are Base64 encoded with
            // NO_WRAP so no line break ends up inside the URL path.
            String cityBase = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
            // The share link takes the form case_id/<encoded case>/city_id/<encoded city>,
            // appended to the share base URL.
            String url = ApiConstants.URL_SHARE_CASE + "case_id/" + strBase64 + "/city_id/" + cityBase;
            String title = getString(R.string.share_friend_base_str) + mModel.getCaseInfo().getCaseTitle();

            // Shares the link with a title prefixed by the share string, the case description and
            // a fixed logo image.
            UtilsApp.showShareDetail(context, url, title, mModel.getCaseInfo().getCaseDesc(), "http://cdn.shareapp.example/logo.png");
        }
    }


    /**
     * Handles both the submit button and the voucher row, telling them apart by view id.
     */
    @OnClick({R.id.execute_money_btn_submit, R.id.execute_money_rl_voucher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.execute_money_btn_submit:
                // Until the detail has loaded, pressing submit does nothing.
                if (mModel != null) {

                    // A chosen voucher count is saved on the server before paying. The pay center
                    // opens only from onNext, so a failed request leaves the user here with the
                    // dialog dismissed.
                    if (voucherCount > 0) {
                        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());
                        // 设置使用的优惠券数量
                        mApiService.setOrderCouponCount(MyApplication.getUserToken(), orderId, voucherCount)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseModel>(context) {
                                    @Override
                                    public void onCompleted() {
                                        loadingFragment.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadingFragment.dismiss();
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(BaseModel baseModel) {
                                        toPayActivity();
                                    }
                                });

                    } else {
                        // No vouchers were chosen, so the screen goes straight to payment without
                        // a server call.
                        toPayActivity();
                    }
                }
                break;
            case R.id.execute_money_rl_voucher:
                // The voucher row opens the invite dialog, whose button shares the case through
                // InviteClickListener.
                InviteDialogFragment inviteDialogFragment = InviteDialogFragment.newInstance();
                inviteDialogFragment.setInviteClickListener(new InviteClickListener());
                inviteDialogFragment.show(getSupportFragmentManager(), InviteDialogFragment.class.getName());
                break;
        }
    }

    /**
     * Opens the pay center for this order and closes this screen, so pressing back from payment
     * does not return here.
     */
    private void toPayActivity() {
        NavigatManager.gotoPayCenter(context, mModel.getOrder().getOrderId(), false);
        finish();
    }
}
