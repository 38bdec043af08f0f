package com.ixlefen.fanli.ui;

import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.ui.frag.ProductGridFragment;

class TaoshihuiTabListener implements TabClickListener {
    final TaoshihuiActivity activity;

    TaoshihuiTabListener(TaoshihuiActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the pager, then scrolls that page's grid to the top once its fragment exists.
     */
    @Override
    public void onTabClick(int position, String title) {
        activity.viewPager.setCurrentItem(position);
        ProductGridFragment fragment = activity.pagerAdapter.getFragment(position);
        if (null != fragment) {
            fragment.scrollToTop(true);
        }
    }
}
