/*
 * Builds the tabs and pages of ProdNewActivity from the category list. It adds one tab per
 * category title, in list order, and then hands the trace code and categories to the pager
 * adapter.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.List;

class ProdNewDataCallback implements ApiCallback<ProductListEntity> {
    final ProdNewActivity activity;

    ProdNewDataCallback(ProdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<ProductListEntity> apiEntity) {
        activity.dismissProgress();
        // The response data is read only when handleApiError returns false.
        if (!activity.handleApiError(1, apiEntity)) {
            ProductListEntity entity = apiEntity.getData();
            List<CategoryBean> dataList = entity.getList_category();
            String traceCode = entity.getTrace_code();
            List<String> tabs = new ArrayList<>();
            // Tab titles follow the category order, so tab i matches page i of the adapter.
            for (CategoryBean category : dataList) {
                tabs.add(category.getTitle());
            }
            activity.tabLayout.setTabs(tabs);
            activity.pagerAdapter.update(traceCode, dataList);
        }
    }
}
