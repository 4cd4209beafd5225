/*
 * Supplies the animators to run on a given view; implementations choose which.
 */
package com.mironor.base_adapter.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
