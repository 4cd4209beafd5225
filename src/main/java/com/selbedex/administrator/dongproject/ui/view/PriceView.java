/*
 * The strike is set once on the view's paint in the constructor, so any text it shows, from XML or
 * setText, is struck through.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Original (before discount) price: the text is struck through.
 */
public class PriceView extends TextView {

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strike();
    }

    private void strike() {
        // OR keeps the paint's other flags while adding strike-through and anti-aliasing.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
