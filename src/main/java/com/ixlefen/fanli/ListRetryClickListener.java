/*
 * Retry button listener that restarts the list from page 1 through refresh, then hides the empty
 * view.
 */
package com.ixlefen.fanli;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {

    final BaseListFragment fragment;

    ListRetryClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh(fragment.loadOnRefreshEnabled);
        fragment.hideEmptyView();
    }
}
