/*
 * Pull-to-refresh handler that restarts the fragment's list from page 1, showing the loading
 * indicator only when loadOnRefreshEnabled is set.
 */
package com.ixlefen.fanli;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 列表下拉刷新
 */
class ListRefreshHandler extends PtrDefaultHandler {

    final BaseListFragment fragment;

    ListRefreshHandler(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.refresh(fragment.loadOnRefreshEnabled);
    }
}
