/*
 * Opens the result page for the tapped history entry. The list position indexes searchHistory
 * directly, so it must match the list's order.
 */
package com.ixlefen.fanli.ui;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String keyword = activity.searchHistory.get(position);
        activity.openResultPage(keyword);
    }
}
