/*
 * Draws one node of a vertical progress timeline: a name, a node icon and two connecting lines,
 * plus a description, a time and accept/reject buttons once the node is lit. The constructor reads
 * the line flags, a dim color and a name from XML attributes, inflates the layout and paints every
 * part dim. lighten() binds a FollowModel and its index, recolors the node and stretches the link
 * line to the content height, and crush() undoes that. Button taps reach the listener with the
 * index and model from the last lighten() call, so before the first call they carry index 0 and a
 * null model.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.model.FollowModel;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.StringUtils;

public class FollowItemLayout extends FrameLayout {

    public static final int CLICK_TYPE_REJECT = 0;
    public static final int CLICK_TYPE_ACCEPT = 1;

    private FollowModel followModel;
    private boolean showTopLine;  //是否显示高亮线
    private boolean showLinkLine;  //是否显示链接线

    private int dimColor;
    private String nameStr;

    private int itemIndex; //item索引
    private View vLinkLine;
    private View vLinkLightLine;
    private ImageView ivNode;
    private TextView tvName;
    private LinearLayout llContainer;
    private TextView tvDesc;
    private TextView tvTime;
    private TextView tvbReject;
    private TextView tvbAccept;

    /**
     * Typed as the nested OnClickListener, which hides the inherited View.OnClickListener name
     * inside this class; that is why initListener spells out View.OnClickListener.
     */
    private OnClickListener clickListener;

    public FollowItemLayout(Context context) {
        this(context, null);
    }

    public FollowItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the FollowItemLayout styleable, so these
        // indices must follow its declaration order; a missing color attribute falls back to
        // font_gray.
        TintTypedArray typedArray=TintTypedArray.obtainStyledAttributes(context,attrs, R.styleable.FollowItemLayout,defStyleAttr,0);
        this.showTopLine=typedArray.getBoolean(1,false);
        this.showLinkLine=typedArray.getBoolean(2,false);
        this.dimColor=typedArray.getColor(0,ContextCompat.getColor(context,R.color.font_gray));
        this.nameStr=typedArray.getString(3);
        // initView reads the attribute fields set above, and initListener needs the buttons that
        // initView looks up, so this order is required.
        initView();
        initListener();
    }

    private void initView(){
        // Inflated without a parent, so layout attributes on the root element are ignored and
        // addView gives it FrameLayout's default parameters.
        View contentView=LayoutInflater.from(getContext()).inflate(R.layout.layout_follow_item,null,false);
        vLinkLine=contentView.findViewById(R.id.follow_item_v_link_line);
        vLinkLightLine=contentView.findViewById(R.id.follow_item_v_link_light_line);
        ivNode=(ImageView)contentView.findViewById(R.id.follow_item_iv_icon);
        tvName=(TextView) contentView.findViewById(R.id.follow_item_tv_name);
        tvDesc=(TextView)contentView.findViewById(R.id.follow_item_tvb_desc);
        tvTime=(TextView)contentView.findViewById(R.id.follow_item_tvb_time);
        tvbReject=(TextView)contentView.findViewById(R.id.follow_item_tvb_reject);
        tvbAccept=(TextView)contentView.findViewById(R.id.follow_item_tvb_accept);
        llContainer=(LinearLayout)contentView.findViewById(R.id.follow_item_ll_container);
        addView(contentView);

        // These flags only switch lines on; when false, the lines keep whatever visibility the
        // layout file gives them.
        if(showTopLine){
            vLinkLightLine.setVisibility(VISIBLE);
        }
        if(showLinkLine){
            vLinkLine.setVisibility(VISIBLE);
        }
        if(!StringUtils.isEmpty(nameStr)){
            tvName.setText(nameStr);
        }

        // Every item starts dim; lighten() later recolors the name, icon and link line, and
        // lightenLine() recolors the highlight line.
        tvName.setTextColor(dimColor);
        vLinkLightLine.setBackgroundColor(dimColor);
        vLinkLine.setBackgroundColor(dimColor);
        ivNode.setColorFilter(dimColor);
    }

    private void initListener(){
        tvbAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClick(CLICK_TYPE_ACCEPT,itemIndex,followModel);
                }
            }
        });
        tvbReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClick(CLICK_TYPE_REJECT,itemIndex,followModel);
                }
            }
        });
    }

    /**
     * Checked state hides the reject button and shows the accept button disabled with the accepted
     * label; setUnCheck reverses all three, so a reused item can switch either way.
     */
    public void setChecked(){
        tvbReject.setVisibility(GONE);
        tvbAccept.setText(R.string.pay_accepted);
        tvbAccept.setEnabled(false);
    }

    public void setUnCheck(){
        tvbReject.setVisibility(VISIBLE);
        tvbAccept.setText(R.string.pay_accept);
        tvbAccept.setEnabled(true);
    }

    /**
     * 点亮节点并填入内容
     * @param currentColor  当前物流信息文字颜色
     * @param followModel  物流信息model
     * @param index  物流信息索引
     */
    public void lighten(@ColorRes int currentColor,FollowModel followModel,int index){
        this.itemIndex=index;
        this.followModel=followModel;

        // crush() hides this container again, so lighten() has to show it on every call.
        llContainer.setVisibility(VISIBLE);

        // currentColor is a resource id and is resolved to an actual color value here before use.
        int color= ContextCompat.getColor(getContext(),currentColor);

        ivNode.setColorFilter(color);
        tvName.setTextColor(color);

        tvDesc.setText(followModel.getReadyInfo());
        tvTime.setText(Common.getWholeTimeStr(followModel.getTime()));

        // Only the value 1 counts as checked; any other value shows both buttons with accept
        // enabled.
        if(followModel.getIsChecked()==1){
            setChecked();
        }else {
            setUnCheck();
        }

        // The highlight line is left untouched here; callers color it separately with
        // lightenLine().
        vLinkLine.setBackgroundColor(color);


        // The container's height is known only after layout, so the link line is resized in a
        // pre-draw callback. For example, if the container measures 120 px, the line is set to 120
        // px and reaches the next node.
        if(vLinkLine.getVisibility()==VISIBLE){
            //结束线
            ViewTreeObserver observer=llContainer.getViewTreeObserver();
            //监听控件绘制完成
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first, so the callback runs once per lighten() call instead of
                    // before every frame.
                    llContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    LinearLayout.LayoutParams linkParams= (LinearLayout.LayoutParams) vLinkLine.getLayoutParams();
                    linkParams.height=llContainer.getMeasuredHeight();
                    vLinkLine.setLayoutParams(linkParams);
                    // Returning true lets this frame draw; setLayoutParams above schedules another
                    // layout with the new height.
                    return true;
                }
            });
        }
    }

    /**
     * Reverts lighten(): all parts go back to the dim color, the content is hidden, and the link
     * line drops from its stretched height to a fixed 30 dp converted to pixels.
     */
    public void crush() {
        tvName.setTextColor(dimColor);
        vLinkLightLine.setBackgroundColor(dimColor);
        vLinkLine.setBackgroundColor(dimColor);
        ivNode.setColorFilter(dimColor);

        llContainer.setVisibility(GONE);
        LinearLayout.LayoutParams linkParams= (LinearLayout.LayoutParams) vLinkLine.getLayoutParams();
        linkParams.height= DensityUtil.dip2px(getContext(),30);
        vLinkLine.setLayoutParams(linkParams);
    }

    /**
     * Counterpart of lightenLine(); it returns only the highlight line to the dim color.
     */
    public void curshLine() {
        vLinkLightLine.setBackgroundColor(dimColor);
    }

    public void lightenLine(@ColorRes int currentColor) {
        vLinkLightLine.setBackgroundColor(ContextCompat.getColor(getContext(),currentColor));
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener{
        /**
         * 监听事件
         * @param clickType  点击类型（CLICK_TYPE_REJECT、..._ACCEPT）
         * @param index  物流信息索引
         * @param model  物流信息
         */
        void onClick(int clickType, int index, FollowModel model);
    }
}
