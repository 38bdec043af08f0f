/*
 * Closes the app introduction: it clears the first-login flag, reports RESULT_OK to the caller and
 * finishes the activity.
 */
package com.ixlefen.fanli.ui;

import android.app.Activity;
import android.view.View;

import com.ixlefen.fanli.storage.UserPrefs;

class AppIntroduceDoneClickListener implements View.OnClickListener {

	final AppIntroduceActivity activity;

	AppIntroduceDoneClickListener(AppIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserPrefs.getInstance().clearFirstLogin();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
