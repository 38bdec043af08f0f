package com.ixlefen.fanli.ui.frag;

import android.view.View;

import com.ixlefen.fanli.R;

/**
 * Sends button clicks to the fragment's send-code and login actions.
 */
class PhoneLoginClickListener implements View.OnClickListener {
	final PhoneLoginFragment owner;

	PhoneLoginClickListener(PhoneLoginFragment owner) {
		this.owner = owner;
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.action_send_code:
				// Disabled before validation so fast repeat taps cannot queue more sends. The
				// fragment or its callback re-enables it on failure.
				view.setEnabled(false);
				owner.sendCode();
				break;

			case R.id.action_login:
				owner.submitLogin();
				break;
		}
	}
}
