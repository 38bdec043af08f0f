/*
 * Forwards WebView events to the owning activity. URL loads go first to the bridge handler and
 * then to the activity's own override check. Page start cancels any pending page-finished message
 * on the activity's poll handler, and page finish schedules that message again 150 ms later.
 */
package com.ixlefen.fanli.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlefen.lib.log.Logger;

class AbsWebViewClient extends WebViewClient {
    final AbsWebViewActivity activity;

    AbsWebViewClient(AbsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("overrideUrlLoading : " + url);
        // Short-circuit: the activity's override check runs only when the bridge handler declines
        // the URL.
        return activity.handleBridgeUrl(url) || activity.shouldOverrideUrl(view, url);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        activity.pollHandler.removeMessages(AbsWebViewActivity.pageFinishedMessageWhat);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.pollHandler.sendEmptyMessageDelayed(AbsWebViewActivity.pageFinishedMessageWhat, 150L);
        activity.onLoginRequired(view.getTitle());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Intercepts nothing. It only posts a WebUrlTask to the UI thread, because WebView may
        // call this method off the UI thread, and then returns the default response.
        activity.runOnUiThread(new WebUrlTask(this, view, url));
        return super.shouldInterceptRequest(view, url);
    }
}
