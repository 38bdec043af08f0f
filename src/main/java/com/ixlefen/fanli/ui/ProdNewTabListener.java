/*
 * On a tab tap, moves the pager to that page and scrolls its fragment to the top when the adapter
 * returns one for that position.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;

class ProdNewTabListener implements TabClickListener {
    final ProdNewActivity activity;

    ProdNewTabListener(ProdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int position, String title) {
        activity.viewPager.setCurrentItem(position);
        ExclusiveListFragment fragment = activity.pagerAdapter.getFragment(position);
        if (null != fragment) {
            fragment.scrollToTop(true);
        }
    }
}
