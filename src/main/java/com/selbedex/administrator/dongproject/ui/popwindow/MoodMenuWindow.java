/*
 * A PopupWindow offering share, collect and report entries. The constructor inflates the menu
 * layout and wires each row to a click handler. It then sizes the window to 110dp wide and as tall
 * as its content. A row click first dismisses the popup. Then, if a listener was given through
 * setServerClickListener, it passes that row's MENU_ constant to the listener. The collect row's
 * label can be replaced later with setCollectText.
 */
package com.selbedex.administrator.dongproject.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

/**
 * ------------------------------
 * Describe：心情更多菜单的PopupWindow
 * ------------------------------
 */
public class MoodMenuWindow extends PopupWindow {
    /**
     * Ids passed to OnClickListener.onClick, one per menu row; callers switch on these values.
     */
    public final static int MENU_SHARE = 1;
    public final static int MENU_COLLECT = 2;
    public final static int MENU_REPORT = 3;
    private RelativeLayout rlShare;
    private RelativeLayout rlCollect;
    private RelativeLayout rlReport;
    private TextView tvCollect;
    private OnClickListener onClickListener;

    public MoodMenuWindow(Context context) {
        initView(context);
        initListener();
        // 110dp is converted to pixels for the screen density, so the menu keeps the same physical
        // width on every device.
        setWidth(DensityUtil.dip2px(context, 110));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup close it. On
        // older Android versions PopupWindow only does this when a background drawable is set, so
        // a transparent one is supplied.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    }

    private void initView(Context context) {
        // Inflated with a null root, so only the width and height set on the window govern its
        // size, not the layout root's params.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_mood_menu, null);
        rlShare = (RelativeLayout) view.findViewById(R.id.pmm_rl_share);
        rlCollect = (RelativeLayout) view.findViewById(R.id.pmm_rl_collect);
        rlReport = (RelativeLayout) view.findViewById(R.id.pmm_rl_report);
        tvCollect = (TextView) view.findViewById(R.id.pmm_tv_collect);
        setContentView(view);
    }

    private void initListener() {
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback closes the popup even when no listener has been
                // set.
                dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(MENU_SHARE);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(MENU_COLLECT);
            }
        });

        rlReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(MENU_REPORT);
            }
        });
    }

    /**
     * Only swaps the collect row's text; tvCollect is resolved in initView, which the constructor
     * runs first.
     */
    public void setCollectText(@StringRes int resId) {
        tvCollect.setText(resId);
    }

    public void setServerClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * menuID 分别为MENU_SHARE、MENU_COLLECT、MENU_REPORT
         */
        void onClick(int menuID);
    }
}
