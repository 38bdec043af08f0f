/*
 * Registered by FanliBaseActivity.bindRefreshToAppBar. It enables the pull-to-refresh layout only
 * while the AppBar is fully expanded, at offset 0; any collapse disables it.
 */
package com.ixlefen.fanli;

import android.support.design.widget.AppBarLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新onOffsetChanged
 */
class PtrOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final FanliBaseActivity activity;
    final PtrFrameLayout ptrLayout;

    PtrOffsetListener(FanliBaseActivity act, PtrFrameLayout layout) {
        this.activity = act;
        this.ptrLayout = layout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ptrLayout.setEnabled(verticalOffset == 0);
    }
}
