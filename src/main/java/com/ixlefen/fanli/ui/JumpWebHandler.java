/*
 * Handles messages for JumpWebActivity. Page-finished messages reveal the top and bottom bars and
 * close the notice dialog, but not before a full second has passed since the activity's startTime.
 * The show-bars and hide-bars messages only clear their in-progress flags.
 */
package com.ixlefen.fanli.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class JumpWebHandler extends Handler {
    final JumpWebActivity activity;

    JumpWebHandler(JumpWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case JumpWebActivity.msgPageFinished:
                // Drops queued duplicates so that only one reveal or reschedule happens.
                removeMessages(JumpWebActivity.msgPageFinished);
                long elapsed = System.currentTimeMillis() - activity.startTime;
                // For example, a message handled 400 ms after the start is sent again with a 600
                // ms delay. At exactly 1000 ms the delay is 0 and the next pass reveals the bars.
                if (elapsed > 1000L) {
                    if (null != activity.noticeDialog && activity.noticeDialog.isShowing()) {
                        activity.noticeDialog.dismiss();
                    }
                    activity.topBar.setVisibility(View.VISIBLE);
                    activity.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    // check again once a full second has passed since the start
                    sendEmptyMessageDelayed(JumpWebActivity.msgPageFinished, 1000L - elapsed);
                }
                break;
            case JumpWebActivity.msgShowBars:
                activity.isShowingBars = false;
                break;
            case JumpWebActivity.msgHideBars:
                activity.isHidingBars = false;
                break;
        }
    }
}
