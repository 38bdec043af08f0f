/*
 * Turns a pull-to-refresh gesture on the upcoming products screen into refresh(true) on its list
 * fragment.
 */
package com.ixlefen.fanli.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class FutureRefreshHandler extends PtrDefaultHandler {
    final FutureActivity activity;

    FutureRefreshHandler(FutureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.listFragment.refresh(true);
    }
}
