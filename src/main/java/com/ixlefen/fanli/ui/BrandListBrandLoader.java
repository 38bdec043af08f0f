package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.BrandBean;
import com.ixlefen.fanli.entity.BrandEntity;

class BrandListBrandLoader implements PageLoader<BrandBean> {

	final BrandListActivity activity;
	LoadCallback<BrandBean> callback;
	int pageIndex;
	private ApiCallback<BrandEntity> brandCallback;

	BrandListBrandLoader(BrandListActivity activity) {
		this.activity = activity;
		brandCallback = new BrandListBrandCallback(this);
	}

	@Override
	public void load(int pageIndex, LoadCallback<BrandBean> callback) {
		this.pageIndex = pageIndex;
		this.callback = callback;
		// currentCategoryId is read when the request is sent and selects the category. pageIndex and
		// callback are kept for BrandListBrandCallback.
		FanliApi.getInstance().getBrandList(activity.currentCategoryId, pageIndex, brandCallback);
	}
}
