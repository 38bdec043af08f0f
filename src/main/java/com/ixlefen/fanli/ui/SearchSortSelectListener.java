package com.ixlefen.fanli.ui;

import com.ixlefen.fanli.dialog.ItemSelectListener;

class SearchSortSelectListener implements ItemSelectListener {
    final SearchActivity activity;

    SearchSortSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The popup index is the sort_type; the results reload from page 1 in the new order.
     */
    @Override
    public void onItemSelected(int index, String value) {
        activity.sortType = index;
        activity.sortTypeView.setText(value);
        activity.reloadResults();
    }
}
