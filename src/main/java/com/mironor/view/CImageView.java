package com.mironor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selbedex.administrator.dongproject.ui.view.CircleImageView;

/**
 * The chao name of the app's round image view (logos and avatars): a CircleImageView.
 */
public class CImageView extends CircleImageView {

    public CImageView(Context context) {
        super(context);
    }

    public CImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
