package com.ixlefen.fanli.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlefen.fanli.FanliBaseFragment;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.ui.LoginDoneListener;
import com.ixlefen.fanli.dialog.FanliUtils;

public class PhoneLoginFragment extends FanliBaseFragment {
	private EditText phoneInput;

	private EditText codeInput;

	TextView sendCodeButton;

	LoginDoneListener listener;

	/**
	 * Set when a request starts and cleared by its callback, so repeated taps send only one
	 * request at a time.
	 */
	boolean sendingCode = false;

	boolean loggingIn = false;

	private View.OnClickListener clickListener = new PhoneLoginClickListener(this);

	public void setListener(LoginDoneListener listener) {
		this.listener = listener;
	}

	@Override public View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_login_phone, null);
		phoneInput = (EditText) contentView.findViewById(R.id.input_phone);
		codeInput = (EditText) contentView.findViewById(R.id.input_code);
		sendCodeButton = (TextView) contentView.findViewById(R.id.action_send_code);
		sendCodeButton.setOnClickListener(clickListener);
		contentView.findViewById(R.id.action_login).setOnClickListener(clickListener);

		return contentView;
	}

	/**
	 * Checks the phone first, then requires a non-empty code, and only then starts the login
	 * request.
	 */
	final void submitLogin() {
		if (checkPhone()) {
			String phone = phoneInput.getText().toString();
			String code = codeInput.getText().toString();
			if (TextUtils.isEmpty(code)) {
				showToast("验证码不能为空");
				codeInput.requestFocus();
				return;
			}

			// The progress is shown even when a login is already running, and PhoneLoginCallback
			// dismisses it.
			showProgress("手机号登陆中...");
			if (!loggingIn) {
				loggingIn = true;
				UserApi.getInstance().loginWithPhone(phone, code, new PhoneLoginCallback(this));
			}
		}
	}

	/**
	 * Sends a verification code to a valid phone number. On invalid input it only re-enables the
	 * button.
	 */
	final void sendCode() {
		if (checkPhone()) {
			String phone = phoneInput.getText().toString();
			showProgress("验证码发送中...");
			if (!sendingCode) {
				sendingCode = true;
				UserApi.getInstance().sendMobileCode(phone, new SendCodeCallback(this));
			}
		} else {
			// the click listener disabled the button before validation
			sendCodeButton.setEnabled(true);
		}
	}

	/**
	 * Shows a toast and focuses the phone field on failure. An empty number is reported before a
	 * badly formatted one.
	 */
	private boolean checkPhone() {
		boolean valid = false;
		String phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号码不能为空");
			phoneInput.requestFocus();
		} else if (!FanliUtils.isValidPhoneNum(phone)) {
			showToast("手机号码格式错误");
			phoneInput.requestFocus();
		} else {
			valid = true;
		}

		return valid;
	}
}
