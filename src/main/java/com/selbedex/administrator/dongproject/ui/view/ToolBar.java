/*
 * A Toolbar subclass that adds its own row of left button, title, right button and right text,
 * filled from styled attributes read in the constructor. The constructor makes a part visible only
 * when its attribute is supplied, and the text setters make their part visible too. Taps on the
 * three clickable parts go through one onClick, which forwards each to its own no-argument
 * listener so callers never handle the View. All setters write straight to the child views, so
 * they need the constructor to have finished.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class ToolBar extends Toolbar implements View.OnClickListener {

    private ImageButton ibtnLeft, ibtnRight;
    private TextView tvTitle;
    private TextView tvRight;

    /**
     * One callback per clickable part; any may be null, and then the tap is ignored.
     */
    private OnClickListener leftBtnClickListener;
    private OnClickListener rightBtnClickListener;
    private OnClickListener rightTextClickListener;

    private int alpha = 255;

    private Drawable leftButtonDrawable;
    private Drawable rightButtonDrawable;
    private String titleText;
    private String rightText;

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean showLine = true;

    public ToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The raw indexes must match positions in R.styleable.ToolBar: 0 and 2 are read as the
        // icons, 1 and 3 as the texts, and 4 as showLine, which defaults to true.
        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.ToolBar, defStyleAttr, 0);

        // 获取左右按钮图标
        leftButtonDrawable = tintTypedArray.getDrawable(0);
        rightButtonDrawable = tintTypedArray.getDrawable(2);

        titleText = tintTypedArray.getString(1);
        rightText = tintTypedArray.getString(3);
        showLine = tintTypedArray.getBoolean(4, true);

        // 因为这种方式获取的值是缓存起来的, 因此我们在使用之后需要调用recycle()方法将其消耗
        tintTypedArray.recycle();
        // initView must run first, because initListener attaches to the views it finds.
        initView();
        initListener();
    }

    private void initView() {
        // Inflated without a parent, then attached with addView as a child of the Toolbar.
        View contentView = View.inflate(getContext(), R.layout.layout_toolbar, null);
        ibtnLeft = (ImageButton) contentView.findViewById(R.id.toolbar_ibtn_left);
        ibtnRight = (ImageButton) contentView.findViewById(R.id.toolbar_ibtn_right);
        tvTitle = (TextView) contentView.findViewById(R.id.toolbar_tv_title);
        tvRight = (TextView) contentView.findViewById(R.id.toolbar_tvb_right);

        addView(contentView);

        // A missing attribute yields null here, so that part keeps the visibility set in the
        // layout.
        if (leftButtonDrawable != null) {
            ibtnLeft.setImageDrawable(leftButtonDrawable);
            ibtnLeft.setVisibility(VISIBLE);
        }

        if (rightButtonDrawable != null) {
            ibtnRight.setImageDrawable(rightButtonDrawable);
            ibtnRight.setVisibility(VISIBLE);
        }

        if (titleText != null) {
            tvTitle.setText(titleText);
            tvTitle.setVisibility(VISIBLE);
        }

        if (rightText != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
    }

    private void initListener() {
        ibtnLeft.setOnClickListener(this);
        ibtnRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id to the matching optional callback.
        switch (v.getId()) {
            case R.id.toolbar_ibtn_left:
                if (leftBtnClickListener != null)
                    leftBtnClickListener.onClick();
                break;
            case R.id.toolbar_ibtn_right:
                if (rightBtnClickListener != null)
                    rightBtnClickListener.onClick();
                break;
            case R.id.toolbar_tvb_right:
                if (rightTextClickListener != null){
                    rightTextClickListener.onClick();
                }
                break;
            default:
                break;
        }
    }

    public void setLeftButtonClickListener(OnClickListener onClickListener) {
        leftBtnClickListener = onClickListener;
    }

    public void setRightButtonClickListener(OnClickListener onClickListener){
        rightBtnClickListener = onClickListener;
    }

    public void setRightTextClickListener(OnClickListener onClickListener){
        rightTextClickListener = onClickListener;
    }

    /**
     * An overload taking int, not an override of View.setAlpha(float). It clamps to the 0..255
     * range a Drawable accepts (e.g. 300 becomes 255, -5 becomes 0), changes only the background
     * drawable and expects a background to be set.
     */
    public void setAlpha(int alpha) {
        if (alpha < 0)
            ToolBar.this.getBackground().setAlpha(0);
        else if (alpha > 255)
            ToolBar.this.getBackground().setAlpha(255);
        else
            ToolBar.this.getBackground().setAlpha(alpha);
    }

    /**
     * Shows the new icon but leaves the button's visibility unchanged, unlike the text setters.
     */
    public void setLeftButtonDrawableRes(@DrawableRes int resId){
        leftButtonDrawable = ContextCompat.getDrawable(getContext(),resId);
        if (leftButtonDrawable != null){
            ibtnLeft.setImageDrawable(leftButtonDrawable);
        }
    }

    public void setRightButtonDrawableRes(@DrawableRes int resId){
        rightButtonDrawable = ContextCompat.getDrawable(getContext(),resId);
        if (rightButtonDrawable != null){
            ibtnRight.setImageDrawable(rightButtonDrawable);
        }
    }

    /**
     * Text setters also force their view visible, so calling one on a part with no attribute
     * reveals it.
     */
    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
        tvTitle.setVisibility(VISIBLE);
    }

    /**
     * Redirects Toolbar's title colour to the custom title view and also makes that view visible.
     */
    @Override
    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
        tvTitle.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color){
        tvRight.setTextColor(color);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightText(String text){
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    /**
     * Declared here, this nested type shadows View.OnClickListener inside the class, which is why
     * the implements clause names View.OnClickListener in full.
     */
    public interface OnClickListener {
        void onClick();
    }
}
