package com.ixlefen.fanli.ui;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ixlefen.fanli.storage.UserPrefs;

/**
 * Runs on the UI thread for each URL the page requests. When the page asks for the Taobao order
 * list, its URL and the session cookie are kept (UserPrefs.setTaobaoOrder).
 */
class WebUrlTask implements Runnable {
    final AbsWebViewClient client;
    final String url;

    WebUrlTask(AbsWebViewClient client, WebView view, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        if (client.activity.isDestroyed() || url == null) {
            return;
        }
        if (url.contains("taobao.com/mlapp/olist")) {
            UserPrefs.getInstance().setTaobaoOrder(url, CookieManager.getInstance().getCookie(url));
        }
    }
}
