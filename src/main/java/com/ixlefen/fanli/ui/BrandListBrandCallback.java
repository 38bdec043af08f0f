/*
 * Handles brand list responses for BrandListBrandLoader. It hands the brands or null to the
 * loader's LoadCallback. On the first page it also stops the refresh indicators and refreshes the
 * category list and total count. It then caches the result per category.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.BrandBean;
import com.ixlefen.fanli.entity.BrandEntity;
import com.ixlefen.fanli.entity.DataCacheBean;

import java.util.List;

class BrandListBrandCallback implements ApiCallback<BrandEntity> {

	final BrandListBrandLoader owner;

	BrandListBrandCallback(BrandListBrandLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onApiResult(ApiEntity<BrandEntity> entity) {
		// Only the first page owns the refresh and loading indicators.
		if (owner.pageIndex == 1) {
            owner.activity.refreshLayout.refreshComplete();
            owner.activity.refreshLayout.setEnabled(true);
            owner.activity.hideLoading();
            owner.activity.dismissProgress();
		}
		if (entity.isOk()) {
			BrandEntity data = entity.getData();
			// A successful response with no data still completes the page load, with a null list.
			if (null != data) {
				List<BrandBean> brands = data.getList_brand();
				owner.callback.onPageLoaded(entity, brands);
                // Each successful non-null response, on any page, replaces the activity's
                // brandEntity.
                owner.activity.brandEntity = data;
				// First page only: empty notice, category list, total count and a cache entry
				// keyed by currentCategoryId. Category 0 is also written to DataCacheManager.
				if (owner.pageIndex == 1) {
					if (CollectionUtils.isEmpty(brands)) {
                        owner.activity.brandFragment.showError(R.drawable.ft_empty_page_icon, "当前分类品牌数据为空", false);
					}
                    owner.activity.categoryAdapter.setData(data.getList_category());
                    owner.activity.brandFragment.setExtraCount(owner.activity.brandEntity.getTotal_brand_num());
					DataCacheBean<BrandEntity> cacheBean = new DataCacheBean<BrandEntity>();
					cacheBean.setCacheData(data);
                    // pageCache is null once the activity is destroyed.
                    if (owner.activity.pageCache != null) {
                        owner.activity.pageCache.put(owner.activity.currentCategoryId, cacheBean);
                    }
					if (owner.activity.currentCategoryId == 0) {
                        DataCacheManager.cacheObject(owner.activity.appContext, data);
					}
				}
			} else {
				owner.callback.onPageLoaded(entity, null);
			}
		} else {
			// A failed response is reported through the same callback with a null list.
			owner.callback.onPageLoaded(entity, null);
		}
	}
}
