/*
 * Whether the toggle is needed is decided in onMeasure, not in setText, because the line count is
 * only known once the text is laid out at the given width. setText and onClick change only
 * mCollapsed, the line cap and mRelayout, then request a layout. onMeasure then measures the full
 * text once. If the text runs past four lines, onMeasure caps it, shows the toggle and measures
 * again.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

/**
 * Description text that shows at most {@link #MAX_COLLAPSED_LINES} lines with a "展开" toggle
 * under it; the toggle switches between the full text ("收起") and the short one. The toggle is
 * shown only when the text needs more lines than that.
 * <p>
 * Its two children may come from the layout (TextView {@code expandable_text} for the text and
 * TextView {@code expandable_tvb_exp_coll} for the toggle); missing ones are created here.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;
    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView mTv;
    private TextView mToggle;
    /**
     * Collapsed until the user taps the toggle; a new text starts collapsed again.
     */
    private boolean mCollapsed = true;
    /**
     * Set when the text or the state changed, so the next measure works out the toggle again.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * After mTv is set, later calls return at once, so calling this from both onFinishInflate and
     * setText never adds the children twice.
     */
    private void findViews() {
        if (mTv != null) {
            return;
        }
        mTv = (TextView) findViewById(R.id.expandable_text);
        if (mTv == null) {
            mTv = new TextView(getContext());
            mTv.setId(R.id.expandable_text);
            mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTv.setTextColor(Color.rgb(102, 102, 102));
            // Index 0 keeps the text above any toggle the layout already holds.
            addView(mTv, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mToggle = (TextView) findViewById(R.id.expandable_tvb_exp_coll);
        if (mToggle == null) {
            mToggle = new TextView(getContext());
            mToggle.setId(R.id.expandable_tvb_exp_coll);
            mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mToggle.setTextColor(Color.rgb(252, 87, 119));
            mToggle.setGravity(Gravity.END);
            addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Whatever the layout set, the toggle starts hidden and labelled for expanding, and this
        // view handles its taps.
        mToggle.setText(TEXT_EXPAND);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
    }

    /**
     * Shows the text collapsed; a null text shows nothing.
     */
    public void setText(CharSequence text) {
        findViews();
        // A long new text is cut to four lines even if the previous text was left expanded.
        mCollapsed = true;
        mRelayout = true;
        mTv.setText(text);
        setVisibility(VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return mTv == null ? "" : mTv.getText();
    }

    @Override
    public void onClick(View v) {
        if (mToggle.getVisibility() != VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        mToggle.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        // mRelayout stays false, so the next measure is the plain one with only the cap changed,
        // e.g. a 9-line text goes from 4 shown lines to all 9.
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE the flag is kept, so the check still runs once setText makes it
        // visible.
        if (!mRelayout || mTv == null || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // First measure the whole text to learn its line count.
        mToggle.setVisibility(GONE);
        // The cap is cleared and the toggle hidden so the line count reflects the whole text. On
        // the early return below, a 3-line text stays uncapped with no toggle.
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: 6 lines while collapsed gives a cap of 4 with the expand label; while expanded
        // all 6 lines stay with the collapse label.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // Too long: cut it down while collapsed and offer the toggle.
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggle.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        mToggle.setVisibility(VISIBLE);
        // Measured again because the cap and the now visible toggle change the height needed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
