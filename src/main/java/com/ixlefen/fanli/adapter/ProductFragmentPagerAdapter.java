/*
 * Pager adapter that creates one ProductGridFragment per category lazily in getItem and caches it
 * by position. Each fragment is tagged with the current tab key and its category ID. update swaps
 * the key and list and refreshes the pager.
 */
package com.ixlefen.fanli.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.ui.frag.ProductGridFragment;
import com.ixlefen.lib.adapter.BaseFragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 类目Tab
 */
public class ProductFragmentPagerAdapter extends BaseFragmentPagerAdapter {

	private List<CategoryBean> categories;
	private String tabKey;

	/**
	 * Filled by getItem; getFragment returns null for a position that has not been created yet.
	 */
	private HashMap<Integer, ProductGridFragment> fragments = new HashMap<>();

	public ProductFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ProductGridFragment getFragment(int position) {
		return fragments.get(position);
	}

	public void update(String tabKey, List<CategoryBean> categories) {
		this.tabKey = tabKey;
		this.categories = categories;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		ProductGridFragment fragment = fragments.get(position);
		if (null == fragment) {
			fragment = new ProductGridFragment();
			fragment.setTraceCode(tabKey);
			// Requires the list from update to cover this position.
			fragment.setCategoryId(categories.get(position).getId());
			fragments.put(position, fragment);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// A null list, before the first update, yields zero pages.
		return categories == null ? 0 : categories.size();
	}

}
