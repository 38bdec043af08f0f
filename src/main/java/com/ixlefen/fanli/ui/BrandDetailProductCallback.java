/*
 * Handles brand product list responses for BrandDetailProductLoader. It resets indicators on the
 * first page, passes counts and the trace code to the product fragment and fills in the brand
 * header if it is not set yet. It shows an empty notice when the first page has no products and
 * routes failures to handleApiError.
 */
package com.ixlefen.fanli.ui;

import android.text.TextUtils;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.ProductListEntity;

class BrandDetailProductCallback implements ApiCallback<ProductListEntity> {

	final BrandDetailProductLoader owner;

	BrandDetailProductCallback(BrandDetailProductLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onApiResult(ApiEntity<ProductListEntity> entity) {
		// Refresh and loading indicators are reset only when isFirstPage holds for the requested page.
		if (owner.activity.isFirstPage(owner.pageIndex)) {
			owner.activity.refreshLayout.refreshComplete();
			owner.activity.refreshLayout.setEnabled(true);
			owner.activity.dismissProgress();
			owner.activity.hideLoading();
		}
		// A true return from handleProductListResult, given the loader's callback, takes the
		// success path.
		if (FanliUtils.handleProductListResult(entity, owner.callback)) {
			ProductListEntity data = entity.getData();
			owner.activity.productFragment.setExtraCount(data.getTotal_prod_num());
			owner.activity.productFragment.setTraceCode(data.getTrace_code());
			// Brand info is taken from the response only while none is set or its category name is
			// empty, so later pages do not replace it.
			if (null == owner.activity.brandBean || TextUtils.isEmpty(owner.activity.brandBean.getCategory_name())) {
                owner.activity.brandBean = data.getBrand_info();
				owner.activity.showBrandInfo();
			}
			// The empty-page notice appears only for a page where isFirstPage holds and the product
			// list is empty.
			if (owner.activity.isFirstPage(owner.pageIndex) && CollectionUtils.isEmpty(data.getList_product())) {
				owner.activity.showError(R.drawable.ft_empty_page_icon, "当前品牌商品为空", false);
			}
		} else {
			// The page index goes along so the activity can treat errors differently per page.
			owner.activity.handleApiError(owner.pageIndex, entity);
		}
	}
}
