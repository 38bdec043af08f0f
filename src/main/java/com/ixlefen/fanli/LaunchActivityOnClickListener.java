/*
 * Click listener that passes a stored target class to the held activity's startPage each time the
 * attached view is clicked, so one listener always opens the same page.
 */
package com.ixlefen.fanli;

import android.view.View;

class LaunchActivityOnClickListener implements View.OnClickListener {

    final FanliBaseUiActivity activity;

    final Class targetClass;

    LaunchActivityOnClickListener(FanliBaseUiActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onClick(View v) {
        activity.startPage(targetClass);
    }
}
