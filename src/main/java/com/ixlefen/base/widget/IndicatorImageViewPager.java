/*
 * Image carousel that inflates a layout holding a ViewPager and a CirclePageIndicator and backs
 * the pager with ImagePagerAdapter. The adapter and AutoScrollHandler read this view's
 * package-private fields directly. Page events arrive through the indicator and are forwarded to
 * an optional listener. onPageScrollStateChanged also reschedules or cancels the auto-scroll
 * message, so a drag by the user pauses the timer and the return to idle restarts it.
 */
package com.ixlefen.base.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.DensityUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.weizhong.base.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorImageViewPager extends FrameLayout implements OnPageChangeListener {
    ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    ImagePagerAdapter adapter;
    List<String> imageUrls;
    ImageClickListener imageClickListener;
    private OnPageChangeListener pageChangeListener;
    
    /**
     * Whether auto-scroll is on; it is checked when the pager returns to idle to decide whether to
     * post the next tick.
     */
    private boolean autoScrolling = false;
    /**
     * Message code used by every post and removal of the auto-scroll tick.
     */
    final int scrollMessage = 1;
    /**
     * Delay in milliseconds between ticks, three seconds by default.
     */
    int autoScrollInterval = 3000;
    
    public IndicatorImageViewPager(Context context) {
        super(context);
        initView();
    }

    public IndicatorImageViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public IndicatorImageViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.lib_widget_img_vp, this);
        viewPager = (ViewPager) rootView.findViewById(R.id.lib_widget_img_vp);
        pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.lib_widget_img_vp_indicator);
        // Stays hidden until setImageUrls supplies more than one image.
        pageIndicator.setVisibility(View.GONE);
        
        adapter = new ImagePagerAdapter(this);
        viewPager.setAdapter(adapter);

        pageIndicator.setViewPager(viewPager);
        // This view receives page events through the indicator, which is bound to the pager just
        // above.
        pageIndicator.setOnPageChangeListener(this);
    }

    public void setImageUrls(List<String> imageUrls) {
        // The list is stored by reference, and the adapter reads it on each call.
        this.imageUrls = imageUrls;
        adapter.notifyDataSetChanged();
        pageIndicator.invalidate();
        // One URL gives a count of 1 and keeps the indicator hidden; two or more show it.
        if (1 >= adapter.getCount()) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 
     * @param imageResIds drawable-resource id
     */
    public void setImageUrls(int... imageResIds) {
        List<String> imageUrls = new ArrayList<String>();
        // Null or empty ids give an empty list, which clears the pager and hides the indicator.
        if (null != imageResIds) {
            for (int resId : imageResIds) {
                imageUrls.add(ImageLoaderHelper.getDrawableUri(resId));
            }
        }
        setImageUrls(imageUrls);
    }

    public void setOnImageClickListener(ImageClickListener l) {
        imageClickListener = l;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        pageChangeListener = l;
    }

    /**
     * 设置指示条的大小
     * 
     * @param width 单位：dp
     * @param height 单位：dp
     */
    public void setIndicatorSize(float width, float height) {
        // The indicator draws round dots; the smaller side is their diameter.
        pageIndicator.setRadius(DensityUtils.dip2px(getContext(), Math.min(width, height)) / 2f);
    }

    /**
     * 设置指示条的margin
     * 
     * @param left 单位：dp
     * @param top 单位：dp
     * @param right 单位：dp
     * @param bottom 单位：dp
     * @param gravity
     */
    public void setIndicatorMargin(int left, int top, int right, int bottom, int gravity) {
        // The existing params are changed in place, and the new margins show when the indicator is
        // next laid out.
        LayoutParams params = (LayoutParams) pageIndicator.getLayoutParams();
        Context context = getContext();
        params.leftMargin = DensityUtils.dip2px(context, left);
        params.topMargin = DensityUtils.dip2px(context, top);
        params.rightMargin = DensityUtils.dip2px(context, right);
        params.bottomMargin = DensityUtils.dip2px(context, bottom);
        params.gravity = gravity;
    }

    /**
     * 设定指示器的padding属性
     * 
     * @param l 单位：dp
     * @param t 单位：dp
     * @param r 单位：dp
     * @param b 单位：dp
     */
    public void setIndicatorPadding(int l, int t, int r, int b) {
        Context context = getContext();
        // Each value is converted from dp to pixels, because setPadding takes pixels.
        l = DensityUtils.dip2px(context, l);
        t = DensityUtils.dip2px(context, t);
        r = DensityUtils.dip2px(context, r);
        b = DensityUtils.dip2px(context, b);
        pageIndicator.setPadding(l, t, r, b);
    }

    /**
     * Created together with the view, so it is bound to the looper of the thread that constructs
     * the view.
     */
    Handler autoScrollHandler = new AutoScrollHandler(this);
    public void startAutoScroll() {
        autoScrolling = true;
        // The first tick fires after one full interval, not at once.
        autoScrollHandler.sendEmptyMessageDelayed(scrollMessage, autoScrollInterval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        // Clearing the flag and removing the pending ticks together stop both the handler loop and
        // the restart when the pager goes idle.
        autoScrollHandler.removeMessages(scrollMessage);
    }

    public void setAutoScrollIntercalTime(int mills) {
        // Applies to the next tick that is posted; a tick already queued keeps its old delay.
        autoScrollInterval = mills;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        // Dragging or settling cancels the pending tick, so the page does not change under the
        // user's finger. Idle with auto-scroll on posts a fresh full interval. A page change made
        // by the handler also passes through settling to idle, which cancels the tick the handler
        // just posted and posts a new one, so only one tick stays pending.
        if (state == ViewPager.SCROLL_STATE_IDLE && autoScrolling) {
            autoScrollHandler.sendEmptyMessageDelayed(scrollMessage, autoScrollInterval);
        } else {
            autoScrollHandler.removeMessages(scrollMessage);
        }
    }

}
