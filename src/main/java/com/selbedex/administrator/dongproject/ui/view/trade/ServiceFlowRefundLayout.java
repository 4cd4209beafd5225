/*
 * Draws a seven-stage progress view for an order that moved into refund: four order stages
 * followed by refund submit, review and complete. lighten is the only entry point. It lights each
 * reached stage with its time text and the connector line of the next stage, and never hides
 * anything.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.selbedex.administrator.dongproject.R;

public class ServiceFlowRefundLayout extends FrameLayout{

    /**
     * Level n lights stages 1 through n, and stage k reads its text from times[k-1].
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;

    private ServiceFlowItemLayout silCommit;
    private ServiceFlowItemLayout silSureOrder;
    private ServiceFlowItemLayout silPay;
    private ServiceFlowItemLayout silService;
    private ServiceFlowItemLayout silSubmit;
    private ServiceFlowItemLayout silReview;
    private ServiceFlowItemLayout silComplete;

    public ServiceFlowRefundLayout(Context context) {
        this(context, null);
    }

    public ServiceFlowRefundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceFlowRefundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_service_flow_refund, null);
        silCommit = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_sil_submit);
        silSureOrder = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_sil_sure_order);
        silPay = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_sil_pay_complete);
        silService = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_sil_service_platform);
        silSubmit = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_refund_sil_submit);
        silReview = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_refund_sil_review);
        silComplete = (ServiceFlowItemLayout) contentView.findViewById(R.id.sfr_refund_sil_complete);
        addView(contentView);
    }

    /**
     * times needs at least level entries. Example: level 5 lights stages 1 to 5, the lines of
     * stages 2 to 6, and reads times[0] to times[4]. Stages above level keep whatever state they
     * already had. The final stage uses ==, so a level above 7 lights stages 1 to 6 but not stage
     * 7.
     */
    public void lighten(int level, String[] times) {
        if (level >= LEVEL_1) {
            silCommit.lighten(times[0], R.color.service_light_color);
            silSureOrder.lightLine(R.color.service_light_color);
        }
        if (level >= LEVEL_2) {
            silSureOrder.lighten(times[1], R.color.service_light_color);
            silPay.lightLine(R.color.service_light_color);
        }
        if (level >= LEVEL_3) {
            silPay.lighten(times[2],R.color.service_light_color);
            silService.lightLine(R.color.service_light_color);
        }
        if (level >= LEVEL_4) {
            silService.lighten(times[3],R.color.service_light_color);
            silSubmit.lightLine(R.color.service_light_color);
        }
        if (level >= LEVEL_5) {
            silSubmit.lighten(times[4], R.color.service_light_color);
            silReview.lightLine(R.color.service_light_color);
        }
        if (level >= LEVEL_6) {
            silReview.lighten(times[5], R.color.service_light_color);
            silComplete.lightLine(R.color.service_light_color);
        }
        if (level == LEVEL_7) {
            silComplete.lighten(times[6], R.color.service_light_color);
        }
    }
}
