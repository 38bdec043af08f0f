package com.ixlefen.fanli.ui;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.StatusBean;

class SigninCallback implements ApiCallback<StatusBean> {
    final UserSigninActivity activity;

    SigninCallback(UserSigninActivity activity) {
        this.activity = activity;
    }

    /**
     * A refused check-in (for example a second one on the same day) shows the server's message.
     */
    @Override
    public void onApiResult(ApiEntity<StatusBean> result) {
        activity.dismissProgress();
        if (result.isOk()) {
            activity.showToast("签到成功");
            activity.showSigned(true);
        } else {
            activity.showToast(result.toString());
        }
    }
}
