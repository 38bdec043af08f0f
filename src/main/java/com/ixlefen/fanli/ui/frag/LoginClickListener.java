/*
 * Login button handler that forwards each tap to LoginFragment.submitLogin, which validates the
 * input and sends the request.
 */
package com.ixlefen.fanli.ui.frag;

import android.view.View;

class LoginClickListener implements View.OnClickListener{

    final LoginFragment fragment;
    LoginClickListener(LoginFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.submitLogin();
    }
}
