/*
 * Draws one step of a service-flow timeline: a step name, an icon, a time and two connecting
 * lines. The constructor reads the name, icon, line flags and dim color from XML attributes and
 * paints everything dim. lighten() recolors the step and shows its time, and lightLine() colors
 * the highlight line separately.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class ServiceFlowItemLayout extends FrameLayout {

    private boolean showLine;
    private boolean showLightLine;

    private int dimColor;

    private String flowNameText;
    private Drawable icon;
    private TextView tvTime;
    private TextView tvFlowName;
    private View vLinkLine;
    private View vLinkLightLine;
    private ImageView ivIcon;

    public ServiceFlowItemLayout(Context context) {
        this(context, null);
    }

    public ServiceFlowItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceFlowItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by their position in the ServiceFlowItemLayout styleable, so these
        // indices must follow its declaration order.
        TintTypedArray typedArray=TintTypedArray.obtainStyledAttributes(getContext(),attrs, R.styleable.ServiceFlowItemLayout,defStyleAttr,0);
        this.flowNameText=typedArray.getString(2);
        this.showLine=typedArray.getBoolean(0,false);
        // Falls back to font_dark when no dim color is given.
        this.dimColor=typedArray.getColor(3,ContextCompat.getColor(getContext(),R.color.font_dark));
        this.icon=typedArray.getDrawable(4);
        this.showLightLine=typedArray.getBoolean(1,false);
        typedArray.recycle();

        initView();
    }
    private void initView(){

        View contentView= View.inflate(getContext(), R.layout.layout_service_flow_item,null);
        vLinkLine=contentView.findViewById(R.id.service_flow_item_v_link_line);
        vLinkLightLine=contentView.findViewById(R.id.service_flow_item_v_link_light_line);
        ivIcon=(ImageView)contentView.findViewById(R.id.service_flow_item_iv_icon);
        tvFlowName=(TextView)contentView.findViewById(R.id.service_flow_item_tv_flow_name);
        tvTime=(TextView)contentView.findViewById(R.id.service_flow_item_tv_time);

        addView(contentView);

        if(flowNameText!=null){
            tvFlowName.setText(flowNameText);
        }
        // Without an icon attribute, the image from the layout file stays.
        if(icon!=null){
            ivIcon.setImageDrawable(icon);
        }
        if(showLine){
            vLinkLine.setVisibility(VISIBLE);
        }
        if(showLightLine){
            vLinkLightLine.setVisibility(VISIBLE);
        }

        // All five parts start in the dim color until lighten() or lightLine() is called.
        ivIcon.setColorFilter(dimColor);
        vLinkLightLine.setBackgroundColor(dimColor);
        vLinkLine.setBackgroundColor(dimColor);
        tvFlowName.setTextColor(dimColor);
        tvTime.setTextColor(dimColor);
    }

    /**
     * 点亮节点
     * @param time  时间
     * @param lightenColor  点亮颜色
     */
    public void lighten(String time, @ColorRes int lightenColor){
        // Despite its name, colorId holds the resolved color value, not the resource id.
        int colorId= ContextCompat.getColor(getContext(),lightenColor);
        if(tvFlowName!=null){
            tvFlowName.setTextColor(colorId);
        }
        if(ivIcon!=null){
            ivIcon.setColorFilter(colorId);
        }

        // The time row is shown only for a non-empty time; otherwise tvTime keeps its earlier
        // text, color and visibility.
        if(time!=null&&time.length()>0&&tvTime!=null){
            tvTime.setText(time);
            tvTime.setTextColor(colorId);
            tvTime.setVisibility(VISIBLE);
        }

        // The link line is recolored only when the showLine attribute was set, and the highlight
        // line is left to lightLine().
        if(showLine){
            vLinkLine.setBackgroundColor(colorId);
        }
    }
    public void lightLine(@ColorRes int lightenColor){
        vLinkLightLine.setBackgroundColor(ContextCompat.getColor(getContext(),lightenColor));
    }

    public void setFlowName(@StringRes int resId){
        // Relies on tvFlowName having been found by initView, which the constructor always runs.
        tvFlowName.setText(resId);
    }
}
