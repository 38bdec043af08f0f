package com.ixlefen.fanli.ui;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;

class SearchProductCallback implements ApiCallback<ProductListEntity> {
    final SearchProductLoader loader;
    final int page;
    final LoadCallback<ProductBean> callback;

    SearchProductCallback(SearchProductLoader loader, int page, LoadCallback<ProductBean> callback) {
        this.loader = loader;
        this.page = page;
        this.callback = callback;
    }

    /**
     * Only an empty first page shows the empty state; an empty later page just ends the list.
     */
    @Override
    public void onApiResult(ApiEntity<ProductListEntity> result) {
        if (FanliUtils.handleProductListResult(result, callback)) {
            ProductListEntity entity = result.getData();
            loader.activity.resultFragment.setExtraCount(entity.getTotal_prod_num());
            loader.activity.resultFragment.setTraceCode(entity.getTrace_code());
            if (page == 1 && CollectionUtils.isEmpty(entity.getList_product())) {
                loader.activity.resultFragment.showError(R.drawable.error_ic_null, "没有找到相关商品", false);
            }
        }
    }
}
