/*
 * Every display goes through format. Each new value first stops any running count, so two
 * animators never write the text at once, and the count also stops when the view leaves its
 * window.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows an amount with two decimals; showNumberWithAnimation counts up to it from 0.
 */
public class NumberView extends TextView {

    private static final long DURATION_MS = 1000;

    private ValueAnimator animator;

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the number at once, e.g. 1250.5 as "1250.50".
     */
    public void setNumber(float number) {
        stopAnimation();
        setText(format(number));
    }

    /**
     * Counts from 0 up (or down) to the number over one second and ends showing exactly it.
     */
    public void showNumberWithAnimation(final float number) {
        stopAnimation();
        // The count always starts from 0, not from the value currently shown.
        animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The last frame shows the exact number.
                setText(format(animation.getAnimatedFraction() >= 1f ? number : value));
            }
        });
        // Shows the starting value before the first animation update arrives.
        setText(format(0f));
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private static String format(float number) {
        // Locale.US keeps a dot as the decimal separator in every locale, e.g. 3.456 shows as
        // "3.46".
        return String.format(Locale.US, "%.2f", number);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the count so the animator no longer updates a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
