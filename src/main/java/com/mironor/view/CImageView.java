/*
 * A CircleImageView under another name, built only from XML with a context and attributes; all its
 * drawing comes from CircleImageView.
 */
package com.mironor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selbedex.administrator.dongproject.ui.view.CircleImageView;

/**
 * The chao name of the app's round image view (logos and avatars): a CircleImageView.
 */
public class CImageView extends CircleImageView {

    public CImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
