/*
 * Mirrors the selected pager page onto the tab strip through selectTab(position, true). Scroll
 * offsets and scroll states are ignored.
 */
package com.ixlefen.fanli.ui;

import android.support.v4.view.ViewPager;

class ProdNewPageListener implements ViewPager.OnPageChangeListener {
    final ProdNewActivity activity;

    ProdNewPageListener(ProdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
