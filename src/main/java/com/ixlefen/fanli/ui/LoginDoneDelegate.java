package com.ixlefen.fanli.ui;

class LoginDoneDelegate implements LoginDoneListener {
    final LoginActivity activity;

    LoginDoneDelegate(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * When login completes, the activity finishes the login.
     */
    @Override
    public void onLoginDone() {
        activity.onLoginSuccess();
    }
}
