/*
 * Click listener that dismisses its popup, ignoring a null one; PopupUtils sets it on the
 * full-screen root of the sort popup.
 */
package com.ixlefen.fanli.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * popwindow关闭
 */
final class PopupDismissListener implements View.OnClickListener {

	final PopupWindow popupWindow;

	PopupDismissListener(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		if (popupWindow != null)
			popupWindow.dismiss();
	}

}
