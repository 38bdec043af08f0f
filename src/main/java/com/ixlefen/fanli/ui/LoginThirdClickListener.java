/*
 * Starts third-party web login for the tapped icon by passing sina, taobao or qq to
 * WebThirdLoginActivity. The returned request code is stored on the activity.
 */
package com.ixlefen.fanli.ui;

import android.view.View;

import com.ixlefen.fanli.R;

class LoginThirdClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginThirdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Other view ids do nothing and leave requestCode unchanged.
        switch (v.getId()) {
            case R.id.login_weibo_image:
                activity.requestCode = WebThirdLoginActivity.showPage(activity, "sina");
                break;
            case R.id.login_taobao_image:
                activity.requestCode = WebThirdLoginActivity.showPage(activity, "taobao");
                break;
            case R.id.login_qq_image:
                activity.requestCode = WebThirdLoginActivity.showPage(activity, "qq");
                break;
        }
    }
}
