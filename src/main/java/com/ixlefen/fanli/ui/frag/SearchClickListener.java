/*
 * Routes clicks from CourseSearchFragment's search and guide buttons: search runs the same
 * submitSearch as the keyboard action, and guide opens the fragment's searchUrl.
 */
package com.ixlefen.fanli.ui.frag;

import android.view.View;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.ui.DefaultWebViewActivity;

class SearchClickListener implements View.OnClickListener {
	final CourseSearchFragment owner;

	SearchClickListener(CourseSearchFragment owner) {
		this.owner = owner;
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.action_search:
				owner.submitSearch();
				break;

			case R.id.action_guide:
				DefaultWebViewActivity.showPage(owner.getFanliBaseActivity(), "返利教程", owner.searchUrl);
				break;
		}
	}
}
