/*
 * Click listener that keeps a target class and hands it to the held activity's startPage whenever
 * the attached view is clicked.
 */
package com.ixlefen.fanli;

import android.view.View;

class StartActivityOnClickListener implements View.OnClickListener {

    final FanliBaseUiActivity activity;

    final Class targetClass;

    StartActivityOnClickListener(FanliBaseUiActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onClick(View v) {
        activity.startPage(targetClass);
    }
}
