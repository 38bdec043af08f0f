/*
 * Handler, bound to the looper of the thread that creates it, for AbsWebViewActivity's messages.
 * It runs the page-finished work and drives repeated script injection by counting down the
 * activity's retryCount.
 */
package com.ixlefen.fanli.ui;

import android.os.Handler;
import android.os.Message;

class AbsWebViewHandler extends Handler {
    final AbsWebViewActivity activity;

    AbsWebViewHandler(AbsWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * pageFinishedMessageWhat runs the page-finished work once the page has settled. pollMessageWhat
     * injects the pending script and repeats every 500 ms while retryCount stays above 0.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AbsWebViewActivity.pageFinishedMessageWhat:
                activity.handlePageLoadFinished();
                break;
            case AbsWebViewActivity.pollMessageWhat:
                // Counted down before the check: starting from 3, one message leads to three
                // injections 500 ms apart and leaves retryCount at 0.
                activity.retryCount--;
                if (activity.retryCount > 0) {
                    sendEmptyMessageDelayed(AbsWebViewActivity.pollMessageWhat, 500L);
                }
                // Drops the queued repeat again once the page is gone.
                activity.injectPendingScript();
                break;
        }
    }
}
