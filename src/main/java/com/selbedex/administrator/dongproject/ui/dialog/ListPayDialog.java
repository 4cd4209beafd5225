/*
 * Bottom-anchored payment sheet that fetches what an order still owes, lets the user pick how many
 * vouchers to apply, and returns the chosen amount through PayListener. Callers set the listener,
 * order id, order type and get type on the instance before it is shown. onActivityCreated requests
 * the pay info, and its onNext fills in the voucher count, totalMoney and maxNum. After that, the
 * plus and minus buttons and the use and no-use rows all edit the text of indent_ticket_number,
 * which getNum reads back as the one record of the current count, and payText derives the shown
 * price from it.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.selbedex.administrator.dongproject.model.NeedPayModel;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.muzhi.mtools.utils.ScreenUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ListPayDialog extends BaseDialogFragment implements View.OnClickListener {
    private PayListener listener;
    private String orderId,orderType;
    /**
     * Upper limit for the voucher count, set in onNext. It stays 0 until a response arrives, which
     * keeps the add button from raising the count.
     */
    private int maxNum;
    /**
     * Values for getType, which is also sent to getNeedPayInfo as its last argument.
     */
    public static final String GET_DEPOSIT = "1";
    public static final String GET_ALL = "2";
    public static final String GET_FINAL = "3";
    //判断定金还是全款标示
    private String getType;
    private ApiService apiService;
    private LinearLayout layUse;
    private ImageView imgUse;
    private LinearLayout layNoUse;
    private ImageView imgNoUse;
    private TextView needPayNumber;
    private Button btPay;
    /**
     * Only a successful onNext sets this to true. The pay button checks it, so a click before the
     * response shows a toast instead of paying.
     */
    private boolean isGet = false;
    private TextView voucherNumber;
    /**
     * Remaining voucher count exactly as the server returned it, as a string, passed unchanged to
     * payClick.
     */
    private String haveNum;
    /**
     * Price before any voucher is applied: pay_money plus 100 for each voucher the server reports
     * as already used.
     */
    private double totalMoney;

    @Bind(R.id.indent_ticket_reduce)
    ImageButton indent_ticket_reduce;

    @Bind(R.id.indent_ticket_add)
    ImageButton indent_ticket_add;

    @Bind(R.id.indent_ticket_number)
    TextView indent_ticket_number;

    @Bind(R.id.tv_one_pay_money)
    TextView tvOnePayMoney;

    @Bind(R.id.lay_chose_pay)
    LinearLayout layChosePay;

    @Bind(R.id.tv_red_100)
    TextView red100;

    public ListPayDialog() {
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    public void setOrderType(String orderType){
        this.orderType = orderType;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_list_pay_dialog;
    }

    public static ListPayDialog newInstance() {
        ListPayDialog listPayDialog = new ListPayDialog();
        Bundle bundle = new Bundle();
        listPayDialog.setArguments(bundle);
        return listPayDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int showWidth = ScreenUtils.getScreenWidth(getContext());
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972.
        showWidth = (int) (showWidth * 0.9);

        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The voucher row is hidden for deposits and shown for full payment. For final payment it
        // is shown only when orderType is "3"; any other case keeps the layout's own visibility.
        if(GET_DEPOSIT.equals(getType)){
            layChosePay.setVisibility(View.GONE);
        }else if(GET_ALL.equals(getType)){
            layChosePay.setVisibility(View.VISIBLE);
        }else if(GET_FINAL.equals(getType)){
            if("3".equals(orderType)){
                layChosePay.setVisibility(View.VISIBLE);
            }
        }
        apiService = ApiService.Factory.createApiService();
        // User id and token come from cached data. orderId and getType are plain fields read here,
        // so they must already be set. The request runs on the io scheduler and results arrive on
        // the main thread, where the views are touched.
        apiService.getNeedPayInfo(PrUtils.getCacheData("id", getActivity()), PrUtils.getCacheData("token", getActivity()), orderId ,getType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NeedPayModel>(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After a failed request, pay clicks keep showing the retry toast.
                        isGet = false;
                    }

                    @Override
                    public void onNext(NeedPayModel needPayModel) {
                        super.onNext(needPayModel);
                        isGet = true;
                        if(needPayModel.getData() != null){
                            //红包个数
                            final int usedNum =  needPayModel.getData().getCoupon_num();
                            indent_ticket_number.setText(String.valueOf(usedNum));
                            //剩余券抵消
                            haveNum = needPayModel.getData().getRemain_coupon_num();
                            // The shown total adds the vouchers already used back to the remaining
                            // ones, e.g. remain "5" with 1 used gives 6.
                            voucherNumber.setText("您当前代金券数量为"+(Integer.valueOf(haveNum) + usedNum) + "张");
                            //红包金额
                            red100.setVisibility(View.VISIBLE);
                            //总金额
                            String getNeedPay = needPayModel.getData().getPay_money();
                            String[] needNum = getNeedPay.split("\\.");
                            // totalMoney is pay_money plus 100 per used voucher, computed with
                            // BigDecimal, e.g. "850.00" with 1 used gives 950.0.
                            totalMoney = BigDecimal.valueOf(Double.valueOf(needPayModel.getData().getPay_money())).add(BigDecimal.valueOf(usedNum*100)).doubleValue();

                            int pickNum = 0;

                            if(needNum != null){
                                // Integer part of pay_money plus 100 per used voucher, e.g.
                                // "850.00" with 1 used gives 950.
                                int opPayNum  = (Integer.valueOf(needNum[0]) + (usedNum*100));

                                // The allowed vouchers are 10% of that amount when orderType and
                                // getType are both "3", and 20% otherwise, counted in units of 100
                                // and truncated. So 950 gives 0 or 1, and 2000 gives 2 or 4.
                                // maxNum then caps this at the vouchers held, e.g. min(1, 6) = 1.
                                if("3".equals(orderType) && "3".equals(getType)){
                                    double payNum = opPayNum * 0.1 / 100;
                                    pickNum = (int) payNum;
                                }else{
                                    double payNum = opPayNum * 0.2 / 100;
                                    pickNum = (int) payNum;
                                }
                                maxNum = Math.min(pickNum, (Integer.valueOf(haveNum) + usedNum));
                            }

                            // Button images follow the count. Add shows red_jia while the count is
                            // below maxNum and ic_plus once it reaches it. Reduce shows red_jian
                            // when at least one voucher is used. With maxNum 0 neither branch
                            // runs, so the layout's images stay.
                            if(maxNum !=0 && maxNum > usedNum){
                                indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                                if(usedNum > 0){
                                    indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jian));
                                }
                            }else if(maxNum !=0 && maxNum == usedNum){
                                indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jian));
                                indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus));
                            }

                            if("3".equals(orderType) && "3".equals(getType)){
                                tvOnePayMoney.setText("*可使用代金券"+pickNum+"张，最高可优惠"+(pickNum*100));
                            }else{
                                tvOnePayMoney.setText("*支付全款，可使用代金券"+pickNum+"张，最高可优惠"+(pickNum*100));
                            }
                            //需要支付数量
                            needPayNumber.setText(payText());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    protected void initView() {
        // Views outside the @Bind set are looked up here from contentView. initListener and onNext
        // rely on these fields being assigned.
        voucherNumber = (TextView) contentView.findViewById(R.id.tv_have_number);
        layUse = (LinearLayout) contentView.findViewById(R.id.lay_use);
        imgUse = (ImageView) contentView.findViewById(R.id.img_use);
        layNoUse = (LinearLayout) contentView.findViewById(R.id.lay_on_use);
        imgNoUse = (ImageView) contentView.findViewById(R.id.img_no_use);
        needPayNumber = (TextView) contentView.findViewById(R.id.tv_need_pay);
        btPay = (Button) contentView.findViewById(R.id.bt_pay);
    }

    @Override
    protected void configDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        if(dialog.getWindow() != null){
            dialog.getWindow().getAttributes().windowAnimations = R.style.downUpDialogPushAnim;
        }
    }

    @Override
    protected void initListener() {
        layUse.setOnClickListener(this);
        layNoUse.setOnClickListener(this);
        indent_ticket_reduce.setOnClickListener(this);
        indent_ticket_add.setOnClickListener(this);
        btPay.setOnClickListener(this);
        // Starts with the "use vouchers" option marked, which needs the imgUse assigned in
        // initView.
        choseUse(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Going back to "use" recomputes the price from the current count. That count is 0 if
            // "no use" was chosen before.
            case R.id.lay_use:
                choseUse(true);
                choseNoUse(false);
                needPayNumber.setText(payText());
                break;
            case R.id.lay_on_use:
                // Choosing "no use" resets the count to 0 and shows the full totalMoney.
                choseUse(false);
                choseNoUse(true);
                break;
            case R.id.bt_pay:
                // The amount sent is the shown price without its leading ￥ sign, e.g. "￥850.0"
                // gives "850.0". The dialog closes even when no listener is set.
                if(isGet){
                    if(listener != null && !TextUtils.isEmpty(needPayNumber.getText())){
                        listener.payClick(needPayNumber.getText().toString().trim().substring(1),String.valueOf(getNum()),"1",haveNum);
                    }
                    dismiss();
                }else{
                    ToastUtil.showToast(context,"正在获取支付信息，请稍后再试");
                }
                break;
            case R.id.indent_ticket_reduce:
                // Any tap on minus or plus switches back to "use" mode before the count changes.
                choseUse(true);
                choseNoUse(false);
                if(getNum() > 0){
                    indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                    // The count lives only in this TextView, so the getNum() calls after setText
                    // read the new value.
                    indent_ticket_number.setText(""+(getNum()-1));
                    needPayNumber.setText(payText());
                    if(0 == getNum()){
                        indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus));
                    }else{
                        indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jian));
                    }
                }else{
                    if(getNum() == 0){
                        indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus));
                        if(maxNum > 0){
                            indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                        }
                        needPayNumber.setText(payText());
                    }
                }
                break;
            case R.id.indent_ticket_add:
                choseUse(true);
                choseNoUse(false);
                // The count rises only while it is below maxNum. For example, with maxNum 1 a
                // count of 0 goes to 1, and add then switches to ic_plus.
                if(getNum() < maxNum){
                    indent_ticket_reduce.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jian));
                    indent_ticket_number.setText(""+(getNum() + 1));
                    needPayNumber.setText(payText());
                    if(getNum() == maxNum){
                        indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus));
                    }else{
                        indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                    }
                }else{
                    // At the limit nothing changes unless the count is 0 (maxNum 0, e.g. before a
                    // response). In that case only the images and price are refreshed.
                    if(getNum() == 0){
                        if(maxNum > 0){
                            indent_ticket_add.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_jia));
                        }
                        needPayNumber.setText(payText());
                    }
                }
                break;
        }
    }

    private void choseUse(boolean isChose) {
        imgUse.setSelected(isChose);
    }

    private String payText() {
        // Price is totalMoney minus 100 per voucher, computed with BigDecimal, e.g. 950.0 with 1
        // voucher gives "￥850.0".
        return "￥" + BigDecimal.valueOf(totalMoney).subtract(BigDecimal.valueOf(getNum() * 100)).toPlainString();
    }

    private void choseNoUse(boolean isChose) {
        imgNoUse.setSelected(isChose);
        if (isChose) {
            indent_ticket_number.setText("0");
            // While totalMoney is still 0 because no data has arrived, the current price text is
            // left as it is.
            if(totalMoney != 0){
                needPayNumber.setText("￥"+String.valueOf(totalMoney));
            }
        }
    }

    private int getNum() {
        // The count is parsed from the displayed text, and every change to the count goes through
        // that text.
        return Integer.parseInt(indent_ticket_number.getText().toString().trim());
    }

    public interface PayListener {
        /**
         * paySum is the price without the ￥ sign, couponNum is the chosen count, and haveNum is
         * the remaining-voucher string from the server.
         */
        void payClick(String paySum, String couponNum, String paym, String haveNum);
    }
}
