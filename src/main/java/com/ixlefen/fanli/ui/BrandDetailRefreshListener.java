package com.ixlefen.fanli.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class BrandDetailRefreshListener extends PtrDefaultHandler {

	final BrandDetailActivity activity;

	BrandDetailRefreshListener(BrandDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Load-more is turned off during pull-to-refresh, before the loading indicator appears.
		activity.productFragment.setLoadMoreEnabled(false);
		activity.showLoading();
	}
}
