/*
 * A TextSwitcher that makes its own TextViews through makeView and scrolls between them. The two
 * upward animations are built once, with offsets relative to the view's own height, and next()
 * installs them. TextSwitcher.setText then moves between its two children using them.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * One-line notice that scrolls up to its next text: call next(), then setText(newText); the old
 * line moves out at the top while the new one comes in from the bottom.
 */
public class AutoTextView extends TextSwitcher implements android.widget.ViewSwitcher.ViewFactory {

    private static final long DURATION_MS = 500;

    private Animation mInUp;
    private Animation mOutUp;

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView straight away for both children, so it comes before any text
        // is set.
        setFactory(this);
        // Offsets are in the view's own height: the new line starts one height below and ends in
        // place, and the old one goes from 0 to one height up.
        mInUp = createAnim(1f, 0f);
        mOutUp = createAnim(0f, -1f);
    }

    private Animation createAnim(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION_MS);
        return anim;
    }

    /**
     * Makes the following setText scroll upwards.
     */
    public void next() {
        // The animations are only set when they differ, so calling next before every setText costs
        // almost nothing.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        t.setTextColor(Color.rgb(102, 102, 102));
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        // Each line fills the switcher, so one relative height of movement equals the switcher's
        // height.
        t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return t;
    }
}
