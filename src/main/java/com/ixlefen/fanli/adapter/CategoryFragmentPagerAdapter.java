/*
 * Pager adapter that builds one ExclusiveListFragment per category tab, creating it lazily in
 * getItem and caching it by position. update replaces the tab key and category list and refreshes
 * the pager. toggleExpanded flips a shared grid/list flag and tells every cached fragment to
 * switch layout. Fragments created while the flag is set start in grid layout, so new and existing
 * pages stay consistent.
 */
package com.ixlefen.fanli.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;
import com.ixlefen.lib.adapter.BaseFragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 分类商品列表Tab
 */
public class CategoryFragmentPagerAdapter extends BaseFragmentPagerAdapter {

	private List<CategoryBean> categories;
	private String tabKey;

	/**
	 * Filled only by getItem; getFragment returns null for positions whose fragment has not been
	 * created yet.
	 */
	private HashMap<Integer, ExclusiveListFragment> fragments = new HashMap<>();

	/**
	 * Starts true, so fragments created before any toggle begin in grid layout.
	 */
	private boolean expanded = true;

	public CategoryFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public ExclusiveListFragment getFragment(int position) {
		return fragments.get(position);
	}

	public void update(String tabKey, List<CategoryBean> categories) {
		this.tabKey = tabKey;
		this.categories = categories;
		notifyDataSetChanged();
	}

	public void toggleExpanded() {
		expanded = !expanded;
		// Only fragments already created are toggled; later ones read the flag when getItem builds
		// them.
		for (Integer position : fragments.keySet()) {
			fragments.get(position).toggleLayoutType();
		}
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public Fragment getItem(int position) {
		ExclusiveListFragment fragment = fragments.get(position);
		if (null == fragment) {
			fragment = new ExclusiveListFragment();
			// Requires update to have supplied a list covering this position.
			CategoryBean category = categories.get(position);
			if (expanded) {
				fragment.setGridLayout();
			}
			fragment.enableStickyHeader();
			fragment.setTraceCode(tabKey);
			// Each fragment gets its own NewProductLoader bound to this adapter, its category and
			// the fragment itself.
			fragment.setPageLoader(new NewProductLoader(this, category, fragment));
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
