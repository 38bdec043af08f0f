/*
 * Any message delivered here, whatever its what value, sends the loading activity on to the main
 * screen.
 */
package com.ixlefen.fanli.ui;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
    final LoadingActivity activity;

    LoadingHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.goToMain();
    }
}
