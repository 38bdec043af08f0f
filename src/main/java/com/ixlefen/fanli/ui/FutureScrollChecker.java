/*
 * Enables pull-to-refresh only while the list is scrolled back to its very top, and disables it on
 * any other scroll.
 */
package com.ixlefen.fanli.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlefen.fanli.ItemScrollListener;

class FutureScrollChecker implements ItemScrollListener {
    final FutureActivity activity;

    FutureScrollChecker(FutureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dy) {
        // A negative dy means scrolling toward the top. Refresh is enabled only once the first
        // child's top reaches the decoration offset; upward scrolls short of that leave the state
        // unchanged.
        if (dy < 0 && activity.listFragment.getFirstVisiblePosition() == 0) {
            View firstChild = recyclerView.getChildAt(0);
            if (activity.listFragment.getDecorationOffset() <= firstChild.getTop()) {
                activity.refreshLayout.setEnabled(true);
            }
        } else {
            activity.refreshLayout.setEnabled(false);
        }
    }
}
