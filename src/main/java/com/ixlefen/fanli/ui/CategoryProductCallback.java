/*
 * Handles one page of category products for CategoryProductLoader, reading the page, category id,
 * callback and fragment that the loader stored in its last load call. A usable response wins. If
 * the response fails on page 1, the cached list for that category is used instead, and failures on
 * later pages report a null list. On page 1 it also shows an empty state, sets the extra count,
 * stamps the activity's per-category cache entry and writes the list to the data cache.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.DataCacheBean;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;

import java.util.List;

class CategoryProductCallback implements ApiCallback<ProductListEntity> {
    final CategoryProductLoader loader;

    CategoryProductCallback(CategoryProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onApiResult(ApiEntity<ProductListEntity> apiListEntity) {
        ProductListEntity listEntity = null;
        if (apiListEntity.isOk() && apiListEntity.getData() != null) {
            listEntity = apiListEntity.getData();
        } else if (1 == loader.page) {
            listEntity = DataCacheManager.getCacheObject(loader.adapter.activity.appContext, loader.adapter.activity.productListTag(loader.categoryId), ProductListEntity.class);
        }
        if (null != listEntity) {
            List<ProductBean> products = listEntity.getList_product();
            loader.callback.onPageLoaded(apiListEntity, products);
            if (1 == loader.page) {
                if (CollectionUtils.isEmpty(products)) {
                    loader.fragment.showError(R.drawable.icon_no_data, "没有当前分类商品数据", false);
                }
                loader.fragment.setExtraCount(listEntity.getTotal_prod_num());
                // The cache entry is created lazily for each category id so its time and flag can
                // be stamped.
                DataCacheBean<ProductBean> cache = loader.adapter.activity.pageCache.get(loader.categoryId);
                if (null == cache) {
                    cache = new DataCacheBean<>();
                    loader.adapter.activity.pageCache.put(loader.categoryId, cache);
                }
                cache.updateCacheTime();
                cache.setFlag(String.valueOf(loader.categoryId));
                DataCacheManager.cacheObject(loader.adapter.activity.appContext, loader.adapter.activity.productListTag(loader.categoryId), listEntity);
            }
        } else {
            loader.callback.onPageLoaded(apiListEntity, null);
        }


    }
}
