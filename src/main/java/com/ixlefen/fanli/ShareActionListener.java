/*
 * Share result callback, created once per activity by getShareListener. Success and failure each
 * show a fixed toast on the activity, and a failure also logs the throwable under the platform's
 * name. Cancellation does nothing.
 */
package com.ixlefen.fanli;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixlefen.lib.log.Logger;

import java.util.HashMap;

/**
 * 页面分享回调
 */
class ShareActionListener implements PlatformActionListener {

    final FanliBaseActivity activity;

    ShareActionListener(FanliBaseActivity act) {
        this.activity = act;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
        activity.showToast("\u5206\u4eab\u6210\u529f");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.error(platform.getName(), throwable);
        activity.showToast("\u5206\u4eab\u5931\u8d25");
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
