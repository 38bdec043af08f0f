/*
 * Password login screen. The button calls submitLogin, which checks that the account and password
 * are non-empty and sends one login request at a time. LoginCallback then clears the flag, stores
 * the user and notifies loginListener.
 */
package com.ixlefen.fanli.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixlefen.fanli.FanliBaseFragment;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.ui.LoginDoneListener;

public class LoginFragment extends FanliBaseFragment {
    public LoginFragment() {
    }

    private EditText accountInput, passwordInput;

    @Override
    public View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        accountInput = (EditText) view.findViewById(R.id.input_account);
        passwordInput = (EditText) view.findViewById(R.id.input_password);
        view.findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
        return view;
    }

    /**
     * Set before the request and cleared by LoginCallback; while true, further taps send no second
     * request.
     */
    boolean requesting = false;

    final void submitLogin() {
        String account = accountInput.getText().toString();
        // The account is checked first, so with both fields empty only the account message shows
        // and focus goes to the account field.
        if (TextUtils.isEmpty(account)) {
            showToast("返利帐号不能为空");
            accountInput.requestFocus();
        } else {
            String password = passwordInput.getText().toString();
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                passwordInput.requestFocus();
            } else {
                // Progress is shown before the in-flight check, so a tap during a running request
                // still calls showProgress.
                showProgress("返利帐号登录中...");
                if (!requesting) {
                    requesting = true;
                    UserApi.getInstance().loginWithPassword(account, password, new LoginCallback(this));
                }
            }
        }
    }

    /**
     * Package visible so LoginCallback can reach it; when null, a successful login only stores the
     * user.
     */
    LoginDoneListener loginListener;

    public void setLoginListener(LoginDoneListener listener) {
        loginListener = listener;
    }

}
