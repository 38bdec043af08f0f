/*
 * Draws three balls whose radii pulse in turn. A ValueAnimator runs from 0 to 1 once every
 * CYCLE_MILLIS, stores its value in fraction and invalidates the view, and onDraw turns fraction
 * into each ball's radius. updateAnimation is the only place that starts the animator; it runs on
 * attach and on every setVisibility. onDetachedFromWindow cancels the animator and drops it, so
 * the animator exists only while the view is visible and attached.
 */
package com.ixlefen.lib.widget.avloading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * An animated loading indicator: three grey balls that pulse in turn. It animates only while it
 * is shown.
 */
public class AVLoadingIndicatorView extends View {

    /** Size in dp where the layout leaves it open. */
    private static final int DEFAULT_SIZE = 30;
    /**
     * Length of one pulse cycle in milliseconds; the animator repeats it without end.
     */
    private static final int CYCLE_MILLIS = 1000;

    /**
     * Anti-aliased so the small circles get smooth edges; the constructor sets its colour once.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Progress through the current cycle, from 0 to 1. */
    private float fraction;

    public AVLoadingIndicatorView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the paint colour is set
        // whichever constructor is used.
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 30 dp in pixels, so 60 px at density 2.0. resolveSize keeps this size for WRAP_CONTENT,
        // caps it at an AT_MOST bound, and gives way to an EXACTLY size.
        int size = (int) (DEFAULT_SIZE * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void setVisibility(int visibility) {
        // super runs first so that updateAnimation reads the new visibility.
        super.setVisibility(visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching does not go through setVisibility, so without this call the repeating animator
        // would keep running.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Runs the animation while the view is visible and in a window, and stops it otherwise.
     */
    private void updateAnimation() {
        // getWindowToken is null until the view is attached, so setVisibility(VISIBLE) before
        // attach starts nothing; onAttachedToWindow starts the animator later.
        if (getVisibility() != VISIBLE || getWindowToken() == null) {
            stopAnimation();
        } else if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(CYCLE_MILLIS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets the next updateAnimation build a fresh animator.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The side of the square is the smaller content dimension, so the balls fit in either
        // orientation.
        float size = Math.min(width, height);
        // Three balls of radius r at r, 4r and 7r across a size x size square centred in the
        // content area; each grows and shrinks once a cycle, a little after the one before.
        float r = size / 8;
        // For content of 120x60: size is 60, r is 7.5, the square starts at paddingLeft + 30, and
        // the ball centres sit 7.5, 30 and 52.5 into it.
        float left = getPaddingLeft() + (width - size) / 2;
        float centreY = getPaddingTop() + height / 2f;
        for (int i = 0; i < 3; i++) {
            // 0.5 - 0.5 cos(2πt) goes 0, then 1, then 0 over one cycle; subtracting i * 0.12
            // delays ball i by 12% of a cycle. At fraction 0.5, ball 0 is at 1 and ball 1 (t =
            // 0.38) is at about 0.86.
            float wave = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * (fraction - i * 0.12f)));
            // The radius runs from 0.3r to r, so a ball never vanishes; with r = 7.5, that is 2.25
            // to 7.5.
            canvas.drawCircle(left + r + i * 3 * r, centreY, r * (0.3f + 0.7f * wave), paint);
        }
    }
}
