/*
 * Opens any url in a shared web-view screen. The static showPage helpers pack the title, the url
 * and a login flag into Intent extras. onCreate reads them back and rejects an empty url. Only
 * then does it inflate the layout, bind the web view and progress bar through the base class, and
 * load the page.
 */
package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.R;

/**
 * 通用的显示webview
 */
public class DefaultWebViewActivity extends AbsWebViewActivity {

    public static void showPage(FanliBaseActivity act, String title, String url) {
        // The two-argument form always sends true as the login flag.
        showPage(act, title, url, true);
    }

    public static void showPage(FanliBaseActivity act, String title, String url,
                                boolean isNeedLogin) {
        Intent intent = new Intent(act, DefaultWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("is_need_login", isNeedLogin);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title;
        String url;
        try {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
            // A null or empty url is turned into an exception, so a single catch block handles it
            // together with any failure reading the extras. The screen finishes before any layout
            // is set.
            if (TextUtils.isEmpty(url)) {
                throw new NullPointerException("");
            }
        } catch (Exception e) {
            showToast("url地址为空");
            finish();
            return;
        }

        setContentView(R.layout.activity_webview);
        bindWebView((WebView) findViewById(R.id.webView),
                (ProgressBar) findViewById(R.id.progressView));
        // A missing title becomes an empty string rather than null.
        setTitle(title == null ? "" : title);
        loadUrl(url);
    }

}
