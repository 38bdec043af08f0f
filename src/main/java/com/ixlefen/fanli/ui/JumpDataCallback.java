/*
 * Receives jump data for JumpWebActivity and hides progress and loading. On a non-null success, it
 * tags the bean with the activity's biz type and jump type before showing it. Anything else goes
 * to handleApiError.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.JumpBean;

class JumpDataCallback implements ApiCallback<JumpBean> {
    final JumpWebActivity activity;

    JumpDataCallback(JumpWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<JumpBean> apiEntity) {
        activity.dismissProgress();
        // A retry showed the loading view as well.
        activity.hideLoading();
        if (apiEntity.isOk() && apiEntity.getData() != null) {
            activity.jumpBean = apiEntity.getData();
            // Both types are set before showJumpData so the bean that is shown carries them.
            activity.jumpBean.setBiz_type(activity.bizType);
            activity.jumpBean.setFromType(activity.jumpType);
            activity.showJumpData();
        } else {
            activity.handleApiError(1, apiEntity);
        }
    }
}
