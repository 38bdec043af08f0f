/*
 * Pager adapter that keeps no fragments itself. getItem, getCount and getPageTitle all delegate to
 * the FragmentProvider given at construction, which owns the fragment instances and their titles.
 */
package com.ixlefen.fanli.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixlefen.lib.adapter.BaseFragmentPagerAdapter;

/**
 * 外部持有Fragment引用的ViewPager适配器
 */
public class FragmentProviderPagerAdapter extends BaseFragmentPagerAdapter {

	private FragmentProvider provider;

	public FragmentProviderPagerAdapter(FragmentManager fm, FragmentProvider provider) {
		super(fm);
		this.provider = provider;
	}

	@Override
	public Fragment getItem(int position) {
		return provider.getFragment(position);
	}

	@Override
	public int getCount() {
		return provider.getCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return provider.getPageTitle(position);
	}
}
