package com.ixlefen.fanli.ui;

import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.ProductBean;

class SearchProductLoader implements PageLoader<ProductBean> {
    final SearchActivity activity;

    SearchProductLoader(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Each page is requested with the keyword and sort in effect at the time of the request.
     */
    @Override
    public void load(int page, LoadCallback<ProductBean> callback) {
        FanliApi.getInstance().searchProducts(activity.keyword, activity.sortType, page,
                new SearchProductCallback(this, page, callback));
    }
}
