package com.ixlefen.fanli.ui;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final AbsWebViewActivity activity;

    ReloadClickListener(AbsWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The close icon in the title bar leaves the page at once, whatever its web history.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
