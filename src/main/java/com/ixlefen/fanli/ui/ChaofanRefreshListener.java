/*
 * Reloads the Chaofan home content on pull-to-refresh and shows the loading indicator.
 */
package com.ixlefen.fanli.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ChaofanRefreshListener extends PtrDefaultHandler {

	final ChaofanActivity activity;

	ChaofanRefreshListener(ChaofanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.loadHome(false);
		activity.showLoading();
	}
}
