package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;

/**
 * Finishes a phone login request. It clears the busy flag and progress whatever the result.
 */
class PhoneLoginCallback implements ApiCallback<UserInfoBean> {
	final PhoneLoginFragment owner;

	PhoneLoginCallback(PhoneLoginFragment owner) {
		this.owner = owner;
	}

	@Override public void onApiResult(ApiEntity<UserInfoBean> result) {
		owner.loggingIn = false;
		owner.dismissProgress();
		if (result.isOk()) {
			// The user info is saved even when the activity is finishing. Only the follow-up check
			// and listener are skipped.
			UserPrefs.getInstance().setUserInfo(result.getData());
			if (!owner.isActivityFinishing()) {
				UserApi.getInstance().checkWxOneBuy();
				if (owner.listener != null) {
					owner.listener.onLoginDone();
				}
			}
		} else {
			owner.showToast(result.toString());
		}
	}
}
