/*
 * Draws an eight-stage service order progress view, with a separate refund sub-flow, from an
 * inflated layout that it adds as its only child. Callers set the progress through lighten, which
 * colours each reached stage and the connector line of the stage after it, and uses hide to decide
 * whether unreached stages stay on screen. lightenRefund and hideRefund drive the three refund
 * stages on their own, independent of the main level. Three action buttons report clicks through
 * OnButtonClickListener as BUTTON_* codes, and their visibility is toggled separately from the
 * stages.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class ServiceFlowLayout extends FrameLayout implements View.OnClickListener{

    /**
     * Stage levels 1 to 8; a call with level n lights stages 1 through n and reads the time text
     * for stage k from times[k-1].
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;


    /**
     * Codes that onClick passes to OnButtonClickListener to say which of the three buttons was
     * tapped.
     */
    public static final int BUTTON_SURE = 1;
    public static final int BUTTON_FOLLOW = 2;
    public static final int BUTTON_COMPLETE = 3;

    private ServiceFlowItemLayout silOrderSubmit;
    private ServiceFlowItemLayout silSureOrder;
    private ServiceFlowItemLayout silPayComplete;
    private ServiceFlowItemLayout silServicePlatform;
    private ServiceFlowItemLayout silServiceSeller;
    private ServiceFlowItemLayout silSurePlan;
    private ServiceFlowItemLayout silFollow;
    private ServiceFlowItemLayout silSureService;
    private ServiceFlowItemLayout silRefundCommit;
    private ServiceFlowItemLayout silRefundReview;
    private ServiceFlowItemLayout silRefundComplete;
    /**
     * Stages 6 to 8 are shown or hidden through these row containers, not through their item views
     * as stages 1 to 5 are.
     */
    private RelativeLayout rlSurePlan;
    private RelativeLayout rlFollow;
    private RelativeLayout rlSure;
    private TextView tvbPlanSure;
    private TextView tvbFollow;
    private TextView tvbServiceComplete;
    /**
     * Stays null until setButtonClickListener is called; while null, button taps are ignored.
     */
    private OnButtonClickListener mButtonClickListener;

    public ServiceFlowLayout(Context context) {
        this(context, null);
    }

    public ServiceFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; initView must run before setListener because setListener uses
     * the button fields that initView fills.
     */
    public ServiceFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setListener();
    }

    private void initView() {
        // Inflated with no parent and then added as the single child, so every later findViewById
        // result and visibility change applies to this one tree.
        View contentView = View.inflate(getContext(), R.layout.layout_service_flow, null);
        silOrderSubmit = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_submit);
        silSureOrder = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_sure_order);
        silPayComplete = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_pay_complete);
        silServicePlatform = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_service_platform);
        silServiceSeller = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_service_seller);
        silSurePlan = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_sure_plan);
        silFollow = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_follow);
        silSureService = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_sure_service);
        silRefundCommit = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_refund_submit);
        silRefundReview = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_refund_review);
        silRefundComplete = (ServiceFlowItemLayout) contentView.findViewById(R.id.service_flow_sil_refund_complete);
        tvbPlanSure = (TextView) contentView.findViewById(R.id.service_flow_tvb_plan_sure);
        tvbFollow = (TextView) contentView.findViewById(R.id.service_flow_tvb_follow);
        tvbServiceComplete = (TextView) contentView.findViewById(R.id.service_flow_tvb_service_complete);
        rlSurePlan = (RelativeLayout) contentView.findViewById(R.id.service_flow_rl_sure_plan);
        rlFollow = (RelativeLayout) contentView.findViewById(R.id.service_flow_rl_follow);
        rlSure = (RelativeLayout) contentView.findViewById(R.id.service_flow_rl_sure_complete);
        addView(contentView);
    }

    private void setListener() {
        tvbPlanSure.setOnClickListener(this);
        tvbFollow.setOnClickListener(this);
        tvbServiceComplete.setOnClickListener(this);
    }

    /**
     * 设置点亮状态
     * @param level
     */
    public void lighten(int level, String[] times, boolean hide) {

        // Each block has the same pattern: a reached stage is lit, its successor's connector line
        // is lit, and the stage is forced visible; an unreached stage is hidden only when hide is
        // true.
        if (level >= LEVEL_1) {
            silOrderSubmit.lighten(times[0], R.color.service_light_color);
            silSureOrder.lightLine(R.color.service_light_color);
            silOrderSubmit.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silOrderSubmit.setVisibility(GONE);
            } else {
                silOrderSubmit.setVisibility(VISIBLE);
            }
        }

        if (level >= LEVEL_2) {
            silSureOrder.lighten(times[1], R.color.service_light_color);
            silPayComplete.lightLine(R.color.service_light_color);
            silSureOrder.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silSureOrder.setVisibility(GONE);
            } else {
                silSureOrder.setVisibility(VISIBLE);
            }
        }

        if (level >= LEVEL_3) {
            silPayComplete.lighten(times[2], R.color.service_light_color);
            silServicePlatform.lightLine(R.color.service_light_color);
            silPayComplete.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silPayComplete.setVisibility(GONE);
            } else {
                silPayComplete.setVisibility(VISIBLE);
            }
        }

        if (level >= LEVEL_4) {
            silServicePlatform.lighten(times[3], R.color.service_light_color);
            silServiceSeller.lightLine(R.color.service_light_color);
            silServicePlatform.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silServicePlatform.setVisibility(GONE);
            } else {
                silServicePlatform.setVisibility(VISIBLE);
            }
        }

        if (level >= LEVEL_5) {
            silServiceSeller.lighten(times[4], R.color.service_light_color);
            silSurePlan.lightLine(R.color.service_light_color);
            silServiceSeller.setVisibility(VISIBLE);
        } else {
            if (hide) {
                silServiceSeller.setVisibility(GONE);
            } else {
                silServiceSeller.setVisibility(VISIBLE);
            }
        }

        if (level >= LEVEL_6) {
            silSurePlan.lighten(times[5], R.color.service_light_color);
            silFollow.lightLine(R.color.service_light_color);
            rlSurePlan.setVisibility(VISIBLE);
        } else {
            if (hide) {
                rlSurePlan.setVisibility(GONE);
            } else {
                rlSurePlan.setVisibility(VISIBLE);
            }
        }

        if (level >= LEVEL_7) {
            silFollow.lighten(times[6], R.color.service_light_color);
            silSureService.lightLine(R.color.service_light_color);
            rlFollow.setVisibility(VISIBLE);
        } else {
            if (hide) {
                rlFollow.setVisibility(GONE);
            } else {
                rlFollow.setVisibility(VISIBLE);
            }
        }

        // Uses == rather than >=, so only exactly LEVEL_8 lights the final stage; a larger level
        // still lights stages 1 to 7 and leaves this stage to the hide rule.
        if (level == LEVEL_8) {
            silSureService.lighten(times[7], R.color.service_light_color);
            rlSure.setVisibility(VISIBLE);
        } else {
            if (hide) {
                rlSure.setVisibility(GONE);
            } else {
                rlSure.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * 设置退款情况下点亮状态
     * @param level
     */
    public void lightenRefund(int level,String[] times) {
        silRefundCommit.setVisibility(VISIBLE);
        silRefundReview.setVisibility(VISIBLE);
        silRefundComplete.setVisibility(VISIBLE);
        if (level >= 1) {
            silRefundCommit.lighten(times[0], R.color.service_light_color);
            // The commit stage lights its own line as well as the next stage's, unlike the main
            // flow, where a stage's line is lit by the stage before it.
            silRefundCommit.lightLine(R.color.service_light_color);
            silRefundReview.lightLine(R.color.service_light_color);
        }
        if (level >= 2) {
            silRefundReview.lighten(times[1], R.color.service_light_color);
            silRefundComplete.lightLine(R.color.service_light_color);
        }
        if (level == 3) {
            silRefundReview.setFlowName(R.string.pay_refund_review_no_pass);
        }
        if (level == 4) {
            silRefundReview.setFlowName(R.string.pay_refund_review_pass);
        }
        if (level >= 5) {
            silRefundComplete.lighten(times[2], R.color.service_light_color);
        }
    }

    /**
     * 隐藏退款相关信息
     */
    public void hideRefund() {
        silRefundCommit.setVisibility(GONE);
        silRefundReview.setVisibility(GONE);
        silRefundComplete.setVisibility(GONE);
    }

    /**
     * 设置提供确定那行按钮是否可见
     * @param visibility
     */
    public void setSureVisibility(int visibility) {
        tvbPlanSure.setVisibility(visibility);
    }

    /**
     * 设置服务完成行按钮是否可见
     * @param visibility
     */
    public void setCompleteVisibility(int visibility) {
        tvbServiceComplete.setVisibility(visibility);
    }

    /**
     * 设置时间节点完成行按钮是否可见
     * @param visibility
     */
    public void setFollowVisibility(int visibility) {
        tvbFollow.setVisibility(visibility);
    }

    public void setButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mButtonClickListener = onButtonClickListener;
    }

    /**
     * Maps the tapped view's id to a BUTTON_* code; the listener is checked at click time, so
     * setting it after construction still takes effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_flow_tvb_plan_sure:
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_SURE);
                }
                break;
            case R.id.service_flow_tvb_follow:
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_FOLLOW);
                }
                break;
            case R.id.service_flow_tvb_service_complete:
                if (mButtonClickListener != null) {
                    mButtonClickListener.onClick(BUTTON_COMPLETE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Relabels the pay-complete stage, stage 3, with a string resource id.
     */
    public void setPayText(@StringRes int resId) {
        silPayComplete.setFlowName(resId);
    }



    /**
     * Receives one of BUTTON_SURE, BUTTON_FOLLOW or BUTTON_COMPLETE.
     */
    public interface OnButtonClickListener {
        void onClick(int button);
    }
}
