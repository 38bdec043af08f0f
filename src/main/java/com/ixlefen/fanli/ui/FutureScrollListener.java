/*
 * Lets pull-to-refresh start only when the list is at its top. Any downward or mid-list scroll
 * turns it off.
 */
package com.ixlefen.fanli.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlefen.fanli.ItemScrollListener;

class FutureScrollListener implements ItemScrollListener {
    final FutureActivity activity;

    FutureScrollListener(FutureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView view, int dy) {
        // On an upward scroll at position 0, the first child's top must be at or below the
        // decoration offset. Otherwise the enabled state is left as it was.
        if (dy < 0 && activity.listFragment.getFirstVisiblePosition() == 0) {
            View firstChild = view.getChildAt(0);
            if (activity.listFragment.getDecorationOffset() <= firstChild.getTop()) {
                activity.refreshLayout.setEnabled(true);
            }
        } else {
            activity.refreshLayout.setEnabled(false);
        }
    }
}
