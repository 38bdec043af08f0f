package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.ApiClientBase;
import com.ixlefen.fanli.api.UserApi;

/**
 * 第三方登录：在webview里打开平台的授权页，拿到授权码后登录
 */
public class WebThirdLoginActivity extends AbsWebViewActivity {

    private static final int REQUEST_CODE = 301;

    /**
     * plat is "qq", "taobao" or "sina". The returned request code comes back with RESULT_OK once
     * the user is logged in.
     */
    public static int showPage(FanliBaseActivity activity, String plat) {
        Intent intent = new Intent(activity, WebThirdLoginActivity.class);
        intent.putExtra("plat", plat);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return REQUEST_CODE;
    }

    String plat;
    private String callbackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plat = getIntent().getStringExtra("plat");
        setContentView(R.layout.activity_webview);
        bindWebView((WebView) findViewById(R.id.webView),
                (ProgressBar) findViewById(R.id.progressView));
        setTitle("第三方登录");
        // The authorisation page sends the browser to callbackUrl with the code in its query.
        callbackUrl = ApiClientBase.H5_HOST + "v2/third/done";
        loadUrl(ApiClientBase.H5_HOST + "v2/third/authorize?plat=" + plat);
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        if (!url.startsWith(callbackUrl)) {
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            // No code: the user refused the authorisation.
            showToast("授权失败");
            finish();
        } else {
            showProgress("登录中...");
            UserApi.getInstance().loginWithThirdParty(code, plat, new ThirdLoginCallback(this));
        }
        return true;
    }
}
