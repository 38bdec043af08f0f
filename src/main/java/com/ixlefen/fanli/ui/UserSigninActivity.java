package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.storage.UserPrefs;

/**
 * 每日签到
 */
public class UserSigninActivity extends FanliBaseUiActivity implements View.OnClickListener {

    TextView statusView;
    TextView signButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        setTitle("每日签到");
        statusView = (TextView) findViewById(R.id.signin_status);
        signButton = (TextView) findViewById(R.id.signin_button);
        signButton.setOnClickListener(this);

        // The page opens without a login check; a logged-out user is asked to log in on the tap.
        if (UserPrefs.getInstance().isUserLogin()) {
            showDefaultProgress();
            UserApi.getInstance().checkCheckin(new SigninStatusCallback(this));
        } else {
            statusView.setText("登录后即可签到");
        }
    }

    @Override
    public void onClick(View v) {
        if (!UserPrefs.getInstance().isUserLogin()) {
            // The login page reopens this page once the user is logged in.
            FanliUtils.checkUserLogin(this, new Intent(this, UserSigninActivity.class));
            finish();
        } else {
            showProgress("签到中...");
            UserApi.getInstance().checkin(new SigninCallback(this));
        }
    }

    void showSigned(boolean signed) {
        signButton.setEnabled(!signed);
        signButton.setText(signed ? "今日已签到" : "签到");
        statusView.setText(signed ? "今天已经签到过了，明天再来吧" : "今天还没有签到");
    }
}
