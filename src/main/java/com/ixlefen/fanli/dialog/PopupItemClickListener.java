/*
 * Click handler for popup item views. It closes the popup first, then passes the item's index and
 * value, read from the view's tags, to an optional ItemSelectListener.
 */
package com.ixlefen.fanli.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.ixlefen.fanli.R;

/**
 * Description : 自定义 的PopupWindow item的点击事件
 */
final class PopupItemClickListener implements View.OnClickListener {

    final PopupWindow popupWindow;

    final ItemSelectListener listener;

    PopupItemClickListener(PopupWindow popupWindow, ItemSelectListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // With a null listener the click only closes the popup. The tags must hold an Integer and
        // a String, or the cast or unboxing fails.
        if (listener != null)
            listener.onItemSelected((Integer) v.getTag(R.id.key_sort_index), (String) v.getTag(R.id.key_sort_value));
    }
}
