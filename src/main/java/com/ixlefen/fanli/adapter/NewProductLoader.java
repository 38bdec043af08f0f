/*
 * Page loader for one category's new products. load asks FanliApi for the given page using the
 * category id. It passes the answer to a ProductListResultCallback built with this loader, the
 * load callback and the page number.
 */
package com.ixlefen.fanli.adapter;

import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;

class NewProductLoader implements PageLoader<ProductBean> {
    final CategoryFragmentPagerAdapter adapter;

    /**
     * Id 0 asks for all categories.
     */
    final CategoryBean category;

    final ExclusiveListFragment fragment;

    NewProductLoader(CategoryFragmentPagerAdapter adapter, CategoryBean category, ExclusiveListFragment fragment) {
        this.adapter = adapter;
        this.category = category;
        this.fragment = fragment;
    }

    @Override
    public void load(int page, LoadCallback<ProductBean> callback) {
        FanliApi.getInstance().getNewProducts(category.getId(), page,
            new ProductListResultCallback(this, callback, page));
    }
}
