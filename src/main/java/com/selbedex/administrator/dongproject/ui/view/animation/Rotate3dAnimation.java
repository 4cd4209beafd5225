/*
 * Builds each frame's matrix with a Camera. initialize takes the view size to set the pivot and
 * the depth. applyTransformation then interpolates the angle, pushes the camera back along z,
 * rotates about X or Y, and moves the result so it turns around the view's middle.
 */
package com.selbedex.administrator.dongproject.ui.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3-D flip of a view (used on a ViewSwitcher: the outgoing side turns 0 -> 90 degrees, the
 * incoming one -90 -> 0). The view is turned about its own centre; while turning it moves back in
 * depth and comes forward again, which gives the flip its perspective.
 */
public class Rotate3dAnimation extends Animation {

    /**
     * How far (in px, scaled by the view) the turning view moves back at the edge-on moment.
     */
    private static final float DEPTH_FACTOR = 0.3f;

    private final View mTarget;
    private final float mFromDegrees;
    private final float mToDegrees;
    /**
     * true: the view comes forward from depth as it turns in (the incoming side);
     * false: it moves back into depth as it turns away (the outgoing side).
     */
    private final boolean mComingIn;
    /**
     * true turns about the vertical axis (a left-right flip), false about the horizontal one.
     */
    private final boolean mAroundY;
    /**
     * These are set in initialize and read in applyTransformation, so the framework's initialize
     * call must come first.
     */
    private float mCenterX;
    private float mCenterY;
    private float mDepthZ;
    private Camera mCamera;

    public Rotate3dAnimation(View target, float fromDegrees, float toDegrees, boolean comingIn, boolean aroundY) {
        mTarget = target;
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mComingIn = comingIn;
        mAroundY = aroundY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The animated child has the switcher's size; the target's size is the fallback.
        if ((width == 0 || height == 0) && mTarget != null) {
            width = mTarget.getWidth();
            height = mTarget.getHeight();
        }
        mCenterX = width / 2f;
        mCenterY = height / 2f;
        // A 400x300 view gives a centre of (200, 150) and a depth of 120 px.
        mDepthZ = Math.max(width, height) * DEPTH_FACTOR;
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Going from 0 to 90 degrees, an interpolated time of 0.5 gives 45.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        final Matrix matrix = t.getMatrix();
        // Saving and restoring leaves the camera untouched between frames, so every frame starts
        // from no translation or rotation.
        mCamera.save();
        if (mComingIn) {
            // With a depth of 120, the incoming side starts 120 back and ends at 0, while the
            // outgoing side goes from 0 to 120; both are furthest back at the moment the views
            // swap.
            mCamera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        } else {
            mCamera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        }
        if (mAroundY) {
            mCamera.rotateY(degrees);
        } else {
            mCamera.rotateX(degrees);
        }
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // The pre-translate moves the centre to the origin before the camera transform, and the
        // post-translate moves it back, so the turn pivots on the centre instead of the top-left
        // corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
