/*
 * Drives the owner fragment's send-code button through a countdown, then restores its label and
 * enables it.
 */
package com.ixlefen.fanli.ui.frag;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final PhoneLoginFragment owner;

	public CodeCountDownTimer(PhoneLoginFragment owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override public void onTick(long millisUntilFinished) {
		owner.sendCodeButton.setEnabled(false);
		// Integer division truncates: 59,500 ms left shows as 59s.
		owner.sendCodeButton .setText("重新获取" + millisUntilFinished / 1000 + "s");
	}

	@Override public void onFinish() {
		owner.sendCodeButton.setText("获取验证码");
		owner.sendCodeButton.setEnabled(true);
	}
}
