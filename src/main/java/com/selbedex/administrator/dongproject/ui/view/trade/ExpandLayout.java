/*
 * A collapsible panel with a title row, an expand button, a content area and an optional footer.
 * Five styled attributes, read by index, set the title, the footer key, whether the footer shows,
 * whether a "more" link shows, and whether the panel starts expanded. isExpanded starts from
 * defaultExpand. Each button tap then calls expand or collapse, which flips the state, rotates the
 * button and shows or hides the content. The divider ivLine is visible only when the footer is
 * enabled and the panel is expanded. Content is supplied with setContentView.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

/**
 * 可展开收拢的布局<br>
 * 分为标题头、展开布局、页脚<br>
 * <p>
 * 最简单使用{@link #setContentView(View)}设置展开的布局，即可使用
 * </p>
 *
 */
public class ExpandLayout extends FrameLayout {

    private TextView tvTitle;

    private ImageButton ibExpand;

    private LinearLayout llContent;

    private LinearLayout rlFoot;

    private ImageView ivLine;

    private TextView tvFootKey;

    private TextView tvFootValue;

    private View vMoreLine;

    private TextView tvMoreWord;

    private String titleText;

    /**
     * 页脚key文字内容
     */
    private String footKeyText;

    /**
     * 显示页脚
     */
    private boolean showFoot;

    /**
     * 默认展开
     */
    private boolean defaultExpand;

    /**
     * 当前收缩状态
     */
    private boolean isExpanded;

    /**
     * Set only from the XML attribute. showTitleMore makes the same views visible from code
     * without changing this flag.
     */
    private boolean showMore;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.ExpandLayout, defStyleAttr, 0);

        // Indices 0 to 4 depend on the attribute order in the ExpandLayout styleable, so
        // reordering those attributes changes what is read here. The boolean attributes default to
        // false.
        titleText = tintTypedArray.getString(0);
        footKeyText = tintTypedArray.getString(1);
        showFoot = tintTypedArray.getBoolean(2, false);
        showMore = tintTypedArray.getBoolean(3, false);
        defaultExpand = tintTypedArray.getBoolean(4, false);

        tintTypedArray.recycle();

        // The click handler reads this state, so it must match the initial visibility that
        // initView sets from the same flag.
        isExpanded = defaultExpand;

        initView();
        setListener();
    }

    private void initView() {
        // Every view field is looked up here, so any public setter used before the constructor
        // finishes would meet null fields.
        View contentView = View.inflate(getContext(), R.layout.layout_expand, null);
        tvTitle = (TextView) contentView.findViewById(R.id.expand_tv_title);
        ibExpand = (ImageButton) contentView.findViewById(R.id.expand_ib_expand);
        llContent = (LinearLayout) contentView.findViewById(R.id.expand_ll_content);
        rlFoot = (LinearLayout) contentView.findViewById(R.id.expand_rl_foot);

        //页脚布局
        tvFootKey = (TextView) contentView.findViewById(R.id.expand_tv_foot_key);
        tvFootValue = (TextView) contentView.findViewById(R.id.expand_tv_foot_value);

        vMoreLine = contentView.findViewById(R.id.expand_v_more_line);
        tvMoreWord = (TextView) contentView.findViewById(R.id.expand_tv_more_word);

        ivLine = (ImageView) contentView.findViewById(R.id.expand_iv_line);

        addView(contentView);

        if (titleText != null) {
            tvTitle.setText(titleText);
        }

        if (footKeyText != null) {
            tvFootKey.setText(footKeyText);
        }

        if (showMore) {
            vMoreLine.setVisibility(VISIBLE);
            tvMoreWord.setVisibility(VISIBLE);
        }

        //初始化页脚可见状态
        if (showFoot) {
            showFoot();
        } else {
            hidenFoot();
            // With the footer off, the divider stays hidden whatever the expand state is.
            ivLine.setVisibility(GONE);
        }

        //初始化展开状态
        if (defaultExpand) {
            // The starting icon depends on defaultExpand. Rotation 0 therefore always shows this
            // drawable, and expand and collapse flip their rotation direction to match.
            ibExpand.setImageResource(R.drawable.ic_collapse);
            llContent.setVisibility(VISIBLE);

            if (showFoot) {
                ivLine.setVisibility(VISIBLE);
            }

        } else {
            ibExpand.setImageResource(R.drawable.icon_expand);
            llContent.setVisibility(GONE);
        }
    }

    private void setListener() {
        ibExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded) {
                    //当前为展开状态，收起
                    collapse();

                } else {
                    expand();
                }
            }
        });
    }

    /**
     * Without defaultExpand the icon starts as icon_expand at 0 degrees and turns to 180 when
     * opened. With defaultExpand it starts as ic_collapse at 0 and returns from 180 to 0 on
     * expand. Either way the arrow points the same way for the same state.
     */
    private void expand() {
        isExpanded = true;
        ibExpand.clearAnimation();
        float start = 0f;
        float end = 180f;
        // The animation always starts from the fixed start angle rather than the current one, so a
        // tap mid-animation makes the icon jump to that angle before turning.
        if (defaultExpand) {
            start = 180f;
            end = 0f;
        }
        ObjectAnimator.ofFloat(ibExpand, "rotation", start, end)
                .setDuration(500)
                .start();

        if (showFoot) {
            ivLine.setVisibility(VISIBLE);
        }

        llContent.setVisibility(VISIBLE);
    }

    /**
     * The rotation mirrors expand: 180 to 0 normally and 0 to 180 when the panel started expanded,
     * so each collapse undoes the last expand.
     */
    private void collapse() {
        isExpanded = false;
        ibExpand.clearAnimation();
        float start = 180f;
        float end = 0f;
        if (defaultExpand) {
            start = 0f;
            end = 180f;
        }
        ObjectAnimator.ofFloat(ibExpand, "rotation", start, end)
                .setDuration(500)
                .start();

        if (showFoot) {
            ivLine.setVisibility(GONE);
        }

        llContent.setVisibility(GONE);
    }

    /**
     * This changes only the footer's visibility. showFoot, the flag, keeps its value, so expand
     * and collapse still toggle the divider.
     */
    public void hidenFoot() {
        rlFoot.setVisibility(GONE);
    }

    public void showFoot() {
        rlFoot.setVisibility(VISIBLE);
    }

    public void setFootValueText(String valueText) {
        tvFootValue.setText(valueText);
    }

    public void showTitleMore() {
        vMoreLine.setVisibility(VISIBLE);
        tvMoreWord.setVisibility(VISIBLE);
    }

    public void setMoreClickListener(OnClickListener onClickListener) {
        tvMoreWord.setOnClickListener(onClickListener);
    }

    /**
     * Any earlier content is removed first, so the panel holds a single content view that fills
     * its width. The content's own layout params are replaced.
     */
    public void setContentView(View content) {
        llContent.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(layoutParams);
        llContent.addView(content);
    }
}
