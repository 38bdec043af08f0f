/*
 * On a tab tap, switches the pager to that page and, if its fragment has already been built,
 * scrolls its list back to the top.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;

class ChaofanTabListener implements TabClickListener {
    final ChaofanActivity activity;

    ChaofanTabListener(ChaofanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int position, String text) {
        activity.contentPager.setCurrentItem(position);
        // The map holds only fragments the adapter has already built, so this lookup can return
        // null.
        ExclusiveListFragment fragment = activity.productFragments.get(position);
        if (null != fragment) {
            fragment.scrollToTop(true);
        }
    }
}
