/*
 * Keeps the tab strip and the selected category in step whenever the ViewPager settles on a new
 * page. Scroll progress and scroll state changes are ignored.
 */
package com.ixlefen.fanli.ui;

import android.support.v4.view.ViewPager;

class ChaofanPageListener implements ViewPager.OnPageChangeListener {
    final ChaofanActivity activity;

    ChaofanPageListener(ChaofanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(position);
        activity.selectCategory(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
