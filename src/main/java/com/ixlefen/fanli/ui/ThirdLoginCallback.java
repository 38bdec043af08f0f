package com.ixlefen.fanli.ui;

import android.app.Activity;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;

/**
 * Stores the user and hands RESULT_OK back to the login page, which finishes the login.
 */
class ThirdLoginCallback implements ApiCallback<UserInfoBean> {
    final WebThirdLoginActivity activity;

    ThirdLoginCallback(WebThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<UserInfoBean> result) {
        activity.dismissProgress();
        if (result.isOk()) {
            UserPrefs.getInstance().setUserInfo(result.getData());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(result.toString());
        }
    }
}
