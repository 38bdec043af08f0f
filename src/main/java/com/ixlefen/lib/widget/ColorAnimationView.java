/*
 * Keeps this view's background colour in step with a ViewPager's scroll position. bindViewPager
 * stores the colour array and registers the view on the pager; from then on, onPageScrolled blends
 * the colours of the page at position and the next page by positionOffset. All three pager
 * callbacks are also relayed to the one listener in pageChangeListener. Before binding, pageCount
 * is 0, so scroll events are only relayed and the colour is left alone.
 */
package com.ixlefen.lib.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A background that follows a ViewPager: each page has a colour, and while the pager moves from
 * one page to the next the colour blends between theirs. Page events are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class ColorAnimationView extends View implements ViewPager.OnPageChangeListener {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int[] colors;
    private int pageCount;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ColorAnimationView(Context context) {
        super(context);
    }

    public ColorAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours the view after the pager's first count pages, colors[i] for page i. It listens with
     * addOnPageChangeListener, so the pager's own listener slot stays with whoever set it (a page
     * indicator).
     */
    public void bindViewPager(ViewPager pager, int count, int[] colors) {
        this.colors = colors;
        // Capping at colors.length keeps colorOf inside the array: count 5 with three colours
        // gives pageCount 3, and count 0 or an empty array gives 0, which turns colouring off.
        pageCount = Math.min(count, colors.length);
        pager.addOnPageChangeListener(this);
        // With pageCount 0, colorOf would read colors[-1], so the starting colour is only set when
        // there is at least one colour.
        if (pageCount > 0) {
            setBackgroundColor(colorOf(pager.getCurrentItem()));
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Pages past the last colour keep the last colour.
     */
    private int colorOf(int page) {
        // With pageCount 3, page 1 gives colors[1], and pages 3 and 4 both give colors[2].
        return colors[Math.min(page, pageCount - 1)];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageCount > 0) {
            // At position 1 with offset 0.25, the colour is a quarter of the way from colors[1] to
            // colors[2]. On the last coloured page, position + 1 is clamped to that same colour,
            // so the background stays fixed.
            setBackgroundColor((Integer) evaluator.evaluate(positionOffset, colorOf(position), colorOf(position + 1)));
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selection and scroll-state changes never change the colour; they are only passed on.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
