/*
 * Runs when the brand banner image finishes loading. It dims the header, reveals the info layout
 * and sets the share icon. It also sets loaded, which BrandDetailOffsetListener checks before it
 * swaps that icon.
 */
package com.ixlefen.fanli.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixlefen.base.image.ImageLoadListener;
import com.ixlefen.fanli.R;

class BrandDetailImageLoadListener extends ImageLoadListener {

	final BrandDetailActivity activity;

	BrandDetailImageLoadListener(BrandDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Alpha 100 of 255 gives a translucent black overlay.
		activity.headerView.setBackgroundColor(Color.argb(100, 0, 0, 0));
		activity.infoLayout.setVisibility(View.VISIBLE);
		activity.backButton.setImageResource(R.drawable.ft_title_share_icon);
		activity.loaded = true;
	}
}
