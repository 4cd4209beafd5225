/*
 * Shows the refund notice page, logs page start and end to analytics on resume and pause, and lets
 * the user ask to call customer service. Tapping the contact button opens a confirmation dialog
 * whose listener closes it and places the call only for button 2.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.SystemNavigatManager;
import com.selbedex.administrator.dongproject.ui.fragment.TooltipFragmentDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 退款须知
 */
public class RefundNoticeActivity extends BaseActivity {


    @Bind(R.id.refund_notice_toolbar)
    CToolBar refundNoticeToolbar;
    /**
     * Kept in a field so CallSelectListener can dismiss the dialog it was passed to.
     */
    TooltipFragmentDialog tooltipFragmentDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // logged as one page view.
        MobclickAgent.onPageStart("RefundNoticeActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RefundNoticeActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_refund_notice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        refundNoticeToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


    @OnClick(R.id.refund_notice_btn_contact)
    public void onContactClick() {
        tooltipFragmentDialog = TooltipFragmentDialog.newInstance(
                R.string.btn_sure, R.string.btn_cancel,
                getString(R.string.pay_call_advice), new CallSelectListener(), true);
        tooltipFragmentDialog.show(getSupportFragmentManager(), "fragment_tooltip");
    }

    /**
     * 确认后拨打客服电话
     */
    class CallSelectListener implements TooltipFragmentDialog.OnDialogButtonOnClick {
        @Override
        public void onClick(int selectButton) {
            // The dialog is dismissed for every button before the choice is checked; any value
            // other than 2 just closes it.
            tooltipFragmentDialog.dismiss();
            switch (selectButton) {
                case 2:
                    SystemNavigatManager.gotoCall(context, "01234567890");
                    break;
            }
        }
    }
}
