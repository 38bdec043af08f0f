/*
 * Saves the fetched user info to UserPrefs on success and ignores failures. The data is stored as
 * the response gives it, without a null check.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.QKUserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;

class MainUserInfoCallback implements ApiCallback<QKUserInfoBean> {
    final MainActivity activity;

    MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<QKUserInfoBean> responseEntity) {
        if (responseEntity.isOk()) {
            UserPrefs.getInstance().setQkUserInfo(responseEntity.getData());
        }
    }
}
