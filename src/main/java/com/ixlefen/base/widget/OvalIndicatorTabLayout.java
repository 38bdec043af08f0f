/*
 * Horizontally scrolling row of text tabs. The selected tab gets an outlined rounded-rectangle
 * background, its own text color and size, and a scroll that brings it toward the middle of the
 * view. Styling is read from XML attributes once, in the constructor. populateTabs rebuilds one
 * TextView per title and selects the initial tab. selectTab moves the highlight from the previous
 * tab to the new one. Each tab's index is stored as its tag, which onClick uses to report the
 * title to the TabClickListener. selectTab needs tabs to have been populated first.
 */
package com.ixlefen.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.base.util.ViewUtils;
import com.ixlefen.lib.log.Logger;
import com.weizhong.base.R;

import java.util.List;

/**
 * 
 * style:
 * 
 * <pre>
 *   <declare-styleable name="OvalIndicatorTabLayout">
 *       <!-- 椭圆的描边颜色 -->
 *       <attr name="ovalColor" format="color" />
 *       <!-- 选中标题的颜色 -->
 *       <attr name="itemTextFocusColor" format="color" />
 *       <!-- 内容项的字体大小 -->
 *       <attr name="itemTextSize" format="dimension" />
 *       <!-- 选中项的子体大小 -->
 *       <attr name="itemTextFocusSize" format="dimension" />
 *       
 *       <!-- 椭圆的描边大小, default: 1dp-->
 *       <attr name="ovalStrokeWidth" format="dimension" />
 *       <!-- 椭圆圆角 -->
 *       <attr name="ovalCornerRadius" format="dimension" />
 *       
 *       <!-- 内容项宽度边距(扩展), default : 5dp-->
 *       <attr name="itemWidthPadding" format="dimension" />
 *       <!-- 内容项高度边距, default : 1dp-->
 *       <attr name="itemHeightPadding" format="dimension" />
 *       
 *       <!-- 内容项距离(居中间隔), default : width padding-->
 *       <attr name="itemInterval" format="dimension" />
 *    </declare-styleable>
 * <pre>
 * 
 *
 */
public class OvalIndicatorTabLayout extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Only child of the scroll view; its child index equals the tab index.
     */
    private LinearLayout tabContainer;
    /**
     * Fixed to dark gray; no attribute changes it.
     */
    private int unselectedTextColor;
    private int ovalColor;
    private int focusTextColor;

    private int ovalStrokeWidth;
    private int ovalCornerRadius;

    /**
     * One drawable shared by whichever tab is selected; the previous tab's background is cleared
     * on each change, so only one tab holds it at a time.
     */
    private GradientDrawable ovalDrawable;

    private int itemWidthPadding;
    private int itemHeightPadding;
    private int itemInterval;
    private float itemTextSize;
    private float itemTextFocusSize;

    public OvalIndicatorTabLayout(Context context) {
        this(context, null);
    }

    public OvalIndicatorTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalIndicatorTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OvalIndicatorTabLayout);
        unselectedTextColor = Color.DKGRAY;
        ovalColor = typedArray.getColor(R.styleable.OvalIndicatorTabLayout_ovalColor, Color.rgb(220, 0, 0));
        // The focus text color falls back to the oval color that was resolved just above.
        focusTextColor = typedArray.getColor(R.styleable.OvalIndicatorTabLayout_itemTextFocusColor, ovalColor);
        ovalStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_ovalStrokeWidth, DensityUtils.dip2px(context, 1));
        ovalCornerRadius = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_ovalCornerRadius, DensityUtils.dip2px(context, 8));
        itemWidthPadding = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemWidthPadding, DensityUtils.dip2px(context, 5));
        itemHeightPadding = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemHeightPadding, DensityUtils.dip2px(context, 1));
        // The gap between tabs defaults to the width padding, which is 5dp by default.
        itemInterval = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemInterval, itemWidthPadding);
        // Both sizes are read as pixels, including the default 16dp. They are then converted with
        // px2sp because TextView.setTextSize takes sp.
        itemTextSize = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemTextSize, DensityUtils.dip2px(context, 16));
        itemTextFocusSize = typedArray.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemTextFocusSize, (int)itemTextSize);
        itemTextSize = DensityUtils.px2sp(context, itemTextSize);
        itemTextFocusSize = DensityUtils.px2sp(context, itemTextFocusSize);
        typedArray.recycle();

        Logger.debug("width padding : " + itemWidthPadding + ", height padding : " + itemHeightPadding);

        ovalDrawable = new GradientDrawable();
        // Corner radius defaults to 8dp and the stroke to 1dp; the fill is transparent, so only
        // the outline shows.
        ovalDrawable.setCornerRadius(ovalCornerRadius);
        ovalDrawable.setStroke(ovalStrokeWidth, ovalColor);
        ovalDrawable.setColor(Color.TRANSPARENT);

        tabContainer = new LinearLayout(context);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // This is usually 0 because the view has not been measured yet; selectTab measures again
        // when it finds 0.
        viewWidth = getMeasuredWidth();
    }

    private List<String> tabTitles;
    private SparseArray<TextView> tabViews;

    public List<String> getTabTitles() {
        return tabTitles;
    }

    /**
     * -1 means no tab is selected, so selectTab has no previous tab to reset.
     */
    private int selectedIndex = -1;
    private TabClickListener tabClickListener;

    public void setTabs(List<String> tabTitles) {
        selectedIndex = -1;
        // Shows the titles with the first tab selected.
        populateTabs(tabTitles, 0);
    }

    public void populateTabs(List<String> tabTitles, int initSelectedIndex/* 初始显示的子项 */) {
        // A null or empty list leaves the current tabs, titles and selection as they are.
        if (!CollectionUtils.isEmpty(tabTitles)) {
            if (tabViews == null) {
                tabViews = new SparseArray<TextView>();
            }
            tabViews.clear();
            tabContainer.removeAllViews();
            // The previous tab's view is gone with the old list.
            selectedIndex = -1;

            this.tabTitles = tabTitles;
            int tabCount = this.tabTitles.size();

            Context context = getContext();
            // This one params object is shared by every tab except the last, which gets its own so
            // that only the last tab adds a right margin. With three titles and a 5dp interval,
            // tabs 0 and 1 get a 5dp left margin, and tab 2 gets 5dp on both sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = itemInterval;

            for (int i = 0; i < tabCount; i++) {
                TextView childView = new TextView(context);
                childView.setText(this.tabTitles.get(i));
                childView.setTag(i);
                childView.setTextColor(unselectedTextColor);
                // The sizes were already converted to sp in the constructor.
                childView.setTextSize(itemTextSize);

                childView.setBackgroundColor(Color.TRANSPARENT);

                childView.setPadding(itemWidthPadding, itemHeightPadding, itemWidthPadding, itemHeightPadding);
                childView.setOnClickListener(this);

                if (i == tabCount-1) {
                    layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = itemInterval;
                    layoutParams.rightMargin = itemInterval;
                }

                tabViews.put(i, childView);
                tabContainer.addView(childView, layoutParams);
            }

            // Always scrolls smoothly; initSelectedIndex must be a valid index in the new list.
            selectTab(initSelectedIndex, true);
        }
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    public void selectTab(int position, boolean smoothScrollTo) {
        // The highlight is applied before the position check, so reselecting the current tab only
        // repaints it and does not scroll.
        TextView selectTabView = tabViews.get(position);
        ViewUtils.setBackground(selectTabView, ovalDrawable);
        selectTabView.setTextColor(focusTextColor);
        selectTabView.setTextSize(itemTextFocusSize);
        if (position != selectedIndex) {
            if (selectedIndex >= 0) {
                TextView prevTabView = tabViews.get(selectedIndex);
                ViewUtils.setBackground(prevTabView, null);
                prevTabView.setTextColor(unselectedTextColor);
                prevTabView.setTextSize(itemTextSize);
            }

            if (smoothScrollTo) {
                // The width is fetched again only while it is 0; once it is nonzero it is kept,
                // even if the view is later resized.
                if (viewWidth == 0) {
                    viewWidth = getMeasuredWidth();
                }
                View tabView = tabContainer.getChildAt(position);
                int tabViewWidth = tabView.getWidth();
                // A tab that has not been laid out yet is measured with no constraint to get the
                // width it wants.
                if (tabViewWidth == 0) {
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tabView.measure(spec, spec);
                    tabViewWidth = tabView.getMeasuredWidth();
                }

                // The scroll target centers the tab in the view. For a 400px view and a 100px tab
                // at left 500, the offset is 150 and the scroll x is 350. smoothScrollTo clamps
                // targets that lie beyond either end.
                int offset = (viewWidth / 2 - tabViewWidth / 2);
                smoothScrollTo(tabView.getLeft() - offset, 0);
            }
            selectedIndex = position;
        }
    }

    private int viewWidth;

    @Override
    public void onClick(View v) {
        // Clicks do nothing, not even a change of highlight, until a listener is set. Any
        // exception thrown while selecting the tab or inside the listener is caught and dropped.
        if (tabClickListener != null) {
            try {
                int position = (Integer) v.getTag();
                selectTab(position, true);
                tabClickListener.onTabClick(position, tabTitles.get(position));
            } catch (Exception e) {
            }
        }
    }

    public void setOnTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

}
