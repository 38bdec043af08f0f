package com.ixlefen.fanli.ui;

import com.ixlefen.lib.widget.ultraptr.PtrDefaultHandler;
import com.ixlefen.lib.widget.ultraptr.PtrFrameLayout;

class ActiveTopicRefreshHandler extends PtrDefaultHandler {

	final ActiveTopicActivity activity;

	ActiveTopicRefreshHandler(ActiveTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// The pull reloads page 1; ActiveTopicProductListCallback ends the refresh.
		activity.productFragment.refresh(false);
		activity.showLoading();
	}
}
