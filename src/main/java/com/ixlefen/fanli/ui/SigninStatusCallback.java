package com.ixlefen.fanli.ui;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.StatusBean;

/**
 * The envelope's code is the answer: 200 while the user may still check in today. Otherwise the
 * button is disabled and the server's message says why.
 */
class SigninStatusCallback implements ApiCallback<StatusBean> {
    final UserSigninActivity activity;

    SigninStatusCallback(UserSigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<StatusBean> result) {
        activity.dismissProgress();
        if (result.isOk()) {
            activity.showSigned(false);
        } else {
            activity.signButton.setEnabled(false);
            activity.statusView.setText(result.toString());
        }
    }
}
