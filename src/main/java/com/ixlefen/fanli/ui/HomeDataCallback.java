/*
 * Applies the home data response for ChaofanActivity after stopping the refresh, loading and
 * progress indicators.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.fanli.entity.HomeEntity;

class HomeDataCallback implements ApiCallback<HomeEntity> {
    final ChaofanActivity activity;

    HomeDataCallback(ChaofanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<HomeEntity> apiEntity) {
        activity.refreshLayout.refreshComplete();
        activity.hideLoading();
        activity.dismissProgress();
        // A failure shows the error page only when no home data was loaded before; otherwise the
        // earlier content stays visible.
        if (!apiEntity.isOk()) {
            if (null == activity.homeData) {
                activity.handleApiError(1, apiEntity);
            } else {
                activity.showContent();
            }
        } else {
            activity.showContent();
            // The data is stored on the activity and cached before applyHomeData runs.
            activity.homeData = apiEntity.getData();
            DataCacheManager.cacheObject(activity.appContext, activity.homeData);
            activity.applyHomeData();
        }
    }
}
