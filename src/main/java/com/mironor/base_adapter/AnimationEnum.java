/*
 * Supplies row entry animations as arrays of Animator objects; BaseAdapter gives each one its
 * duration and starts it.
 */
package com.mironor.base_adapter;

import android.view.View;

import com.mironor.base_adapter.animation.BaseAnimation;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Entry animations of the rows of a chao BaseAdapter (enableLoadAnimation).
 */
public enum AnimationEnum implements BaseAnimation {
    /** The row slides in from the right edge of the list. */
    RIGHT {
        @Override
        public Animator[] getAnimators(View view) {
            // The list's width once the row is attached, else the screen width.
            View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
            // Example: a parent 1080 px wide makes the row start at translationX 1080 and slide to
            // 0, its laid-out place.
            float from = parent != null && parent.getWidth() > 0
                    ? parent.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", from, 0)};
        }
    }
}
