/*
 * Draws three dots with no animator. onDraw works out each dot's size from the uptime clock and
 * then schedules the next redraw, so the animation is a draw loop that repeats itself and stops
 * when the view or its window is hidden. onMeasure asks for 45x15 dp plus padding.
 */
package com.selbedex.administrator.dongproject.ui.view.lodding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Load-more spinner: three dots that grow and shrink one after another while the view is shown.
 * Callers only switch its visibility.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 3;
    /**
     * One grow-and-shrink cycle of a dot, and the delay between neighbouring dots.
     */
    private static final long CYCLE_MS = 750;
    /**
     * Dot i runs i * 120 ms behind the first dot.
     */
    private static final long DOT_DELAY_MS = 120;
    private static final int DEFAULT_WIDTH_DP = 45;
    private static final int DEFAULT_HEIGHT_DP = 15;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same red as the liked heart in LikeButton.
        paint.setColor(Color.rgb(252, 87, 119));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (DEFAULT_WIDTH_DP * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / DOT_COUNT;
        // A 135x45 px area gives cells of 45 px and a largest radius of 22.5 px.
        float maxRadius = Math.min(cell, height) / 2f;
        float cy = getPaddingTop() + height / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOT_COUNT; i++) {
            // 0..1..0 over one cycle, shifted for each dot.
            float phase = ((now + CYCLE_MS - i * DOT_DELAY_MS) % CYCLE_MS) / (float) CYCLE_MS;
            // Adding CYCLE_MS keeps the remainder non-negative when the clock is below the dot's
            // delay. At now = 1000, dot 1 gets (1630 % 750) = 130, a phase of about 0.17 and a
            // scale of about 0.61; the scale is 0.4 at phase 0 and 1 and reaches 1.0 at 0.5.
            float scale = 0.4f + 0.6f * (1f - Math.abs(2f * phase - 1f));
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            // The 0.8 factor leaves a gap, so neighbouring dots at full size do not touch.
            canvas.drawCircle(cx, cy, maxRadius * scale * 0.8f, paint);
        }
        // Keeps animating only while it can be seen.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            // About 60 redraws a second. When the view or its window is hidden, no next frame is
            // posted and the loop ends.
            postInvalidateDelayed(16);
        }
    }
}
