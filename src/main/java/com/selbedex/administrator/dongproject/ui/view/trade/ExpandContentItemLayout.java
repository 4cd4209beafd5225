/*
 * Shows one key-value row, with the key text and the value text in separate views. The key can
 * come from the XML attribute at index 0 of the ExpandContentItemLayout styleable, or be set later
 * as a string or a string resource. The value is always set from code, and can be a
 * SpannableString when it needs styled text.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.TintTypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

/**
 * 展开内容的Item布局
 *
 */
public class ExpandContentItemLayout extends RelativeLayout {

    private TextView tvKey;

    private TextView tvValue;

    private String keyText;

    public ExpandContentItemLayout(Context context) {
        this(context, null);
    }

    public ExpandContentItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandContentItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 depends on the attribute order in the ExpandContentItemLayout styleable. The
        // array is recycled before initView, so the key is copied into keyText first.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.ExpandContentItemLayout, defStyleAttr, 0);
        keyText = typedArray.getString(0);

        typedArray.recycle();
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_expand_content_item, null);

        tvKey = (TextView) contentView.findViewById(R.id.expand_content_item_key);
        tvValue = (TextView) contentView.findViewById(R.id.expand_content_item_value);

        addView(contentView);

        // setKey needs tvKey, so the XML key can only be applied once the layout has been
        // inflated. With no attribute the key view keeps its layout default.
        if (keyText != null) {
            setKey(keyText);
        }
    }

    public void setKey(@StringRes int key) {
        tvKey.setText(key);
    }

    public void setKey(String key) {
        tvKey.setText(key);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    /**
     * 设置Value值<br>
     * Value值可以使用SpannableString
     */
    public void setValue(SpannableString value) {
        tvValue.setText(value);
    }
}
