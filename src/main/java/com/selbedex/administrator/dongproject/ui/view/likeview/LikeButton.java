/*
 * Draws a heart in onDraw from the isChecked flag and registers itself as its own click listener.
 * A click toggles the flag, redraws, plays a scale bounce when the heart becomes liked, and then
 * calls the listener. onMeasure settles on a default size and passes exact specs to FrameLayout.
 * The liked and unliked looks differ only in paint style and colour.
 */
package com.selbedex.administrator.dongproject.ui.view.likeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Heart-shaped like toggle. A click flips the liked state and reports it to the OnLikeListener
 * (liked or unLiked); setLiked only changes what is shown and reports nothing. A disabled button
 * ignores clicks, which callers use while a like request is running.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    /**
     * Fill colour of a liked heart (the app's theme red) and stroke colour of an unliked one.
     */
    private static final int LIKED_COLOR = Color.rgb(252, 87, 119);
    private static final int UNLIKED_COLOR = Color.rgb(170, 170, 170);
    /**
     * Size used when the layout gives no exact size.
     */
    private static final int DEFAULT_SIZE_DP = 24;

    /**
     * The only state. onDraw reads it on every draw; setLiked and onClick write it.
     */
    private boolean isChecked;
    private OnLikeListener likeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused between draws and rebuilt each time in onDraw, because the size can change.
     */
    private final Path heart = new Path();

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
        setClickable(true);
        // Registering itself means onClick runs on every click until another click listener
        // replaces it.
        super.setOnClickListener(this);
    }

    /**
     * Shows the given state without calling the listener. A null value counts as not liked.
     */
    public void setLiked(Boolean status) {
        // Boolean.TRUE shows liked; FALSE and null both show not liked.
        isChecked = status != null && status;
        invalidate();
    }

    /**
     * Setting a listener also makes a click toggle again, in case a plain click listener (for
     * example the login prompt of a logged-out user) had replaced the toggle on a reused row.
     */
    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A disabled button does not toggle, redraw or call the listener.
        if (!isEnabled()) {
            return;
        }
        isChecked = !isChecked;
        invalidate();
        // Only becoming liked bounces; unliking just redraws.
        if (isChecked) {
            bounce();
        }
        // The state has already flipped when the listener runs, and the listener receives this
        // button.
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    /**
     * Short grow-and-back animation played when the heart becomes liked.
     */
    private void bounce() {
        // Cancelling and resetting the scale makes a second click during the bounce start again
        // from 1x, so the scale never builds on a half-finished grow.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(120).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(120);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp at density 3 is 72 px; with 6 px of padding on each side, 84 px is requested.
        // resolveSize returns that under UNSPECIFIED, the smaller value under AT_MOST and the spec
        // size under EXACTLY.
        int size = (int) Utils.dipToPixels(getContext(), DEFAULT_SIZE_DP);
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Exact specs make FrameLayout take exactly the resolved size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The heart fits a square as large as the smaller of the inner width and height.
        float s = Math.min(w, h);
        if (s <= 0) {
            return;
        }
        // s = 72 gives a stroke of 6 and a heart box of 60. Very small views still get a 1 px
        // stroke.
        float stroke = Math.max(1f, s / 12f);
        // The heart is drawn in a centred square, inset by half the stroke width.
        float left = getPaddingLeft() + (w - s) / 2 + stroke;
        float top = getPaddingTop() + (h - s) / 2 + stroke;
        float size = s - 2 * stroke;
        heart.reset();
        // Starts at the bottom tip, 92% down the box. Each cubic bulges out through one lobe to
        // the notch at 28%; the second closes back at the tip.
        heart.moveTo(left + size / 2, top + size * 0.92f);
        heart.cubicTo(left - size * 0.05f, top + size * 0.55f, left + size * 0.05f, top + size * 0.02f,
                left + size / 2, top + size * 0.28f);
        heart.cubicTo(left + size * 0.95f, top + size * 0.02f, left + size * 1.05f, top + size * 0.55f,
                left + size / 2, top + size * 0.92f);
        heart.close();
        // A liked heart is filled and an unliked one outlined. Only the outline sets the stroke
        // width, since a fill ignores it.
        if (isChecked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(LIKED_COLOR);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(UNLIKED_COLOR);
        }
        canvas.drawPath(heart, paint);
    }
}
