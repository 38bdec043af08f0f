/*
 * Submits the course search when the keyboard's search action fires.
 */
package com.ixlefen.fanli.ui.frag;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final CourseSearchFragment owner;

	SearchEditorActionListener(CourseSearchFragment owner) {
		this.owner = owner;
	}

	@Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (EditorInfo.IME_ACTION_SEARCH == actionId) {
			owner.submitSearch();
			// Returning true consumes the action; other actions return false so their default
			// handling still runs.
			return true;
		}
		return false;
	}
}
