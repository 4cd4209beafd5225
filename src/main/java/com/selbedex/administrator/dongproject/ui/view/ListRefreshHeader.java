/*
 * Builds one centred row, a spinner then a title, in code. Afterwards it only changes the title
 * text and the spinner's visibility from PtrUIHandler callbacks. Each callback sets both views
 * outright, so what was shown before never matters; the one exception is onUIPositionChange, which
 * touches only the title.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrUIHandler;
import com.pelbevio.refresh.indicator.PtrIndicator;

/**
 * Pull-to-refresh header for the lists: a status line ("下拉刷新" / "释放立即刷新" / "正在刷新..." /
 * "刷新完成") with a spinner while refreshing. The frame layout drives it through PtrUIHandler.
 */
public class ListRefreshHeader extends FrameLayout implements PtrUIHandler {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_COMPLETE = "刷新完成";

    private static final int HEIGHT_DP = 60;

    private TextView mTitle;
    private ProgressBar mProgress;

    public ListRefreshHeader(Context context) {
        this(context, null);
    }

    public ListRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER);

        // Sizes are dp times density, truncated, e.g. at density 1.5 the spinner is 30 px with a
        // 12 px gap and the row is 90 px tall.
        int spinnerSize = (int) (20 * density);
        mProgress = new ProgressBar(getContext());
        mProgress.setIndeterminate(true);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(spinnerSize, spinnerSize);
        progressLp.rightMargin = (int) (8 * density);
        line.addView(mProgress, progressLp);

        mTitle = new TextView(getContext());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(Color.rgb(153, 153, 153));
        line.addView(mTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The row fills the header's width at a fixed height and is centred in it.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (HEIGHT_DP * density), Gravity.CENTER));
        resetView();
    }

    /**
     * Also called from the constructor, so a new header shows the pull text with no spinner before
     * any callback.
     */
    private void resetView() {
        mProgress.setVisibility(GONE);
        mTitle.setText(TEXT_PULL);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // A new pull starts from the pull text even when the last refresh left the completed text
        // showing.
        mProgress.setVisibility(GONE);
        mTitle.setText(TEXT_PULL);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The spinner is visible only between this callback and onUIRefreshComplete.
        mProgress.setVisibility(VISIBLE);
        mTitle.setText(TEXT_REFRESHING);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mProgress.setVisibility(GONE);
        // The completed text stays until a reset or prepare callback replaces it.
        mTitle.setText(TEXT_COMPLETE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only while the finger is down does the distance decide between "pull" and "release".
        if (!isUnderTouch) {
            return;
        }
        // Example: with an offset to refresh of 120 px, a finger at 150 px shows the release text
        // and moving back to 100 px shows the pull text. Once the finger is up, the refreshing and
        // completed texts are left alone.
        if (ptrIndicator.getCurrentPosY() >= ptrIndicator.getOffsetToRefresh()) {
            mTitle.setText(TEXT_RELEASE);
        } else {
            mTitle.setText(TEXT_PULL);
        }
    }
}
