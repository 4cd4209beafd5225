/*
 * Shows the wedding details of an order, namely time, address, contact name and phone number, in
 * an inflated layout added as the view's only child. Callers construct it and then call
 * fillContent to set all four texts together.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class WeddingInfoLayout extends FrameLayout{

    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvLinkman;
    private TextView tvPhoneNum;

    public WeddingInfoLayout(Context context) {
        this(context, null);
    }

    public WeddingInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeddingInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_wedding_info, null);
        tvTime = (TextView) contentView.findViewById(R.id.wedding_info_time);
        tvAddress = (TextView) contentView.findViewById(R.id.wedding_info_address);
        tvLinkman = (TextView) contentView.findViewById(R.id.wedding_info_linkman);
        tvPhoneNum = (TextView) contentView.findViewById(R.id.wedding_info_phone_num);
        addView(contentView);
    }

    /**
     * Sets all four fields in one call; each argument goes straight to TextView.setText, so any
     * one field can only be changed by passing all four again.
     */
    public void fillContent(String time,String address,String linkman,String phoneNum) {
        tvTime.setText(time);
        tvAddress.setText(address);
        tvLinkman.setText(linkman);
        tvPhoneNum.setText(phoneNum);
    }
}
