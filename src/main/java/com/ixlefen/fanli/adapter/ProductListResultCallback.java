/*
 * Handles a product list response for a NewProductLoader. When FanliUtils.handleProductListResult
 * accepts the result, it reports the total product count to the loader's fragment. It also shows
 * an empty-category error if the first page has no products.
 */
package com.ixlefen.fanli.adapter;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.ProductListEntity;

class ProductListResultCallback implements ApiCallback<ProductListEntity> {
    final NewProductLoader loader;

    final LoadCallback callback;

    /**
     * The page this request asked for; only page 1 can trigger the empty-state error.
     */
    final int page;

    ProductListResultCallback(NewProductLoader loader, LoadCallback callback, int page) {
        this.loader = loader;
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onApiResult(ApiEntity<ProductListEntity> result) {
        // Read before the check, but dereferenced only after handleProductListResult returns true.
        final ProductListEntity entity = result.getData();
        if (FanliUtils.handleProductListResult(result, callback)) {
            loader.fragment.setExtraCount(entity.getTotal_prod_num());
            if (page == 1 && CollectionUtils.isEmpty(entity.getList_product())) {
                loader.fragment.showError(R.drawable.error_ic_null, "当前分类商品数据为空", false);
            }
        }
    }
}
