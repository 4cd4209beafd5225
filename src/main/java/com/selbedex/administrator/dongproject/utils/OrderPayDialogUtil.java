/*
 * Shows a bottom-anchored, full-width dialog for choosing how many vouchers to apply to an order
 * and whether to pay in full or a deposit. Each voucher takes 100 off the price. Callers build it
 * with newInstance, passing "allPrice" and "maxCoupon" in the arguments, and set the confirm
 * listener with setL before the dialog is created. onCreateDialog inflates the layout and binds
 * the views, then initView reads the arguments and wires the buttons. All handlers share the
 * voucher count, kept as text in indent_ticket_number and read back through getNum, and the
 * full-payment flag, kept as the selected state of iv_all_money.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selbedex.administrator.dongproject.R;

public class OrderPayDialogUtil extends DialogFragment {


    @Bind(R.id.indent_ticket_reduce)
    ImageButton indent_ticket_reduce;
    @Bind(R.id.indent_ticket_add)
    ImageButton indent_ticket_add;
    @Bind(R.id.tv_coupon_num)
    TextView tv_coupon_num;//代金券数目
    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;//支付
    @Bind(R.id.indent_ticket_number)
    TextView indent_ticket_number;//使用的代金券张数
    @Bind(R.id.btn_ok)
    Button btn_ok;//确定
    @Bind(R.id.iv_all_money)
    ImageView iv_all_money;
    @Bind(R.id.iv_noall_money)
    ImageView iv_noall_money;

    /**
     * Order total and voucher cap, read once from the arguments in initView.
     */
    int allPrice;
    int maxCoupon;

    /**
     * Confirm listener; it is attached to btn_ok only when initView runs, so calling setL after
     * the dialog is built does not change the button.
     */
    private View.OnClickListener l;

    public static OrderPayDialogUtil newInstance( Bundle args) {
        OrderPayDialogUtil fragment = new OrderPayDialogUtil();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题栏
        dialog.setContentView(R.layout.dialog_order_pay_select);

        dialog.setCanceledOnTouchOutside(true); //点击窗口外关闭
        final Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;   //设置底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        dialogWindow.setAttributes(lp);

        // Binding must come after setContentView and before initView, because initView uses every
        // bound field.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    private void initView() {
        // Requires arguments set through newInstance: with null args getArguments returns null and
        // this throws, and a missing key reads as 0.
        Bundle bundle = getArguments();
        maxCoupon = bundle.getInt("maxCoupon");
        allPrice = bundle.getInt("allPrice");

        tv_pay_price.setText(allPrice + "");
        tv_coupon_num.setText("您当前代金券数量为" + maxCoupon + "张");

        //优惠券减少
        indent_ticket_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getNum() > 0) {
                    indent_ticket_number.setText(getNum() - 1 + "");
                    // getNum already reads the lowered count here. With allPrice 1000 and a count
                    // of 2, one tap shows a count of 1 and a price of 900.
                    tv_pay_price.setText(String.valueOf(allPrice - getNum() * 100));

                }
            }
        });
        //优惠券增加
        indent_ticket_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the count at maxCoupon; with maxCoupon 0 the add tap does nothing.
                if (getNum() >= 0 && getNum() < maxCoupon) {
                    indent_ticket_number.setText(getNum() + 1 + "");
                    tv_pay_price.setText(String.valueOf(allPrice - getNum() * 100));
                }

            }
        });

        btn_ok.setOnClickListener(l);

        iv_all_money.setSelected(true);
        //使用虚拟全款
        iv_all_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_all_money.setSelected(true);
                iv_noall_money.setSelected(false);
                // Switching back to full payment reapplies the current voucher count. The deposit
                // option below shows allPrice with no vouchers taken off.
                tv_pay_price.setText(String.valueOf(allPrice - getNum() * 100));
            }
        });
        //使用虚拟定金
        iv_noall_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_pay_price.setText(allPrice + "");
                iv_all_money.setSelected(false);
                iv_noall_money.setSelected(true);
            }
        });
    }

    public int getNum(){
        // Returns -1 while the deposit option is selected, which blocks the reduce and add buttons.
        // Otherwise the count text must parse as an integer, or parseInt throws.
        return iv_all_money.isSelected()?Integer.parseInt(indent_ticket_number.getText().toString().trim()):-1;
    }
    public void setL(View.OnClickListener l) {
        this.l = l;
    }
}
