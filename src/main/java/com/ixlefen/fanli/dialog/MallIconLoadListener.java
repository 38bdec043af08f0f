/*
 * Image load listener for the product notice dialog that switches between the mall icon and the
 * platform title text. A loaded image shows the icon and hides the title, and a failed load shows
 * the title and hides the icon, so one of the two is visible once loading ends.
 */
package com.ixlefen.fanli.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ixlefen.base.image.ImageLoadListener;

/**
 * 商城图标的监听
 *
 */
final class MallIconLoadListener extends ImageLoadListener {

    final TextView titleView;
    final ImageView iconView;

    MallIconLoadListener(TextView titleView, ImageView iconView) {
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap img) {
        titleView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imgUri, View view, FailReason failReason) {
        titleView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
    }

}
