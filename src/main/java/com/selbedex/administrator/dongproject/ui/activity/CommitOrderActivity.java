/*
 * Loads the order summary for one case from the API, fills the wedding, goods, price and voucher
 * views, and lets the user choose full payment or a deposit and how many vouchers to use before
 * submitting. caseId comes from the launching intent, cityId from the cache, and weddingId changes
 * when the wedding-info screen returns an update, which triggers a reload. fillContent derives
 * totalPrice, earnest and the voucher limits from the response. The radio group and voucher
 * counter listeners then recompute orderMoney from those fields, so their results depend on
 * fillContent having run. Submitting sends isFull and voucher to the server and opens the pay
 * center with the returned order id.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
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
import com.selbedex.administrator.dongproject.model.CommitOrderResultModel;
import com.selbedex.administrator.dongproject.model.CreateOrderModel;
import com.selbedex.administrator.dongproject.ui.fragment.InviteDialogFragment;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.CustomRadioGroup;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandContentItemLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.ExpandLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.ui.view.trade.WeddingInfoLayout;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommitOrderActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra holding the case id, read in onCreate. PARAM_WEDDING_ID is read from the data
     * returned by the wedding-info screen.
     */
    public static final String PARAM_NAME_CASE_ID = "caseId";
    public static final String PARAM_WEDDING_ID = "wedding_id";
    /**
     * onActivityResult reloads only when it receives RESULT_CODE_UPDATED.
     */
    public static final int RESULT_CODE_UPDATED = 10;
    public static final int RESULT_CODE_CANCEL = 11;
    @Bind(R.id.commit_order_toolbar)
    CToolBar commitOrderToolbar;
    @Bind(R.id.below_money)
    TextView belowMoney;

    @Bind(R.id.commit_order_wil_info)
    WeddingInfoLayout commitOrderWilInfo;
    @Bind(R.id.commit_order_gwt_goods)
    GoodsInfoWithTitleLayout commitOrderGwtGoods;
    @Bind(R.id.commit_order_el_detail)
    ExpandLayout commitOrderElDetail;
    @Bind(R.id.commit_order_tv_voucher_count)
    TextView commitOrderTvVoucherCount;
    @Bind(R.id.commit_order_sc)
    ShoppingCar commitOrderSc;
    @Bind(R.id.commit_order_tv_full)
    TextView commitOrderTvFull;
    @Bind(R.id.commit_order_ll_pay_all)
    LinearLayout commitOrderLlPayAll;
    @Bind(R.id.tv_pay_some)
    TextView tvPaySome;
    @Bind(R.id.pay_subscription)
    TextView paySubscription;
    @Bind(R.id.commit_order_tv_earnest)
    TextView commitOrderTvEarnest;
    @Bind(R.id.commit_order_ll_pay_deposit)
    LinearLayout commitOrderLlPayDeposit;
    @Bind(R.id.commit_order_rg)
    CustomRadioGroup commitOrderRg;

    //参数
    String caseId = "";//提交支付进入
    String cityId = "";
    /**
     * Sent with every getWeddingSimpleInfo request, so after onActivityResult replaces it, the
     * reload fetches the edited wedding info.
     */
    String weddingId = "0";//服务信息填写进入,如果为0 则是新加

    /**
     * Stays null until the first response arrives. The submit branch goes through checkWeddingInfo
     * and the service-info branch checks for null, so clicks before loading do nothing with it.
     */
    CreateOrderModel mModel;
    /**
     * Set by showLoadingDialog and removed by closeLoadingDialog.
     */
    LoadingFragment loadingFragment;

    int totalPrice;//商品总价格
    int orderMoney;//确定后的订单金额
    int fullPreferential;//全款优惠金额
    int earnest;//定金
    int earnestPreferential;//定金部分参与优惠之后的价格
    /**
     * Value of one voucher, in the same unit as the prices. Full payment drops by this much per
     * voucher, and fillContent divides discount amounts by 100 to count vouchers.
     */
    int voucherMoney = 100;
    int voucher;//用了多少个代金券
    /**
     * Starts true, so until the radio group changes it the screen shows and submits a full
     * payment.
     */
    boolean isFull = true;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommitOrderActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommitOrderActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so caseId is already set for any code the base class's
        // onCreate runs.
        caseId = getIntent().getExtras().getString(PARAM_NAME_CASE_ID);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void notwork() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_commit_order;
    }

    @Override
    public void initView() {
    }

    /**
     * Shows the loading fragment, then requests the summary on an IO thread and delivers it on the
     * main thread. onNext stores the model and fills the views. Both onCompleted and onError hide
     * the loading fragment. onActivityResult calls this again to refresh after an edit.
     */
    @Override
    protected void initData() {
        showLoadingDialog();
        //城市id
        cityId = PrUtils.getCacheData("cityId", context);
        mApiService.getWeddingSimpleInfo(MyApplication.getUserToken(), caseId, cityId, weddingId, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<CreateOrderModel>>(context) {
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
                    public void onNext(BaseDataModel<CreateOrderModel> response) {
                        mModel = response.getData();
                        fillContent();
                    }
                });
    }

    @Override
    protected void setListener() {
        commitOrderToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        commitOrderRg.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                // The branch is chosen from the group's current checked id rather than the
                // checkedId argument.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.pall_all:
                        isFull = true;
                        // Example: totalPrice 12345 with 2 vouchers gives 12345 - 100 * 2 = 12145.
                        // Deposit ignores vouchers and uses earnest. Any other checked id leaves
                        // orderMoney unchanged, but the text is still redrawn.
                        orderMoney = totalPrice - voucherMoney * voucher;
                        break;
                    case R.id.pall_some:
                        isFull = false;
                        orderMoney = earnest;
                        break;
                }
                belowMoney.setText(String.format(getString(R.string.pay_should_pay_price), orderMoney));
            }
        });
        //选择优惠券
        commitOrderSc.setOnNumberChangeListener(new ShoppingCar.OnNumberChangeListener() {
            @Override
            public void onChange(int num) {
                // The count is stored in both modes, so commitOrder always sends it. The shown
                // amount only changes in full mode and stays at earnest in deposit mode.
                voucher = num;
                if (isFull) {
                    orderMoney = totalPrice - voucherMoney * voucher;
                    belowMoney.setText(String.format(getString(R.string.pay_should_pay_price), orderMoney));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 together with RESULT_CODE_UPDATED triggers a reload; any other
        // result keeps the current data. The reload sends the returned weddingId and refills every
        // view.
        if (resultCode == RESULT_CODE_UPDATED && requestCode == 100) {
            weddingId = data.getExtras().getString(PARAM_WEDDING_ID);
            //更新填写的信息
            initData();
        }
    }

    /**
     * Does nothing while mModel is null. It recomputes all the price fields from the model, so it
     * can run again after a reload without keeping stale values.
     */
    private void fillContent() {

        if (mModel != null) {
            StringBuffer addressBuffer = new StringBuffer(mModel.getUser().getWeddingAddress());
            addressBuffer.append(mModel.getUser().getWeddingAddressDetail());
            commitOrderWilInfo.fillContent(Common.getTimeStr(mModel.getUser().getWeddingTime()), addressBuffer.toString(), mModel.getUser().getWeddingUsername(), mModel.getUser().getWeddingPhone());

            //价格与之前加载的不一样时提示
            int tempTotal = mModel.getCaseInfo().getCasePrice();
            // Skipped on the first load, when totalPrice still holds its initial 0. A later reload
            // toasts only if the server price differs from the one already shown.
            if (totalPrice != 0 && totalPrice != tempTotal) {
                ToastUtil.showToast(context, R.string.pay_toast_price_change);
            }
            totalPrice = tempTotal;

            // orderMoney is reset to the undiscounted total on every fill. The full-mode bottom
            // text also shows totalPrice without any voucher discount until the counter or the
            // radio group changes it.
            orderMoney = totalPrice;
            StringBuffer priceBuffer = new StringBuffer();
            priceBuffer.append("¥");
            priceBuffer.append(totalPrice);

            // Example with totalPrice 12345: earnest = (int) 1234.5 = 1234, earnestPreferential =
            // 1234 - 34 = 1200, and earnestCount = 12. If getBenefitMoney returned 350, allowCount
            // would be 3, and a user holding 5 coupons could use at most 3.
            fullPreferential = Common.getBenefitMoney(totalPrice);

            //定金为总价的10%，舍去小数
            earnest = (int) (totalPrice * 0.1);
            //向下取整到百
            earnestPreferential = earnest - earnest % 100;
            //定金支付减了多少个代金券
            int earnestCount = earnestPreferential / 100;
            //全款支付可以减多少个代金券
            int allowCount = fullPreferential / 100;
            //使用多少张代金券
            int max = mModel.getUser().getCouponNum() > allowCount ? allowCount : mModel.getUser().getCouponNum();

            commitOrderGwtGoods.setGoodsInfo(mModel.getCaseInfo().getCaseCoverImg(), mModel.getCaseInfo().getCaseTitle(), String.valueOf(totalPrice), String.valueOf(fullPreferential));

            ExpandContentItemLayout expandContentItemLayout = new ExpandContentItemLayout(context);
            expandContentItemLayout.setKey(R.string.pay_goods_price);
            expandContentItemLayout.setValue(priceBuffer.toString());
            commitOrderElDetail.setContentView(expandContentItemLayout);
            commitOrderElDetail.setFootValueText(priceBuffer.toString());

            commitOrderTvVoucherCount.setText(String.valueOf(mModel.getUser().getCouponNum()));
            // The counter is capped at the smaller of coupons held and allowCount, while the label
            // above shows the full coupon count.
            commitOrderSc.setMax(max);

            commitOrderTvFull.setText(String.format(getString(R.string.pay_voucher_full_tips), allowCount, fullPreferential));
            commitOrderTvEarnest.setText(String.format(getString(R.string.pay_voucher_earnest_tips), earnestCount, earnestPreferential));

            // The deposit label shows the raw earnest, not the rounded earnestPreferential.
            paySubscription.setText(String.format("¥%1$d", earnest));

            if (isFull) {
                belowMoney.setText(String.format(getString(R.string.pay_should_pay_price), totalPrice));
            } else
                belowMoney.setText(String.format(getString(R.string.pay_should_pay_price), earnest));
        }
    }

    @OnClick({R.id.below_submit, R.id.commit_order_rl_service_info, R.id.commit_order_rl_voucher})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.below_submit:
                //如果数据填写和刷新都没有问题，才能点击提交
                if (checkWeddingInfo()) {
                    //提交订单
                    String payType;
                    // The server receives "1" for full payment and "0" for a deposit.
                    if (isFull) payType = "1";
                    else payType = "0";
                    showLoadingDialog();
                    // The wedding id comes from the loaded model rather than the weddingId field,
                    // and the last argument is an empty string. On success the pay center opens
                    // with the returned order id and this activity finishes, so it leaves the back
                    // stack.
                    mApiService.commitOrder(MyApplication.getUserToken(),
                            mModel.getCaseInfo().getCaseId(), String.valueOf(payType),
                            mModel.getUser().getWeddingId(), String.valueOf(voucher), cityId, "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<CommitOrderResultModel>(context) {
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
                                public void onNext(CommitOrderResultModel commitOrderResultModel) {
                                    //跳转到收银台
                                    NavigatManager.gotoPayCenter(context, commitOrderResultModel.getOrderId(), true);
                                    //finish
                                    finish();
                                }
                            });

                } else ToastUtil.showToast(context, R.string.pay_toast_form);
                break;
            // Passes the current wedding details for editing; any update comes back through
            // onActivityResult.
            case R.id.commit_order_rl_service_info:
                //跳转到服务信息填写页面
                if (mModel == null) break;
                NavigatManager.gotoWeddingInfoSet(this, mModel.getUser().getWeddingId(), mModel.getUser().getWeddingTime(), mModel.getUser().getWeddingAddress(), mModel.getUser().getWeddingAddressDetail(), mModel.getUser().getWeddingUsername(), mModel.getUser().getWeddingPhone());
                break;
            // Opens the invite dialog, whose click runs InviteClickListener.
            case R.id.commit_order_rl_voucher:
                //弹出邀请对话框
                InviteDialogFragment inviteDialogFragment = InviteDialogFragment.newInstance();
                inviteDialogFragment.setInviteClickListener(new InviteClickListener());
                inviteDialogFragment.show(getSupportFragmentManager(), InviteDialogFragment.class.getName());
                break;
        }
    }

    //检查数据填写情况
    private boolean checkWeddingInfo() {
        // True only when the model is loaded, the wedding time is positive, and the address,
        // address detail, name and phone are all non-empty. Otherwise submit shows the form toast
        // instead of sending.
        return mModel != null && mModel.getUser().getWeddingTime() > 0 && mModel.getUser().getWeddingAddress().length() > 0 && mModel.getUser().getWeddingAddressDetail().length() > 0 && mModel.getUser().getWeddingUsername().length() > 0 && mModel.getUser().getWeddingPhone().length() > 0;
    }


    /**
     * Looks up the fragment by its class-name tag so it reuses one that already exists instead of
     * adding a second. commitAllowingStateLoss lets the commit go through even after the
     * activity's state has been saved, for example when a response arrives while the app is in the
     * background.
     */
    private void showLoadingDialog() {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        loadingFragment = (LoadingFragment) getSupportFragmentManager().findFragmentByTag(LoadingFragment.class.getName());
        if (loadingFragment != null) f.show(loadingFragment);
        else {
            loadingFragment = new LoadingFragment(context);
            f.add(loadingFragment, LoadingFragment.class.getName());
        }
        f.commitAllowingStateLoss();
    }

    /**
     * Removes the instance held in loadingFragment, so it pairs with a showLoadingDialog call made
     * earlier for the same request.
     */
    private void closeLoadingDialog() {
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        f.remove(loadingFragment);
        f.commitAllowingStateLoss();
    }

    /**
     * Share action for the invite dialog. It builds a link that carries the cached user id and
     * passes it with the share title and description to UtilsApp.showShareDetail.
     */
    class InviteClickListener implements InviteDialogFragment.OnInviteClickListener {

        @Override
        public void onClick() {
            String title = getString(R.string.share_app_title);
            String desc = getString(R.string.share_app_desc);
            String userId = PrUtils.getCacheData("user_id", context);
            // The user id's bytes in the platform default charset are Base64-encoded with NO_WRAP,
            // so no line breaks end up inside the URL.
            String baseUid = new String(Base64.encode(userId.getBytes(), Base64.NO_WRAP));
            // The encoded id is appended after the literal "user_id/" segment on the share base
            // URL.
            String url = ApiConstants.URL_SHARE_APP + "user_id/" + baseUid;
            UtilsApp.showShareDetail(context, url, title, desc, "http://images.shop.example/logo.png");
        }
    }
}
