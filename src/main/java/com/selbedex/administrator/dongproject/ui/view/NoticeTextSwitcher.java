/*
 * Holds the texts and a current index. TextSwitcher owns two TextViews from makeView and animates
 * between them on setText. next advances the index with that animation, while setTexts jumps
 * without one; timing comes from NoticeSwitcher.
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
 * Notice ticker: holds a list of texts and shows one at a time; next() scrolls up to the
 * following one and wraps round after the last. NoticeSwitcher calls next() on a timer.
 */
public class NoticeTextSwitcher extends TextSwitcher implements android.widget.ViewSwitcher.ViewFactory {

    private static final long DURATION_MS = 500;

    private String[] mTexts = new String[0];
    private int mIndex = 0;

    public NoticeTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory is set before anything else, since ViewSwitcher builds its two views through
        // makeView when it is set.
        setFactory(this);
        // Offsets are fractions of this view's own height. The new text enters from one height
        // below and the old one leaves to one height above, so texts scroll up over 500 ms.
        setInAnimation(createAnim(1f, 0f));
        setOutAnimation(createAnim(0f, -1f));
    }

    private Animation createAnim(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION_MS);
        return anim;
    }

    /**
     * Replaces the texts and shows the first one at once (no animation); null counts as none.
     */
    public void setTexts(String[] texts) {
        // The caller's array is kept, not copied.
        mTexts = texts == null ? new String[0] : texts;
        mIndex = 0;
        // An empty list shows an empty line.
        setCurrentText(mTexts.length > 0 ? mTexts[0] : "");
    }

    /**
     * Scrolls to the next text; nothing happens with fewer than two texts.
     */
    public void next() {
        if (mTexts.length < 2) {
            return;
        }
        // Example: with three texts, index 2 wraps to 0.
        mIndex = (mIndex + 1) % mTexts.length;
        setText(mTexts[mIndex]);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        t.setTextColor(Color.rgb(102, 102, 102));
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return t;
    }
}
