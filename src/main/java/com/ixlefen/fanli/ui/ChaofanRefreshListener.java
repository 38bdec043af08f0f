package com.ixlefen.fanli.ui;

import com.ixlefen.lib.widget.ultraptr.PtrDefaultHandler;
import com.ixlefen.lib.widget.ultraptr.PtrFrameLayout;

class ChaofanRefreshListener extends PtrDefaultHandler {

	final ChaofanActivity activity;

	ChaofanRefreshListener(ChaofanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// The reload is started before the loading indicator is shown.
		activity.loadHome(false);
		activity.showLoading();
	}
}
