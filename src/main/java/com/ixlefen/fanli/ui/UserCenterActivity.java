package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.ApiClientBase;

/**
 * 个人中心：用户的订单和返利（H5页面，退出登录和意见反馈走bridge）
 */
public class UserCenterActivity extends AbsWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-out user has already been sent to the login page, which reopens this page.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_webview);
        bindWebView((WebView) findViewById(R.id.webView),
                (ProgressBar) findViewById(R.id.progressView));
        setTitle("个人中心");
        loadUrl(ApiClientBase.H5_HOST + "v2/user/index");
    }
}
