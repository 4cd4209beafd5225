/*
 * Shows an order's number, creation time and an optional status row. An XML attribute supplies the
 * status key label, and setting it makes the row visible at construction time. fillContent then
 * formats the number and time into string resources, and it shows or hides the status row
 * depending on whether a status value is given.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class OrderStatusLayout extends FrameLayout {

    private TextView tvOrderNum;
    private TextView tvCreateTime;
    private TextView tvStatusKey;
    private TextView tvStatusValue;
    private LinearLayout llStatus;

    private String statusKeyText;

    public OrderStatusLayout(Context context) {
        this(context, null);
    }

    public OrderStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the status key label from the first attribute of the OrderStatusLayout styleable;
        // the array is recycled right after.
        TintTypedArray typedArray=TintTypedArray.obtainStyledAttributes(getContext(),attrs, R.styleable.OrderStatusLayout,defStyleAttr,0);
        this.statusKeyText=typedArray.getString(0);
        typedArray.recycle();

        initView();
    }

    private void initView(){
        View contentView=View.inflate(getContext(), R.layout.layout_order_status,null);
        tvOrderNum=(TextView)contentView.findViewById(R.id.order_status_tv_order_num);
        tvCreateTime=(TextView)contentView.findViewById(R.id.order_status_tv_create_time);
        tvStatusKey=(TextView)contentView.findViewById(R.id.order_status_tv_status_key);
        tvStatusValue=(TextView)contentView.findViewById(R.id.order_status_tv_status_value);
        llStatus=(LinearLayout)contentView.findViewById(R.id.order_status_ll_status);

        addView(contentView);

        // Without a key label the row keeps the layout file's visibility until fillContent decides
        // it.
        if(statusKeyText!=null){
            tvStatusKey.setText(statusKeyText);
            llStatus.setVisibility(VISIBLE);
        }
    }
    public void fillContent(String orderNum,String createTime,String status){

        if(orderNum!=null&&!orderNum.isEmpty()&&tvOrderNum!=null){
            // The string resource is used as the format pattern, so it needs one placeholder for
            // the order number.
            String orderNumStr=String.format(getResources().getString(R.string.pay_order_num),orderNum);
            tvOrderNum.setText(orderNumStr);
        }

        if(createTime!=null&&!createTime.isEmpty()&&tvCreateTime!=null){
            String createTimeStr=String.format(getResources().getString(R.string.pay_order_time),createTime);
            tvCreateTime.setText(createTimeStr);
        }

        // An empty or null status hides the row with GONE, which overrides the VISIBLE set in
        // initView; a non-empty one shows it.
        if(status!=null&&!status.isEmpty()&&tvStatusValue!=null){
            tvStatusValue.setText(status);
            llStatus.setVisibility(VISIBLE);
        }else{
            llStatus.setVisibility(GONE);
        }

    }
}
