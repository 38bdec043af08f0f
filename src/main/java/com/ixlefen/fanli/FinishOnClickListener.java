/*
 * Click listener that closes the given activity by calling its finish method whenever the attached
 * view is clicked.
 */
package com.ixlefen.fanli;

import android.view.View;

public class FinishOnClickListener implements View.OnClickListener {
    final FanliBaseUiActivity activity;

    public FinishOnClickListener(FanliBaseUiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
