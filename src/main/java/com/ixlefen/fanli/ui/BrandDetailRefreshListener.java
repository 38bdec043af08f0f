/*
 * Reloads the brand detail product list when the user pulls to refresh.
 */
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
		// The pull reloads page 1; BrandDetailProductCallback ends the refresh.
		activity.productFragment.refresh(false);
		// BrandDetailProductCallback hides this indicator on the first-page response.
		activity.showLoading();
	}
}
