package com.ixlefen.fanli.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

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
