/*
 * Each message moves the owner's pager forward one page, wrapping from the last page to the first,
 * and then reposts itself after the owner's interval, which keeps the auto-scroll cycle running.
 */
package com.ixlefen.base.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final IndicatorImageViewPager owner;

    AutoScrollHandler(IndicatorImageViewPager indicatorImageViewPager) {
        owner = indicatorImageViewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        // With one page or none, nothing moves and nothing is reposted, so the cycle stays idle
        // until something else posts the message again.
        if (1 < owner.adapter.getCount()) {
            int current = owner.viewPager.getCurrentItem();
            if (current == owner.adapter.getCount() - 1) {
                current = 0;
            } else {
                ++current;
            }
            owner.viewPager.setCurrentItem(current);
            owner.autoScrollHandler.sendEmptyMessageDelayed(owner.scrollMessage, owner.autoScrollInterval);
        }
    }
}
