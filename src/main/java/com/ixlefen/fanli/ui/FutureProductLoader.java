/*
 * Loads upcoming product pages. Each request gets its own FutureProductCallback carrying its page
 * number and page callback, so overlapping requests share no state.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.ProductBean;

class FutureProductLoader implements PageLoader<ProductBean> {
    final FutureActivity activity;

    FutureProductLoader(FutureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load(int pageNo, LoadCallback<ProductBean> callback) {
        FanliApi.getInstance().getFutureProducts(pageNo,
                new FutureProductCallback(this, pageNo, callback));
    }
}
