/*
 * Runs the search when the keyboard's search action fires and reports it as handled. Other editor
 * actions return false, so the default behavior still applies.
 */
package com.ixlefen.fanli.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            activity.submitSearch();
            handled = true;
        }
        return handled;
    }
}
