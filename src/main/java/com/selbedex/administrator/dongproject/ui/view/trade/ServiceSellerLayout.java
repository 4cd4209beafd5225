/*
 * Shows one step of choosing a service provider: a title, a countdown with its tip, a list of
 * provider views separated by thin dividers, and an appoint row with a hint text. The title comes
 * from the first attribute of the ServiceSellerLayout styleable and is read in the constructor
 * before the layout is inflated. Callers fill the list through addSeller and clearSeller, drive
 * the countdown through startCountDown and stopCountDown, and receive appoint-row taps through
 * OnOrientAppointListener.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

public class ServiceSellerLayout extends FrameLayout{

    private TextView tvTitle;
    private TextView tvTip;
    private CountdownLayout clCountDown;
    private LinearLayout llSellers;
    private RelativeLayout rlAppoint;
    private TextView tvHint;
    /**
     * Held only so initView can apply it; it is null when the attribute is not set, and the
     * inflated title then keeps its layout text.
     */
    private String titleText;
    private OnOrientAppointListener orientAppointListener;

    public ServiceSellerLayout(Context context) {
        this(context, null);
    }

    public ServiceSellerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceSellerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads index 0 of the styleable and recycles the array before initView, which must run
        // afterwards because it copies titleText into tvTitle.
        TintTypedArray typedArray =TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.ServiceSellerLayout,defStyleAttr,0);
        titleText = typedArray.getString(0);
        typedArray.recycle();
        initView();
        initListener();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_service_seller, null);
        tvTitle = (TextView) contentView.findViewById(R.id.service_seller_tv_title);
        tvTip = (TextView) contentView.findViewById(R.id.service_seller_tv_tip);
        clCountDown = (CountdownLayout) contentView.findViewById(R.id.service_seller_sl_countdown);
        llSellers = (LinearLayout) contentView.findViewById(R.id.service_seller_fl_sellers);
        rlAppoint = (RelativeLayout) contentView.findViewById(R.id.service_seller_rl_appoint);
        tvHint = (TextView) contentView.findViewById(R.id.service_seller_tv_hint);
        addView(contentView);
        if (titleText != null) {
            tvTitle.setText(titleText);
        }
    }

    private void initListener() {
        // The listener field is read on each tap, so a listener set or replaced later through
        // setOrientAppointListener is used, and taps do nothing while it is null.
        rlAppoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orientAppointListener != null) {
                    orientAppointListener.onClick();
                }
            }
        });
    }


    /**
     * 开始倒计时
     * @param second 倒计时时长
     */
    public void startCountDown(int second) {
        if (clCountDown != null) {
            clCountDown.startCountdown(second);
        }
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        if (clCountDown != null) {
            clCountDown.stop();
        }
    }

    /**
     * 设置倒计时是否可见
     * @param visibility
     */
    public void setCountdownVisibility(int visibility) {
        tvTip.setVisibility(visibility);
        clCountDown.setVisibility(visibility);
    }

    /**
     * 设置提示文字和指定服务商是否可见
     * @param visibility
     */
    public void setAppointVisibility(int visibility) {
        rlAppoint.setVisibility(visibility);
        tvHint.setVisibility(visibility);
    }

    /**
     * 设置提示文字
     * @param text
     */
    public void setHintText(String text) {
        tvHint.setText(text);
    }

    /**
     * 添加服务商信息
     * @param sellers
     */
    public void addSeller(View sellers) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sellers.setLayoutParams(layoutParams);
        if (llSellers.getChildCount() > 0) {
            View view = new View(getContext());
            LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 0.5f));
            view.setLayoutParams(viewLp);
            llSellers.addView(view);
        }
        llSellers.addView(sellers);
    }

    /**
     * 清空服务商列表信息
     */
    public void clearSeller() {
        llSellers.removeAllViews();
    }

    public void setOrientAppointListener(OnOrientAppointListener onOrientAppointListener) {
        this.orientAppointListener = onOrientAppointListener;
    }

    public interface OnOrientAppointListener {
        void onClick();
    }
}
