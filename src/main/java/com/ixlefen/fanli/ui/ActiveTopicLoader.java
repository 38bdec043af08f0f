package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;

/**
 * Stores the page and callback of the latest request for ActiveTopicProductListCallback to read.
 */
class ActiveTopicLoader implements PageLoader<ProductBean> {

	final ActiveTopicActivity activity;
	private ApiCallback<ProductListEntity> productCallback;
	int page;
	LoadCallback<ProductBean> callback;

	ActiveTopicLoader(ActiveTopicActivity activity) {
		this.activity = activity;
		productCallback = new ActiveTopicProductListCallback(this);
	}

	@Override
	public void load(int page, LoadCallback<ProductBean> callback) {
		this.page = page;
		this.callback = callback;
		FanliApi.getInstance().getTopicProducts(activity.topicId, page, productCallback);
	}
}
