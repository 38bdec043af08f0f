/*
 * Chrome client that copies a WebView's load progress into the owning AbsWebViewActivity's
 * progress bar.
 */
package com.ixlefen.fanli.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AbsWebChromeClient extends WebChromeClient {
    final AbsWebViewActivity activity;

    AbsWebChromeClient(AbsWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The progress bar shows while the page loads and hides once it reaches 100.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress values pass straight through, so the bar's max should be 100 to match WebView
        // progress.
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
