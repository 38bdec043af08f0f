/*
 * Supplies pager fragments, their count and their page titles by position.
 */
package com.ixlefen.fanli.adapter;

import android.support.v4.app.Fragment;

/**
 * 用于Tab中Fragment持有
 */
public interface FragmentProvider {

	Fragment getFragment(int position);

	int getCount();

	CharSequence getPageTitle(int position);
}
