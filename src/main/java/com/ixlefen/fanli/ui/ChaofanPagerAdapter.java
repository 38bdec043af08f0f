/*
 * Builds one ExclusiveListFragment per category of the ChaofanActivity. Each fragment is memoized
 * by position in the activity's productFragments map, so the tab listener reaches the same
 * instances later.
 */
package com.ixlefen.fanli.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;
import com.ixlefen.lib.adapter.BaseFragmentPagerAdapter;

import java.util.HashMap;

class ChaofanPagerAdapter extends BaseFragmentPagerAdapter {
    final ChaofanActivity activity;

    public ChaofanPagerAdapter(ChaofanActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        // Replaces the activity's fragment map, so fragments built by an earlier adapter are no
        // longer found by position.
        this.activity.productFragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        ExclusiveListFragment fragment = activity.productFragments.get(position);
        if (null == fragment) {
            CategoryBean category = activity.categories.get(position);
            fragment = new ExclusiveListFragment();
            // The grid layout is chosen only when the activity is not expanded, and only when the
            // fragment is first created.
            if (!activity.expanded) {
                fragment.setGridLayout();
            }
            fragment.enableStickyHeader();
            fragment.disableRefresh();
            fragment.setTraceCode(activity.traceCode);
            CategoryProductLoader pageLoader = new CategoryProductLoader(this, category.getId());
            pageLoader.setFragment(fragment);
            fragment.setPageLoader(pageLoader);
            fragment.setAppBarLayout(activity.appBarLayout);
            activity.productFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The adapter has zero pages until categories are set.
        return null == activity.categories ? 0 : activity.categories.size();
    }
}
