package com.ixlefen.fanli.ui;

import com.ixlefen.base.widget.ImageClickListener;
import com.ixlefen.fanli.dialog.FanliUtils;

class BannerClickListener implements ImageClickListener {

	final ChaofanActivity activity;

	BannerClickListener(ChaofanActivity activity) {
		this.activity = activity;
	}

	/**
	 * The banner images were built from getList_banner in the same order, so the position picks
	 * the tapped banner.
	 */
	@Override
	public void onImageClick(int position, String url) {
		FanliUtils.bannerTypeJump(activity, activity.homeData.getList_banner().get(position));
	}
}
