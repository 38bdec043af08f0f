package com.ixlefen.fanli.ui;

import android.view.View;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseListAdapter;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.CategoryBean;

class BrandListCategoryAdapter extends BaseListAdapter<CategoryBean> {

	final BrandListActivity activity;

	BrandListCategoryAdapter(BrandListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getLayoutId() {
		return R.layout.ft_brand_category_item;
	}

	@Override
	public void bindView(View convertView, int position, CategoryBean entity) {
		TextView tv = (TextView) findView(convertView, R.id.ftCategoryItem);
		tv.setText(entity.getTitle());
		// A category is highlighted when its id equals currentCategoryId. The adapter must be notified
		// after currentCategoryId changes, as the click listener does.
		boolean checked = activity.currentCategoryId == entity.getId();
		tv.setTextColor(activity.getResources().getColor(checked ? R.color.ftBlack : R.color.ftTime));
		tv.setBackgroundResource(checked ? R.drawable.ft_brand_category_selected_bg : R.drawable.ft_brand_category_bg);
	}
}
