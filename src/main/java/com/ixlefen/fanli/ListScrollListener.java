/*
 * Drives a BaseListFragment from scroll events. It forwards real scroll distances, allows
 * pull-to-refresh only at the top, and expands the app bar when scrolling up at the top. It also
 * starts the next page near the end and switches the back-to-top controls. It shares the
 * loadingInProgress and hasNoMore flags with ListLoadCallback.
 */
package com.ixlefen.fanli;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表滚动：加载更多、回到顶部、下拉刷新开关
 */
class ListScrollListener extends RecyclerView.OnScrollListener {

    final BaseListFragment fragment;

    /**
     * The last reported scroll state, kept so that updateBackToTop can tell a resting list from a
     * moving one when onScrolled calls it.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    ListScrollListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
        updateBackToTop();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Layout passes report 0; only real scrolls reach the item listener, with the signed
        // distance (negative while scrolling back up).
        if (dy != 0 && fragment.itemScrollListener != null) {
            fragment.itemScrollListener.onScrolled(recyclerView, dy);
        }

        // Pull-to-refresh only at the top; scrollToTop and the load callback restore it too.
        boolean atTop = !recyclerView.canScrollVertically(-1);
        // While a load runs, the refresh switch is left alone; ListLoadCallback sets it again when
        // the page arrives.
        if (!fragment.loadingInProgress) {
            fragment.refreshLayout.setEnabled(fragment.refreshEnabled && atTop);
        }
        if (atTop && dy < 0 && fragment.expandAppBarOnScroll && fragment.appBarLayout != null) {
            fragment.appBarLayout.setExpanded(true);
        }

        // Near the end the next page is requested, one load at a time.
        int itemCount = recyclerView.getAdapter().getItemCount();
        // itemCount is the adapter's full count. For example, with 40 rows and a span count of 2,
        // a downward scroll whose last visible position reaches 38 calls reload.
        if (dy > 0 && !fragment.hasNoMore && !fragment.loadingInProgress
                && fragment.getLastVisiblePosition() >= itemCount - fragment.getSpanCount()) {
            fragment.reload();
        }

        updateBackToTop();
    }

    /**
     * Once the list is more than a screen down, scrolling shows the position counter (current
     * item / total) and a resting list shows the back-to-top button.
     */
    private void updateBackToTop() {
        if (!fragment.scrollToTopEnabled) {
            return;
        }
        int first = fragment.getFirstVisiblePosition();
        int last = fragment.getLastVisiblePosition();
        // The controls show when more items sit above the screen than on it: first 12 and last 20
        // give 12 > 8.
        if (first > last - first) {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.backToTopLayout.setVisibility(View.GONE);
                fragment.backToTopButton.setVisibility(View.VISIBLE);
            } else {
                // min keeps the counter at or below the data count when last is the footer row.
                int current = Math.min(fragment.toDataPosition(last) + 1, fragment.getItemCount());
                fragment.backToTopLabel.setText(String.valueOf(current));
                fragment.backToTopHint.setText(String.valueOf(fragment.extraCount));
                fragment.backToTopButton.setVisibility(View.GONE);
                fragment.backToTopLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.backToTopLayout.setVisibility(View.GONE);
            fragment.backToTopButton.setVisibility(View.GONE);
        }
    }
}
