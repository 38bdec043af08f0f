package com.ixlefen.fanli.ui;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.entity.ProductListEntity;

import java.util.ArrayList;
import java.util.List;

class TaoshihuiDataCallback implements ApiCallback<ProductListEntity> {
    final TaoshihuiActivity activity;

    TaoshihuiDataCallback(TaoshihuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<ProductListEntity> apiEntity) {
        activity.dismissProgress();
        if (!activity.handleApiError(1, apiEntity)) {
            ProductListEntity entity = apiEntity.getData();
            List<CategoryBean> categories = entity.getList_category();
            List<String> tabs = new ArrayList<>();
            // Tab titles follow category order so each tab index matches its pager position.
            for (CategoryBean category : categories) {
                tabs.add(category.getTitle());
            }
            activity.tabLayout.setTabs(tabs);
            activity.pagerAdapter.update(entity.getTrace_code(), categories);
        }
    }
}
