/*
 * Closes the brand detail page when its back button is clicked.
 */
package com.ixlefen.fanli.ui;

import android.view.View;

class BrandDetailBackClickListener implements View.OnClickListener {

	final BrandDetailActivity activity;

	BrandDetailBackClickListener(BrandDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
