/*
 * Handles a tap on one cell of the category popup built by PopupUtils: it dismisses the popup,
 * then passes the cell's index and text, read back from the key_index and key_value view tags, to
 * the optional callback.
 */
package com.ixlefen.fanli.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.R;

final class CategoryClickListener implements View.OnClickListener {

    final PopupWindow popupWindow;
    final TabClickListener callback;

    CategoryClickListener(PopupWindow popupWindow, TabClickListener callback) {
        this.popupWindow = popupWindow;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (callback != null) {
            callback.onTabClick((Integer) v.getTag(R.id.key_index),
                    (String) v.getTag(R.id.key_value));
        }
    }

}
