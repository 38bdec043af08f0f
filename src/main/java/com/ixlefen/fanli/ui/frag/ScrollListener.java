/*
 * Fades MainProdFragment's statusBarView as the list scrolls. While the first row is on screen,
 * the alpha is the share of the header height scrolled off; further down, the view is fully
 * opaque.
 */
package com.ixlefen.fanli.ui.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlefen.fanli.ItemScrollListener;

class ScrollListener implements ItemScrollListener {
   final MainProdFragment fragment;
    ScrollListener(MainProdFragment frag) {
        fragment = frag;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dy) {
        // Nothing happens until initEmptyView supplies the view.
        if (fragment.statusBarView != null) {
            if (fragment.getFirstVisiblePosition() == 0) {
                View firstView = recyclerView.getChildAt(0);
                // For example, a 600 px header with its top at -150 gives an alpha of 0.25; the
                // value grows as the header scrolls away.
                float percent = Math.abs(firstView.getTop()) * 1f / fragment.headerLayout.getHeight();

                fragment.statusBarView.setAlpha(percent);
            } else {
                fragment.statusBarView.setAlpha(1f);
            }
        }
    }
}
