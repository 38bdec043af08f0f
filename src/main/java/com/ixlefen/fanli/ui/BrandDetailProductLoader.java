/*
 * Loads one page of brand products for BrandDetailActivity through FanliApi. It keeps the page
 * index and callback in fields that BrandDetailProductCallback reads when the response arrives.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;

class BrandDetailProductLoader implements PageLoader<ProductBean> {

	final BrandDetailActivity activity;
	private ApiCallback<ProductListEntity> productCallback;
	int pageIndex;
	LoadCallback<ProductBean> callback;

	BrandDetailProductLoader(BrandDetailActivity activity) {
		this.activity = activity;
		// One callback instance serves every request and reads this loader's fields.
		productCallback = new BrandDetailProductCallback(this);
	}

	@Override
	public void load(int pageIndex, LoadCallback<ProductBean> callback) {
		// Set before the request, so the response handler sees this page and callback.
		this.pageIndex = pageIndex;
		this.callback = callback;
		FanliApi.getInstance().getBrandProducts(activity.brandId, activity.numIid, pageIndex, productCallback);
	}
}
