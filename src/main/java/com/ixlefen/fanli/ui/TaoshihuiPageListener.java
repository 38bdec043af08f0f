package com.ixlefen.fanli.ui;

import com.ixlefen.lib.listener.PageChangeAdapter;

/**
 * Keeps the tab strip on the page swiped to.
 */
class TaoshihuiPageListener extends PageChangeAdapter {
    final TaoshihuiActivity activity;

    TaoshihuiPageListener(TaoshihuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(position, true);
    }
}
