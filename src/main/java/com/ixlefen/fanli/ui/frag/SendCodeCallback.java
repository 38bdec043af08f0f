/*
 * Handles the send-code result for PhoneLoginFragment: success starts a 60-second countdown that
 * ticks each second on the button, and failure toasts the error and re-enables the button.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;

class SendCodeCallback implements ApiCallback {
	final PhoneLoginFragment owner;

	SendCodeCallback(PhoneLoginFragment owner) {
		this.owner = owner;
	}

	@Override public void onApiResult(ApiEntity result) {
		owner.sendingCode = false;

		// The sending flag is cleared first, but UI work is skipped once the activity is
		// finishing.
		if (!owner.isActivityFinishing()) {
			owner.dismissProgress();
			if (result.isOk()) {
				owner.showToast("验证码发送成功，请注意查收");
				new CodeCountDownTimer(owner, 60 * 1000, 1000).start();
			} else {
				owner.showToast(result.toString());
				owner.sendCodeButton.setEnabled(true);
			}
		}
	}
}
