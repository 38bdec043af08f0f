/*
 * Switches the brand product list between its two layouts and updates the button icon to match.
 */
package com.ixlefen.fanli.ui;

import android.view.View;
import android.widget.ImageView;

import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.R;

class BrandDetailViewModeClickListener implements View.OnClickListener {

	final BrandDetailActivity activity;

	BrandDetailViewModeClickListener(BrandDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Toggled first, so the icon reflects the new layout type: the vertical icon for
		// linear_verical, otherwise the horizontal one.
		activity.productFragment.toggleLayoutType();
		((ImageView) v).setImageResource(activity.productFragment.getLayoutType() == LayoutType.linear_verical ? R.drawable.ft_title_brand_linear_vertical_icon : R.drawable.ft_title_brand_linear_horizontal_icon);
	}
}
