/*
 * Handles the home data response for MainProdFragment. A good response replaces and caches the
 * fragment's main data; anything else falls back to the cached copy. The resulting data fills the
 * channel header, the product page, the trace code and the extra count.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.entity.MainEntity;
import com.ixlefen.fanli.entity.ProductBean;

class MainDataCallback implements ApiCallback<MainEntity> {

        final MainProdFragment fragment;
        final LoadCallback listener;
        MainDataCallback(MainProdFragment frag, LoadCallback callback) {
            fragment = frag;
            listener = callback;
        }

        @Override
        public void onApiResult(ApiEntity<MainEntity> apiEntity) {
            // A successful result with null data is treated like a failure, so the cache is used.
            if (apiEntity.isOk() && apiEntity.getData() != null) {
                fragment.mainData = apiEntity.getData();
                DataCacheManager.cacheObject(fragment.appContext, fragment.mainData );
            } else {//if failed, load cache
                fragment.mainData = DataCacheManager.getCacheObject(fragment.appContext, MainEntity.class);
            }

            if ( fragment.mainData != null) {
                fragment.bindChannelData();
                // The original response object is passed even when the products came from cache,
                // so a failed request with cached data reports that result alongside the cached
                // list.
                listener.onPageLoaded(apiEntity, fragment.mainData.getList_product());
                fragment.setTraceCode(fragment.mainData.getTrace_code());
                fragment.setExtraCount(fragment.mainData.getTotal_prod_num());
            } else {
                // With neither fresh nor cached data, the page is still reported with a
                // constructed 200 result and a null list rather than an error.
                listener.onPageLoaded(new ApiEntity<ProductBean>(200, "ok"), null);
            }
        }
    }
