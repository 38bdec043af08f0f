/*
 * Completes a password login from LoginFragment. It clears the in-flight flag and progress, stores
 * the returned user info on success, and on failure shows the result text.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;

class LoginCallback implements ApiCallback<UserInfoBean> {

    final LoginFragment fragment;
    LoginCallback(LoginFragment frag) {
        fragment = frag;
    }

    @Override
    public void onApiResult(ApiEntity<UserInfoBean> result) {
        fragment.requesting = false;
        fragment.dismissProgress();

        if (result.isOk()) {
            UserPrefs.getInstance().setUserInfo(result.getData());

            // The listener is told only while the activity is not finishing and only if one was
            // set; the user info is stored either way.
            if(!fragment.isActivityFinishing() && fragment.loginListener != null) {
                fragment.loginListener.onLoginDone();
            }

        } else {
            fragment.showToast(result.toString());
        }
    }
}
