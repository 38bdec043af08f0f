/*
 * Shows the skip button only on the last introduction page, with a fade-and-slide entrance.
 */
package com.ixlefen.fanli.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.ixlefen.lib.listener.PageChangeAdapter;

class AppIntroducePageChangeListener extends PageChangeAdapter {

	final AppIntroduceActivity activity;

	AppIntroducePageChangeListener(AppIntroduceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Built on the first page change and reused for every later animation.
	 */
	private AnimationSet animationSet;

	@Override
	public void onPageSelected(int position) {
		if (animationSet == null) {
			animationSet = new AnimationSet(false);
			animationSet.setDuration(300);
			animationSet.addAnimation(new AlphaAnimation(0f, 1f));
			// Fades from 0 to 1 while sliding up from 50 px below, over 300 ms.
			animationSet.addAnimation(new TranslateAnimation(0f, 0f, 50f, 0f));
		}

		// With four guide images, only position 3 shows the button.
		if (position == activity.guideImageUris.length - 1) {
			activity.skipButton.setVisibility(View.VISIBLE);
			activity.skipButton.startAnimation(animationSet);
		} else {
			activity.skipButton.setVisibility(View.GONE);
		}
	}
}
