package com.ixlefen.fanli.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixlefen.fanli.entity.CategoryBean;

class BrandListCategoryClickListener implements AdapterView.OnItemClickListener {

	final BrandListActivity activity;

	BrandListCategoryClickListener(BrandListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CategoryBean category = activity.categoryAdapter.getEntity(position);
		// Clicking the selected category does nothing. Otherwise currentCategoryId is set before
		// loadBrands, so the request uses the new category.
		if (activity.currentCategoryId != category.getId()) {
            activity.brandFragment.setCategoryName(category.getTitle());
            activity.currentCategoryId = category.getId();
			activity.loadBrands(false);
			activity.categoryAdapter.notifyDataSetChanged();
		}
	}
}
