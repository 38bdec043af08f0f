package com.ixlefen.fanli;

import android.support.v7.widget.RecyclerView;

/**
 * Set through BaseListFragment.setItemScrollListener to observe scrolling of its list. The int is
 * the signed vertical scroll distance, negative while scrolling back up (see ListScrollListener).
 */
public interface ItemScrollListener {

    void onScrolled(RecyclerView recyclerView, int dy);

}
