/*
 * Dismiss listener for a PopupWindow that plays the given rotation on the arrow icon each time the
 * popup closes.
 */
package com.ixlefen.fanli.dialog;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Description : 下拉菜单的箭头图标对应的dismiss监听器
 */
final class ArrowDismissListener implements PopupWindow.OnDismissListener {

    final ImageView arrowView;

    final RotateAnimation rotateAnimation;

    ArrowDismissListener(ImageView arrowView, RotateAnimation rotateAnimation) {
        this.arrowView = arrowView;
        this.rotateAnimation = rotateAnimation;
    }

    @Override
    public void onDismiss() {
        // Clearing first cancels any rotation still running, so the new one begins from its own
        // start angle.
        arrowView.clearAnimation();
        arrowView.startAnimation(rotateAnimation);
    }
}
