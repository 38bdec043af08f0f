package com.ixlefen.fanli.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip on the page swiped to.
 */
class TaoshihuiPageListener extends ViewPager.SimpleOnPageChangeListener {
    final TaoshihuiActivity activity;

    TaoshihuiPageListener(TaoshihuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(position, true);
    }
}
