/*
 * Shows a seller card with an avatar, a name, a case count, a row of badge icons and an appoint
 * button. The view is its own View.OnClickListener for that button and forwards taps to a nested
 * no-argument listener. fillContent writes the data, and the two setAppoint methods control the
 * button's visibility and its enabled look.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.BadgeModel;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

import java.util.List;

public class SellerLayout extends FrameLayout implements View.OnClickListener {

    /**
     * This field is typed as the nested OnClickListener, which hides the inherited
     * View.OnClickListener name inside this class.
     */
    private OnClickListener clickListener;

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvCases;
    private TextView tvbAppoint;
    private LinearLayout llBadges;

    public SellerLayout(Context context) {
        this(context, null);
    }

    public SellerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        setListener();
    }

    private void initView() {
        View contentView=View.inflate(getContext(), R.layout.layout_seller,null);
        ivHead=(ImageView)contentView.findViewById(R.id.seller_iv_head);
        tvName=(TextView)contentView.findViewById(R.id.seller_tv_name);
        tvCases=(TextView)contentView.findViewById(R.id.seller_tv_case_count);
        tvbAppoint=(TextView)contentView.findViewById(R.id.seller_tvb_appoint);
        llBadges=(LinearLayout)contentView.findViewById(R.id.seller_ll_badges);

        addView(contentView);
    }

    private void setListener() {
        tvbAppoint.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the appoint button registers this class as its listener, so this is the only id
        // handled; taps are dropped while no listener is set.
        switch (view.getId()){
            case R.id.seller_tvb_appoint:
                if(clickListener!=null){
                    clickListener.onClick();
                }
                break;
        }

    }

    public void fillContent(String headUrl,String name,int mealCases,List<BadgeModel> badges) {
        if(headUrl!=null&&!headUrl.isEmpty()){
            // Loaded as a round image at 80 by 80 through ImageManager; an empty URL leaves the
            // current avatar.
            new ImageManager(getContext()).loadRoundUrlImage(headUrl,ivHead,80,80);
        }

        if(name!=null&&!name.isEmpty()&&tvName!=null){
            tvName.setText(name);
        }

        if(tvCases!=null){
            // Always written, even for 0; for example, 12 is substituted into the
            // pay_merchant_message_cases pattern.
            tvCases.setText(String.format(getResources().getString(R.string.pay_merchant_message_cases),mealCases));
        }

        // Badges are appended and earlier ones are never removed, so each call adds another full
        // set to llBadges.
        for(BadgeModel badge:badges){
            ImageView badgeImg=new ImageView(getContext());
            // Common.getBadgeRes maps the badge's type to an icon resource.
            badgeImg.setImageResource(Common.getBadgeRes(badge.getType()));
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 5 dp right margin, converted to pixels, separates neighbouring badges.
            params.rightMargin= DensityUtil.dip2px(getContext(),5);
            badgeImg.setLayoutParams(params);
            llBadges.addView(badgeImg);
        }

    }

    public void setAppointListener(OnClickListener clickListener){
        this.clickListener=clickListener;
    }

    public void setAppointVisibility(int visibility) {
        tvbAppoint.setVisibility(visibility);
    }

    /**
     * Besides the enabled flag, the background and text color are swapped: a red selector with
     * white text when enabled, a gray selector with font_gray text when disabled.
     */
    public void setAppointEnable(boolean enable) {
        tvbAppoint.setEnabled(enable);

        if (enable) {
            tvbAppoint.setBackgroundResource(R.drawable.btn_small_red_selector);
            tvbAppoint.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvbAppoint.setBackgroundResource(R.drawable.selector_btn_gray);
            tvbAppoint.setTextColor(ContextCompat.getColor(getContext(), R.color.font_gray));
        }
    }

    public interface OnClickListener{
        void onClick();
    }
}
