package com.ixlefen.fanli;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final FanliBaseUiActivity activity;

    FinishOnClickListener(FanliBaseUiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
