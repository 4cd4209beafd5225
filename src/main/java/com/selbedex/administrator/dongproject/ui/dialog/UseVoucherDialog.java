/*
 * Lets the user choose how many vouchers to apply to a payment, shows the resulting amount and
 * reports the choice through OnPayListener. newInstance packs the owned voucher count, the amount
 * to pay and the preferential value into arguments, which onCreate reads back. initView derives
 * the largest number of vouchers that can be chosen. The two listeners in initListener keep
 * voucherCount, isUse and the shown amount in step. Each applied voucher takes 100 off payMoney.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.selbedex.administrator.dongproject.ui.view.CustomRadioGroup;
import com.selbedex.administrator.dongproject.ui.view.ShoppingCar;

/**
 * 文件说明:  优惠劵对话框
 */

public class UseVoucherDialog extends BaseDialogFragment {
    private static final String PARAM_OWN_COUNT = "own_count";
    private static final String PARAM_PAY_MONEY = "pay_money";
    private static final String PARAM_PREFERENTIAL = "preferential";

    @Bind(R.id.duv_tv_voucher_count)
    TextView duvTvVoucherCount;
    @Bind(R.id.duv_sc)
    ShoppingCar duvSc;
    @Bind(R.id.duv_tv_use_tip)
    TextView duvTvUseTip;
    @Bind(R.id.duv_rg)
    CustomRadioGroup duvRg;
    @Bind(R.id.duv_tv_pay_money)
    TextView duvTvPayMoney;

    private int ownCount, payMoney, preferential, voucherCount;
    /**
     * isUse starts as true, so the deduction applies until the no-voucher radio button is checked.
     * voucherCount is kept when toggling, so switching back restores the earlier deduction.
     */
    private boolean isUse = true;
    private OnPayListener payListener;

    public interface OnPayListener {
        void onPay(boolean isUse, int voucherCount);
    }

    public static UseVoucherDialog newInstance(int ownCount, int payMoney, int preferential) {
        Bundle args = new Bundle();
        args.putInt(PARAM_OWN_COUNT, ownCount);
        args.putInt(PARAM_PAY_MONEY, payMoney);
        args.putInt(PARAM_PREFERENTIAL,preferential);
        UseVoucherDialog fragment = new UseVoucherDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownCount = getArguments().getInt(PARAM_OWN_COUNT);
        payMoney = getArguments().getInt(PARAM_PAY_MONEY);
        preferential=getArguments().getInt(PARAM_PREFERENTIAL);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.dialog_use_voucher;
    }

    @Override
    protected void configDialog(Dialog dialog) {
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogPushAnim;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void initView() {
        duvTvVoucherCount.setText(String.format(getString(R.string.pay_own_voucher),ownCount));
        // This uses integer division. For example, preferential 350 gives useMax 3. With ownCount
        // 5, maxCount becomes min(5, 3) = 3, which is the highest value duvSc allows.
        int useMax=preferential/100;
        duvTvUseTip.setText(String.format(getString(R.string.pay_voucher_execute_tips),useMax,preferential));
        int maxCount=ownCount>useMax?useMax:ownCount;
        duvSc.setMax(maxCount);
        duvTvPayMoney.setText(String.format(getString(R.string.pay_should_pay_price),payMoney));
    }

    @Override
    protected void initListener() {
        duvSc.setOnNumberChangeListener(new ShoppingCar.OnNumberChangeListener() {
            @Override
            public void onChange(int num) {
                voucherCount = num;
                // For payMoney 1000 and num 3 with isUse true, this shows 1000 - 3 * 100 = 700.
                // With isUse false it shows the full 1000.
                int tmpPayMoney = isUse ? payMoney - voucherCount * 100 : payMoney;
                duvTvPayMoney.setText(String.format(getString(R.string.pay_should_pay_price), tmpPayMoney));
            }
        });
        duvRg.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                if (checkedId == R.id.duv_rb_no) {
                    isUse = false;
                    duvTvPayMoney.setText(String.format(getString(R.string.pay_should_pay_price), payMoney));
                } else if (checkedId == R.id.duv_rb_use) {
                    isUse = true;
                    int tmpPayMoney = payMoney - voucherCount * 100;
                    duvTvPayMoney.setText(String.format(getString(R.string.pay_should_pay_price), tmpPayMoney));
                }
            }
        });
    }

    @OnClick({R.id.duv_ib_close, R.id.duv_btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.duv_ib_close:
                dismiss();
                break;
            case R.id.duv_btn_pay:
                // With no listener set, the pay button neither reports the choice nor dismisses
                // the dialog.
                if (payListener != null) {
                    dismiss();
                    // Choosing zero vouchers is reported as not using vouchers, even if the use
                    // option is checked.
                    if (voucherCount == 0){
                        isUse= false;
                    }
                    payListener.onPay(isUse, voucherCount);
                }
                break;
        }
    }

    public void setPayListener(OnPayListener onPayListener) {
        this.payListener = onPayListener;
    }
}
