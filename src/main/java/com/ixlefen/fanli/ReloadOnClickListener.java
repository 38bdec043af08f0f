/*
 * Retry click handler that shows the content area, then the loading indicator, then calls the
 * activity's onRetry to reload.
 */
package com.ixlefen.fanli;

import android.view.View;

class ReloadOnClickListener implements View.OnClickListener {
    final FanliBaseUiActivity activity;

    ReloadOnClickListener(FanliBaseUiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showContent();
        activity.showLoading();
        activity.onRetry();
    }
}
