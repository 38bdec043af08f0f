package com.ixlefen.fanli.ui;

import com.ixlefen.lib.widget.ultraptr.PtrDefaultHandler;
import com.ixlefen.lib.widget.ultraptr.PtrFrameLayout;

class BrandListRefreshListener extends PtrDefaultHandler {

	final BrandListActivity activity;

	BrandListRefreshListener(BrandListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// currentPage is unchanged, so the same category is reloaded.
		activity.loadBrands(false);
	}
}
