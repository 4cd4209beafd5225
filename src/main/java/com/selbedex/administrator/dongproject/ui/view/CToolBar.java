/*
 * A Toolbar subclass that lays a custom child layout over itself and exposes left, right, title,
 * share and collect controls. The three-argument constructor reads eight styled attributes by
 * index. It then inflates the child layout and makes visible only those controls whose attribute
 * was supplied. Last, it registers itself as the click and checked-change listener for them.
 * onClick routes each click by view id to whichever optional callback the owner registered through
 * the setters; a null callback makes that click do nothing.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

public class CToolBar extends Toolbar implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View childView;
    /**
     * Values read from XML attributes; null means the attribute was not given, and initView then
     * leaves the matching control's visibility as the layout defines it.
     */
    private Drawable leftButtonIcon;
    private Drawable rightButtonIcon;
    private String title;
    private String rightText;
    private Drawable collectBackground;
    private Drawable shareButtonIcon;
    private String leftText;
    private Drawable leftTextDrawable;
    /**
     * Views found in the inflated child layout; they stay null until initView runs.
     */
    TextView toolbarTvTitle;
    ImageButton toolbarIbLeft;
    ImageButton toolbarIbRight;
    TextView toolbarTvLeft;
    TextView toolbarTvRight;
    CheckBox toolbarCbCollect;
    ImageButton toolbarIbShare;
    /**
     * Optional callbacks, each null until its setter is called; every dispatch checks for null
     * first.
     */
    private OnLeftButtonClickListener leftButtonClickListener;
    private OnRightButtonClickListeners rightButtonClickListeners;
    private OnRightButtonClickListener rightButtonClickListener;
    private OnButtonClickListener leftTextClickListener;
    private OnRightTextClickListener rightTextClickListener;
    private CompoundButton.OnCheckedChangeListener collectCheckedChangeListner;
    private OnButtonClickListener shareClickListener;

    public CToolBar(Context context) {
        this(context, null, 0);
    }


    public CToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with defStyleAttr 0.
     */
    public CToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in R.styleable.CToolBar, so indices 0 to 7 must follow
        // the order declared for that styleable. Index 2 feeds the right text and index 3 the
        // title.
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.CToolBar, defStyleAttr, 0);
        leftButtonIcon = array.getDrawable(0);
        rightButtonIcon = array.getDrawable(1);
        title = array.getString(3);
        rightText = array.getString(2);
        collectBackground = array.getDrawable(4);
        shareButtonIcon = array.getDrawable(5);
        leftText = array.getString(6);
        leftTextDrawable = array.getDrawable(7);
        // The typed array must be recycled after use, so every needed value is read out into
        // fields before this call.
        array.recycle();
        // initView must run before setListener, which uses the views initView looks up.
        initView();
        setListener();
    }

    private void initView() {
        // Inflated without a parent and then added as a child of the Toolbar itself.
        childView = View.inflate(getContext(), R.layout.toolbar, null);
        toolbarIbLeft = (ImageButton) childView.findViewById(R.id.toolbar_ib_left);
        toolbarIbRight = (ImageButton) childView.findViewById(R.id.toolbar_ib_right);
        toolbarTvTitle = (TextView) childView.findViewById(R.id.toolbar_tv_title);
        toolbarTvRight = (TextView) childView.findViewById(R.id.toolbar_tv_right);
        toolbarCbCollect = (CheckBox) childView.findViewById(R.id.toolbar_cb_collect);
        toolbarIbShare = (ImageButton) childView.findViewById(R.id.toolbar_ib_share);
        toolbarTvLeft = (TextView) childView.findViewById(R.id.toolbar_tv_left);
        addView(childView);
        if (title != null) {
            toolbarTvTitle.setText(title);
            toolbarTvTitle.setVisibility(VISIBLE);
        }
        if (leftButtonIcon != null) {
            toolbarIbLeft.setImageDrawable(leftButtonIcon);
            toolbarIbLeft.setVisibility(VISIBLE);
        }
        if (rightButtonIcon != null) {
            toolbarIbRight.setImageDrawable(rightButtonIcon);
            toolbarIbRight.setVisibility(VISIBLE);
        }
        if (rightText != null) {
            toolbarTvRight.setText(rightText);
            toolbarTvRight.setVisibility(VISIBLE);
        }
        if (collectBackground != null) {
            toolbarCbCollect.setBackgroundDrawable(collectBackground);
            toolbarCbCollect.setVisibility(VISIBLE);
        }
        if (shareButtonIcon != null) {
            toolbarIbShare.setImageDrawable(shareButtonIcon);
            toolbarIbShare.setVisibility(VISIBLE);
        }
        if (leftText != null) {
            toolbarTvLeft.setText(leftText);
            toolbarTvLeft.setVisibility(VISIBLE);
            // Only applied when leftText is also set. setCompoundDrawables needs explicit bounds
            // to draw, so they are set from the drawable's minimum size. The drawable is placed to
            // the right of the text with 4dp padding.
            if (leftTextDrawable != null) {
                leftTextDrawable.setBounds(0, 0, leftTextDrawable.getMinimumWidth(), leftTextDrawable.getMinimumHeight());
                toolbarTvLeft.setCompoundDrawables(null, null, leftTextDrawable, null);
                toolbarTvLeft.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 4));
            }
        }
    }

    private void setListener() {
        toolbarIbLeft.setOnClickListener(this);
        toolbarIbRight.setOnClickListener(this);
        toolbarTvRight.setOnClickListener(this);
        toolbarTvLeft.setOnClickListener(this);
        toolbarIbShare.setOnClickListener(this);
        // The collect CheckBox uses a checked-change listener rather than a click listener, so it
        // also reports state changes made in code through setChecked.
        toolbarCbCollect.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_ib_left:
                if (leftButtonClickListener != null) {
                    leftButtonClickListener.onClick();
                }
                break;
            case R.id.toolbar_tv_left:
                if (leftTextClickListener != null) {
                    leftTextClickListener.onClick();
                }
                break;
            // The right image button serves both callback styles: the no-argument one runs first,
            // then the one given the clicked view; either, both or neither may be set.
            case R.id.toolbar_ib_right:
                if (rightButtonClickListener != null)
                    rightButtonClickListener.onClick();
                if (rightButtonClickListeners != null)
                    rightButtonClickListeners.onClick(v);
                break;
            case R.id.toolbar_tv_right:
                if (rightTextClickListener != null) {
                    rightTextClickListener.onClick();
                }
                break;
            case R.id.toolbar_ib_share:
                if (shareClickListener != null) {
                    shareClickListener.onClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (collectCheckedChangeListner != null) {
            collectCheckedChangeListner.onCheckedChanged(buttonView, isChecked);
        }
    }

    /**
     * Overrides Toolbar's built-in title so the text goes into the custom title TextView, which is
     * forced visible.
     */
    @Override
    public void setTitle(@StringRes int resId) {
        toolbarTvTitle.setVisibility(VISIBLE);
        toolbarTvTitle.setText(resId);
    }

    /**
     * Despite the parameter name, this overload takes the title text itself.
     */
    public void setTitle(String resId) {
        toolbarTvTitle.setVisibility(VISIBLE);
        toolbarTvTitle.setText(resId);
    }

    /**
     * Changes only the text, not the visibility, so the left text shows only if the leftText
     * attribute made it visible or the layout already does.
     */
    public void setLeftText(CharSequence leftText) {
        if (toolbarTvLeft != null) {
            toolbarTvLeft.setText(leftText);
        }
    }

    public void setLeftText(@StringRes int resId) {
        if (toolbarTvLeft != null) {
            toolbarTvLeft.setText(resId);
        }
    }

    public void showRightButton() {
        if (toolbarIbRight != null) {
            toolbarIbRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike showRightButton, this also replaces the image; it relies on initView having found the
     * view.
     */
    public void setRightIv(@DrawableRes int res) {
        toolbarIbRight.setImageResource(res);
        toolbarIbRight.setVisibility(VISIBLE);
    }

    public void hideRightButton() {
        if (toolbarIbRight != null) {
            toolbarIbRight.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setRightTextVisibility(int visibility) {
        if (toolbarTvRight != null) {
            toolbarTvRight.setVisibility(visibility);
        }
    }

    /**
     * Replaces the toolbar's own listener on the right text. After this, onClick no longer
     * receives that view, and any OnRightTextClickListener stops being called.
     */
    public void setRightOnClickListener(@Nullable View.OnClickListener l) {
        if (toolbarTvRight != null) {
            toolbarTvRight.setOnClickListener(l);
        }
    }

    /**
     * Each setter replaces any earlier callback of its kind; passing null turns that callback off.
     */
    public void setOnLeftButtonClickListener(OnLeftButtonClickListener leftButtonClickListener) {
        this.leftButtonClickListener = leftButtonClickListener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener rightButtonClickListener) {
        this.rightButtonClickListener = rightButtonClickListener;
    }

    /**
     * Stores the variant that receives the clicked view; when both right-button callbacks are set,
     * it runs after the no-argument one.
     */
    public void setOnRightButtonClickListeners(OnRightButtonClickListeners rightButtonClickListener) {
        this.rightButtonClickListeners = rightButtonClickListener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
    }

    public void setOnLeftTextClickListener(OnButtonClickListener onButtonClickListener) {
        this.leftTextClickListener = onButtonClickListener;
    }

    public void setShareClickListener(OnButtonClickListener onButtonClickListener) {
        this.shareClickListener = onButtonClickListener;
    }

    /**
     * The listener receives the CheckBox and its new state, forwarded unchanged from
     * onCheckedChanged.
     */
    public void setCollectCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.collectCheckedChangeListner = listener;
    }

    /**
     * No-argument click callbacks; OnRightButtonClickListeners differs only in receiving the
     * clicked view.
     */
    public interface OnLeftButtonClickListener {
        void onClick();
    }

    public interface OnRightButtonClickListeners {
        void onClick(View view);
    }

    public interface OnRightButtonClickListener {
        void onClick();
    }

    public interface OnRightTextClickListener {
        void onClick();
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
