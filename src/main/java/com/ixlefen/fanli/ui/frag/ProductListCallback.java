/*
 * Finishes a product grid page load. FanliUtils.handleProductListResult hands the result to the
 * adapter and reports whether it succeeded. On success the fragment gets the total product count.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.fanli.dialog.FanliUtils;

class ProductListCallback implements ApiCallback<ProductListEntity> {
	final ProductGridFragment owner;
	final LoadCallback<ProductBean> adapter;
	final int page;

	ProductListCallback(ProductGridFragment owner, LoadCallback<ProductBean> adapter, int page) {
		this.owner = owner;
		this.adapter = adapter;
		this.page = page;
	}

	@Override public void onApiResult(ApiEntity<ProductListEntity> result) {
		boolean isOk = FanliUtils.handleProductListResult(result, adapter);
		if (isOk) {
			owner.setExtraCount(result.getData().getTotal_prod_num());
			// Only an empty first page counts as an empty category; an empty later page shows no
			// error.
			if (page == 1 && CollectionUtils.isEmpty(result.getData().getList_product())) {
				owner.showError(R.drawable.error_ic_null, "当前分类商品数据为空", false);
			}
		}
	}
}
