/*
 * Order-confirmation screen for one case. It reads a case id from its Intent and fetches the case
 * summary to fill the goods row, the price label and the pay-amount label. On submit it validates
 * the entered email before posting the order. The activity handles the summary request itself,
 * while the inner CommitListener handles the submit request and moves on to the pay center. caseId
 * is set in initData and reused by onClick, so a submit always uses the case that was loaded.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.CommitOrderResultModel;
import com.selbedex.administrator.dongproject.model.CreateOrderModel;
import com.selbedex.administrator.dongproject.ui.dialog.TipDialogFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;
import com.selbedex.administrator.dongproject.ui.view.trade.GoodsInfoWithTitleLayout;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import rx.Observable;

/**
 * 案例订单提交页面
 */
public class CaseOrderCommitActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataModel<CreateOrderModel>> {

    /**
     * The same key is written by getIntent(Context, String) and read by initData; changing it in
     * only one place leaves caseId null.
     */
    private static final String EXTRA_CASE_ID = "case_id";

    @Bind(R.id.commit_toolbar)
    CToolBar commitToolbar;

    @Bind(R.id.commit_et_email)
    EditText commitEtEmail;

    @Bind(R.id.commit_gwt_goods)
    GoodsInfoWithTitleLayout commitGwtGoods;

    @Bind(R.id.commit_sc)
    ShoppingCar commitSc;

    @Bind(R.id.commit_tv_price)
    TextView commitTvPrice;

    @Bind(R.id.commit_tv_pay_money)
    TextView commitTvPayMoney;

    @Bind(R.id.commit_order_ll_bottom)
    LinearLayout commitOrderLlBottom;

    private String caseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_case_order_commit;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        commitToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        caseId = getIntent().getExtras().getString(EXTRA_CASE_ID);

        // Sends the user token and caseId, two empty strings and a trailing 1. The result comes
        // back to this activity's onNext or onError through ProgressSubscriber.
        Observable<BaseDataModel<CreateOrderModel>> observable = ApiExecutor.getInstance().getApiService().getWeddingSimpleInfo(MyApplication.getUserToken(), caseId, "", "", 1);

        ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<BaseDataModel<CreateOrderModel>>(context, this));

    }

    @OnClick(R.id.commit_btn_commit)
    public void onClick() {
        // Because of trimming, an email of only spaces counts as empty and gets the toast rather
        // than the format dialog.
        String email = commitEtEmail.getText().toString().trim();
        if (checkForm(email)) {
            LogUtils.d(CaseOrderCommitActivity.class.getSimpleName(), email + "-" + caseId);
            // Sends the token and caseId, a literal "1", three empty strings and the trimmed
            // email. The result goes to CommitListener rather than to this activity.
            Observable observable = ApiExecutor.getInstance().getApiService().commitOrder(MyApplication.getUserToken(), caseId, "1", "", "", "", email);

            ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<>(context, new CommitListener()));
        }
    }

    /**
     * Returns true only for a non-empty email that MatcherUtil.isEmail accepts. An empty value
     * shows a toast and a malformed one opens a TipDialogFragment; in both cases nothing is
     * submitted.
     */
    private boolean checkForm(String email) {
        boolean result = false;
        if (StringUtils.isEmpty(email)) {
            ToastUtil.showToast(context, R.string.pay_toast_empty_email);
        } else if (!MatcherUtil.isEmail(email)) {
            TipDialogFragment fargment = TipDialogFragment.newInstance(R.string.pay_toast_error_email, R.string.pay_ok);
            fargment.show(getSupportFragmentManager(), TipDialogFragment.class.getName());
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onError(int errorCode) {

        // Only a cancelled load closes the screen; any other error code leaves it open.
        if (errorCode == ProgressSubscriber.CODE_CANCELLED) {
            finish();
        }

    }

    @Override
    public void onNext(BaseDataModel<CreateOrderModel> baseModel) {
        CreateOrderModel orderModel = baseModel.getData();

        // The case price fills both price strings of the goods row, and the quantity is fixed at
        // 1.
        commitGwtGoods.setGoodsInfo(orderModel.getCaseInfo().getCaseCoverImg(), orderModel.getCaseInfo().getCaseTitle(), String.valueOf(orderModel.getCaseInfo().getCasePrice()), String.valueOf(orderModel.getCaseInfo().getCasePrice()), 1);

        String priceStr = String.format(getString(R.string.pay_case_order_price), orderModel.getCaseInfo().getCasePrice());
        SpannableString spannableString = new SpannableString(priceStr);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color));
        // Colors the text from character index 3 to the end and leaves the first three characters
        // in the default color; for example, a 10-character string gets characters 3 through 9
        // tinted. The formatted string must be at least three characters long for this range to be
        // valid.
        spannableString.setSpan(span, 3, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commitTvPrice.setText(spannableString);

        commitTvPayMoney.setText(String.format(getString(R.string.pay_should_pay_price_f), orderModel.getCaseInfo().getCasePrice()));
    }

    /**
     * Builds the only Intent shape initData can read: it targets this activity and stores caseId
     * under EXTRA_CASE_ID.
     */
    public static Intent getIntent(Context context, String caseId) {
        Intent intent = new Intent(context, CaseOrderCommitActivity.class);
        intent.putExtra(EXTRA_CASE_ID, caseId);
        return intent;
    }

    /**
     * A separate listener keeps submit results away from the activity's own onNext, which expects
     * the case summary type.
     */
    class CommitListener implements SubscriberOnNextListener<CommitOrderResultModel> {

        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onNext(CommitOrderResultModel baseModel) {
            // Opens the pay center for the new order id, then finishes, so going back from payment
            // skips this form.
            NavigatManager.gotoPayCenter(context, baseModel.getOrderId(), true);
            finish();
        }

    }

}
