/*
 * Keyboard action handler for the main product search box. The search action runs the fragment's
 * search submission, and every other action is passed on.
 */
package com.ixlefen.fanli.ui.frag;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final MainProdFragment fragment;

    EditorActionListener(MainProdFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; false leaves other actions to the default
        // handling.
        if ( EditorInfo.IME_ACTION_SEARCH == actionId ) {
            fragment.submitSearch();
            return true;
        }
        return false;
    }
}
