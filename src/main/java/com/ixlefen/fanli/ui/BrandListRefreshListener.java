package com.ixlefen.fanli.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class BrandListRefreshListener extends PtrDefaultHandler {

	final BrandListActivity activity;

	BrandListRefreshListener(BrandListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// currentCategoryId is unchanged, so the same category is reloaded.
		activity.loadBrands(false);
	}
}
