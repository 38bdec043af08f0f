package com.ixlefen.fanli.ui;

import com.ixlefen.lib.widget.ultraptr.PtrDefaultHandler;
import com.ixlefen.lib.widget.ultraptr.PtrFrameLayout;

class FutureRefreshHandler extends PtrDefaultHandler {
    final FutureActivity activity;

    FutureRefreshHandler(FutureActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh hands the reload to the list fragment; FutureProductCallback ends the
     * refresh.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.listFragment.refresh(true);
    }
}
