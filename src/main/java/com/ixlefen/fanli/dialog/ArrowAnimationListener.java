/*
 * Animation listener for a dropdown's arrow icon. When a rotation ends, it drops that animation
 * and sets a still image chosen from the popup's current state.
 */
package com.ixlefen.fanli.dialog;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixlefen.fanli.R;

/**
 * Description : 下拉菜单的箭头图标的动画监听
 */
final class ArrowAnimationListener implements Animation.AnimationListener {

    final ImageView arrowView;

    final PopupWindow popupWindow;

    ArrowAnimationListener(ImageView arrowView, PopupWindow popupWindow) {
        this.arrowView = arrowView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 箭头动画结束后 更新一下图片，免得停留在动画结束的一帧 而非动画结束后应当处于的状态图
        arrowView.clearAnimation();
        // If the popup is still showing, the menu is open and the arrow points up. Once it is
        // dismissed, arrow_down is used.
        arrowView.setImageResource(popupWindow.isShowing() ? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
