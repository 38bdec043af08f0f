/*
 * Builds and shows two drop-down popups under an anchor view: a category grid laid out four items
 * per row, and a search sort list of five fixed options. Both mark the selected index with a
 * highlight colour and store each cell's index and text as view tags for the click listeners to
 * read. Both open through showPopupwindowWithAnchorAnim, which turns an arrow view 180 degrees as
 * the popup appears.
 */
package com.ixlefen.fanli.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.R;

import java.util.List;

/**
 * 弹出框相关的工具类
 */
public class PopupUtils {

    /**
     * 显示分类选择的浮框
     * 
     * @param context
     * @param selectIndex
     * @param anchorView
     * @param callback
     */
    public static PopupWindow showCategoryPopupWindow(Context context, List<String> itemList, int selectIndex,
            View anchorView, TabClickListener callback) {
        // An empty or null list shows nothing and returns null.
        if (CollectionUtils.isEmpty(itemList)) {
            return null;
        }
        Resources res = context.getResources();

        LinearLayout parentView = new LinearLayout(context);
        if (DeviceUtils.hasLollipop_5_0()) {
            // Elevation exists only from Android 5.0 on, so older devices get no shadow.
            parentView.setElevation(10);
        }
        parentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The window fills the width and wraps the rows built below. One CategoryClickListener
        // serves every cell, because each cell carries its own index and value in its tags.
        PopupWindow popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        CategoryClickListener listener = new CategoryClickListener(popupWindow, callback);

        /** 动态生成界面 */
        parentView.setOrientation(LinearLayout.VERTICAL);
        // Items fill whole rows of four first, then one partial row. For example, 10 items give
        // lines = 2, covering indices 0 to 7, and surplus = 2, covering indices 8 and 9.
        int lines = itemList.size() / 4;
        int surplus = itemList.size() % 4;
        int index;
        View child;
        View headLineView;
        LinearLayout headItemView;
        
        /** 取分割线的高度 */
        LayoutParams headLineParams = new LayoutParams(LayoutParams.MATCH_PARENT, res.getDimensionPixelSize(R.dimen.dfcpw_divide_line_height));
        for (int i = 0; i < lines; i++) {
            headItemView = (LinearLayout) View.inflate(context, R.layout.darwer_item, null);
            for (int j = 0; j < 4; j++) {
                index = i * 4 + j;
                // In a darwer_item row the item cells sit at even child indices 0, 2, 4 and 6,
                // with odd children between them, so the row needs at least seven children.
                child = headItemView.getChildAt(j * 2);
                ((TextView) child).setText(itemList.get(index));
                // CategoryClickListener reads these tags back when the cell is tapped.
                child.setTag(R.id.key_index, index);
                child.setTag(R.id.key_value, itemList.get(index));
                child.setOnClickListener(listener);
                ((TextView) child).setTextColor(res.getColor(selectIndex == index ? R.color.pwsp_item_selected_color
                        : R.color.pwsp_item_normal_color));
            }
            headLineView = new View(context); // 上分割线
            headLineView.setBackgroundColor(res.getColor(R.color.divide_line)); // 设置背景颜色
            // Each row is preceded by a divider, and one more divider is added after the last row.
            parentView.addView(headLineView, headLineParams);
            parentView.addView(headItemView);
        }

        if (surplus != 0) {
            headItemView = (LinearLayout) View.inflate(context, R.layout.darwer_item, null);
            // 先全部隐藏
            for (int i = 0, count = headItemView.getChildCount(); i < count; i++) {
                headItemView.getChildAt(i).setVisibility(View.INVISIBLE);
            }

            for (int i = 0; i < surplus; i++) {
                index = lines * 4 + i;
                child = headItemView.getChildAt(i * 2);

                ((TextView) child).setText(itemList.get(index));
                child.setTag(R.id.key_index, index);
                child.setTag(R.id.key_value, itemList.get(index));
                child.setOnClickListener(listener);
                child.setVisibility(View.VISIBLE);
                // The view to the left of a cell is revealed only from the second cell on. So with
                // surplus 2, children 0, 1 and 2 show and the children from 3 onward stay hidden.
                if (i != 0) {
                    headItemView.getChildAt(i * 2 - 1).setVisibility(View.VISIBLE);
                }
                ((TextView) child).setTextColor(res.getColor(selectIndex == index ? R.color.pwsp_item_selected_color
                        : R.color.pwsp_item_normal_color));
            }
            headLineView = new View(context); // 上分割线
            headLineView.setBackgroundColor(res.getColor(R.color.divide_line)); // 设置背景颜色
            parentView.addView(headLineView, headLineParams);
            parentView.addView(headItemView);
        }

        /** 追加底部的分割线 */
        headLineView = new View(context);
        headLineView.setBackgroundColor(res.getColor(R.color.divide_line));
        parentView.addView(headLineView, headLineParams);

        popupWindow.setOutsideTouchable(true); // 响应点击外部的事件
        // PopupWindow needs a background drawable for outside touches and Back to dismiss it.
        // A transparent colour keeps that background invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true); // 设置popupwindow可点击.
        popupWindow.setFocusable(true);// 响应返回键
        // The anchor is cast to ImageView and also serves as the rotating arrow, so callers must
        // pass an ImageView anchor.
        showPopupwindowWithAnchorAnim(popupWindow, anchorView, (ImageView) anchorView);
        return popupWindow;
    }

    /**
     * 显示搜索排序的浮框
     * 
     * @param context
     * @param selectIndex
     * @param anchorView
     * @param arrowView
     * @param callback
     */
    public static PopupWindow showSearchSortPopupWindow(Context context, int selectIndex, View anchorView,
            ImageView arrowView, ItemSelectListener callback) {
        // Each option's position in this array is the sort index that is stored in the
        // key_sort_index tag and compared with selectIndex.
        String[] sortArray = new String[] { "综合排序", "销量从高到底", "价格从低到高", "价格从高到底", "返利比例从高到低" };

        LinearLayout headView = (LinearLayout) View.inflate(context, R.layout.search_item, null);
        int defaultSize = ViewGroup.LayoutParams.MATCH_PARENT;
        // The popup fills the screen in both directions. A tap that reaches the root view rather
        // than an option dismisses it through PopupDismissListener.
        PopupWindow popupWindow = new PopupWindow(headView, defaultSize, defaultSize);
        headView.setOnClickListener(new PopupDismissListener(popupWindow));

        // (view1, 分割线, view2, 分割线, view3, 分割线, view4)
        LinearLayout innerLayout = (LinearLayout) headView.getChildAt(0);

        int length = sortArray.length;
        ImageView okMask;
        TextView tvContent;
        View child;
        for (int i = 0; i < length; i++) {
            // Option i is the inner layout's child at 2i + 1, so the five options use children 1,
            // 3, 5, 7 and 9.
            child = innerLayout.getChildAt(i * 2 + 1);
            tvContent = (TextView) child.findViewById(R.id.si_tv_content);
            okMask = (ImageView) child.findViewById(R.id.si_iv_ok);
            tvContent.setText(sortArray[i]);
            tvContent.setTextColor(context.getResources().getColor(
                    i == selectIndex ? R.color.pwsp_item_selected_color : R.color.pwsp_item_normal_color));
            // Only the selected option shows the check mark and the selected colour, so a
            // selectIndex outside 0 to 4 highlights none.
            okMask.setVisibility(i == selectIndex ? View.VISIBLE : View.GONE);

            child.setTag(R.id.key_sort_index, i);
            child.setTag(R.id.key_sort_value, sortArray[i]);
            child.setOnClickListener(new PopupItemClickListener(popupWindow, callback));
        }

        popupWindow.setOutsideTouchable(true); // 响应点击外部的事件
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);// 响应返回键
        showPopupwindowWithAnchorAnim(popupWindow, anchorView, arrowView);
        return popupWindow;
    }

    public static void showSharePopupWindow() {
    }

    /**
     * @param popupWindow
     * @param anchorView
     */
    private static void showPopupwindowWithAnchorAnim(PopupWindow popupWindow, View anchorView, ImageView arrowView) {
        // A null arrow skips the animation and only shows the popup.
        if (arrowView != null) {
            // The arrow rotates from 0 to 180 degrees around its centre over 350 ms, and
            // setFillAfter leaves it turned once the animation ends. The popup's dismiss listener
            // receives the same arrow and animation.
            RotateAnimation animation = new RotateAnimation(0, 180, arrowView.getWidth() / 2, arrowView.getHeight() / 2);
            animation.setFillAfter(true);
            animation.setDuration(350);
            animation.setAnimationListener(new ArrowAnimationListener(arrowView, popupWindow));
            popupWindow.setOnDismissListener(new ArrowDismissListener(arrowView, animation));
            arrowView.startAnimation(animation);
        }
        // The popup opens directly below the anchor, aligned to its left edge.
        popupWindow.showAsDropDown(anchorView);
    }

}
