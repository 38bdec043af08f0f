package com.ixlefen.fanli;

import android.support.v7.widget.RecyclerView;

/**
 * Set through BaseListFragment.setItemScrollListener to observe scroll-state changes of its list.
 */
public interface ItemScrollListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

}
