package com.ixlefen.lib.widget.avloading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.weizhong.base.R;

/**
 * An animated loading indicator. The indicator attribute picks the animation (default BallPulse),
 * indicator_color its colour (default grey). It animates only while it is shown.
 */
public class AVLoadingIndicatorView extends View {

    // Values of the indicator attribute, as in attrs.xml.
    private static final int BALL_PULSE = 0;
    private static final int BALL_GRID_PULSE = 1;
    private static final int BALL_BEAT = 2;
    private static final int BALL_SPIN_FADE_LOADER = 3;
    private static final int LINE_SPIN_FADE_LOADER = 4;
    private static final int BALL_TRIANGLE_PATH = 5;
    private static final int PACMAN = 6;

    /** Size in dp where the layout leaves it open. */
    private static final int DEFAULT_SIZE = 30;
    private static final int CYCLE_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int indicator;
    private ValueAnimator animator;
    /** Progress through the current cycle, from 0 to 1. */
    private float fraction;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView);
        indicator = typedArray.getInt(R.styleable.AVLoadingIndicatorView_indicator, BALL_PULSE);
        paint.setColor(typedArray.getColor(R.styleable.AVLoadingIndicatorView_indicator_color, Color.GRAY));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void setVisibility(int visibility) {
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
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Runs the animation while the view is visible and in a window, and stops it otherwise.
     */
    private void updateAnimation() {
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
            animator = null;
        }
    }

    /**
     * Goes from 0 up to 1 and back once a cycle; delay (a part of the cycle) shifts it later.
     */
    private float wave(float delay) {
        return (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * (fraction - delay)));
    }

    private void drawBall(Canvas canvas, float x, float y, float radius, float alpha) {
        paint.setAlpha((int) (255 * alpha));
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        canvas.save();
        // Draws in a size x size square centred in the content area.
        canvas.translate(getPaddingLeft() + (width - size) / 2, getPaddingTop() + (height - size) / 2);
        paint.setStyle(Paint.Style.FILL);
        // Rows of three balls of radius r have centres at r, 4r and 7r.
        float r = size / 8;
        switch (indicator) {
            case BALL_GRID_PULSE:
                for (int i = 0; i < 9; i++) {
                    float s = wave(i * 0.13f);
                    drawBall(canvas, r + i % 3 * 3 * r, r + i / 3 * 3 * r, r * (0.5f + 0.5f * s), 0.3f + 0.7f * s);
                }
                break;
            case BALL_BEAT:
                for (int i = 0; i < 3; i++) {
                    float s = wave(i == 1 ? 0.5f : 0f);
                    drawBall(canvas, r + i * 3 * r, size / 2, r * (0.5f + 0.5f * s), 0.3f + 0.7f * s);
                }
                break;
            case BALL_SPIN_FADE_LOADER:
                r = size / 10;
                for (int i = 0; i < 8; i++) {
                    double angle = i * Math.PI / 4;
                    float s = wave(i / 8f);
                    drawBall(canvas, size / 2 + (float) Math.cos(angle) * (size / 2 - r),
                            size / 2 + (float) Math.sin(angle) * (size / 2 - r), r * (0.4f + 0.6f * s), 0.3f + 0.7f * s);
                }
                break;
            case LINE_SPIN_FADE_LOADER:
                rect.set(size / 2 - size / 20, 0, size / 2 + size / 20, size / 4);
                for (int i = 0; i < 8; i++) {
                    canvas.save();
                    canvas.rotate(i * 45, size / 2, size / 2);
                    paint.setAlpha((int) (255 * (0.3f + 0.7f * wave(i / 8f))));
                    canvas.drawRoundRect(rect, size / 20, size / 20, paint);
                    canvas.restore();
                }
                break;
            case BALL_TRIANGLE_PATH:
                // Three rings move along the corners of a triangle, one side a third of the cycle.
                r = size / 10;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(size / 30);
                float[] xs = {size / 2, size - r, r};
                float[] ys = {r, size - r, size - r};
                float step = fraction * 3;
                int side = (int) step;
                float t = step - side;
                for (int i = 0; i < 3; i++) {
                    int from = (i + side) % 3;
                    int to = (from + 1) % 3;
                    drawBall(canvas, xs[from] + (xs[to] - xs[from]) * t, ys[from] + (ys[to] - ys[from]) * t, r * 0.8f, 1f);
                }
                break;
            case PACMAN:
                // The mouth opens and shuts while a ball moves into it from the right.
                float mouth = 45 * wave(0f);
                paint.setAlpha(255);
                rect.set(0, size / 4, size / 2, size * 3 / 4);
                canvas.drawArc(rect, mouth, 360 - 2 * mouth, true, paint);
                drawBall(canvas, size - size / 16 - fraction * size / 2, size / 2, size / 16, 1f - 0.7f * fraction);
                break;
            default:
                for (int i = 0; i < 3; i++) {
                    float s = wave(i * 0.12f);
                    drawBall(canvas, r + i * 3 * r, size / 2, r * (0.3f + 0.7f * s), 1f);
                }
                break;
        }
        canvas.restore();
    }
}
