/*
 * Loads category product pages for one pager tab. The requested page and callback are kept in
 * fields that the single shared CategoryProductCallback reads when the response arrives.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;

class CategoryProductLoader implements PageLoader<ProductBean> {
    final ChaofanPagerAdapter adapter;
    int page;
    int categoryId;
    LoadCallback<ProductBean> callback;
    ExclusiveListFragment fragment;
    private ApiCallback<ProductListEntity> productCallback;


    public CategoryProductLoader(ChaofanPagerAdapter chaofanPagerAdapter, int id) {
        adapter = chaofanPagerAdapter;
        productCallback = new CategoryProductCallback(this);
        categoryId = id;
    }

    public void setFragment(ExclusiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void load(int page, LoadCallback<ProductBean> callback) {
        // These fields are overwritten on every load, so a response is handled with the page and
        // callback of the latest call. Overlapping loads share them.
        this.page = page;
        this.callback = callback;
        FanliApi.getInstance().getCategoryProducts(categoryId, page, productCallback);
    }


}
