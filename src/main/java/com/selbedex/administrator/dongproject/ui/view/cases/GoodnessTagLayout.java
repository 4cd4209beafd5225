/*
 * Shows one specialty tag as an icon above or beside a text label, centred in this layout. The
 * constructor inflates the inner layout once, and the caller then supplies the text and icon
 * address through fillContent.
 */
package com.selbedex.administrator.dongproject.ui.view.cases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

/**
 * 擅长项目内容Layout<br>
 * 图标及文字描述
 *
 */
public class GoodnessTagLayout extends RelativeLayout {

    private ImageView mIvIcon;

    private TextView mTvTag;

    public GoodnessTagLayout(Context context) {
        this(context, null);
    }

    public GoodnessTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodnessTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The view is inflated with no parent, so XML root layout params are dropped; they are set
        // by hand below so the content wraps its size and stays centred.
        View contentView = View.inflate(getContext(), R.layout.layout_goodness_tag, null);
        mIvIcon = (ImageView) contentView.findViewById(R.id.goodness_tag_iv_icon);
        mTvTag = (TextView) contentView.findViewById(R.id.goodness_tag_tv_tag);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.setLayoutParams(layoutParams);
        addView(contentView);
    }

    /**
     * A null or empty argument leaves that view unchanged rather than clearing it, so earlier
     * content stays when this is called again. The icon is loaded through ImageManager at a
     * requested size of 40 by 40.
     */
    public void fillContent(String tag, String iconUrl) {
        if (tag != null && tag.length() > 0 && mTvTag != null) {
            mTvTag.setText(tag);
        }
        if (iconUrl != null && iconUrl.length() > 0 && mIvIcon != null) {
            new ImageManager(getContext()).loadUrlImage(iconUrl, mIvIcon, 40, 40);
        }
    }
}
