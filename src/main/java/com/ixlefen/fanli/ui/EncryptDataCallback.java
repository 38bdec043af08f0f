/*
 * Finishes startup once encryption data arrives. A successful, non-null result is saved to
 * UserPrefs before the app goes to the main screen. Otherwise a toast is shown and the loading
 * activity closes.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.storage.UserPrefs;

class EncryptDataCallback implements ApiCallback<EncryptBean> {
    final LoadingActivity activity;

    EncryptDataCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<EncryptBean> responseEntity) {
        if (responseEntity.isOk() && responseEntity.getData() != null) {
            UserPrefs.getInstance().setEncryptBean(responseEntity.getData());
            activity.goToMain();
        } else {
            activity.showToast("数据初始化失败，请稍候再试");
            activity.finish();
        }
    }
}
