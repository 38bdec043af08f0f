/*
 * Handles the platform picked in the dialog that FanliBaseActivity.share opens, holding that
 * call's url, title, text and image url. "copy" puts the url on the clipboard and shows a toast.
 * The two SHARE_PLAT_WEIXIN types first check that a fixed app package is installed, and otherwise
 * only show a toast. Every other type goes straight to ShareHelper.share, and the activity's
 * shared ShareActionListener reports the result.
 */
package com.ixlefen.fanli;

import android.content.ClipboardManager;
import android.content.Context;

import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.constants.SharePlatforms;
import com.ixlefen.fanli.dialog.ShareCallback;
import com.ixlefen.lib.social.ShareHelper;

/**
 * 处理分享平台
 */
class ShareDialogListener implements ShareCallback {

    final FanliBaseActivity activity;
    final String url, title, content, imageUrl;

    ShareDialogListener(FanliBaseActivity activity, String url, String title, String content, String imageUrl) {
        this.activity = activity;
        this.url = url;

        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }


    @Override
    public void onPlatformSelected(String type) {

        if ("copy".equals(type)) {
            //复制
            ClipboardManager cmb = (ClipboardManager) activity.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the url is copied; the title and text are left out.
            cmb.setText(url);
            activity.showToast("\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
        } else if (SharePlatforms.SHARE_PLAT_WEIXIN.equals(type)
                || SharePlatforms.SHARE_PLAT_WEIXIN_CIRCLE.equals(type)) {

            if (DeviceUtils.isAppInstalled(activity.appContext, "com.tencent.mm")) {
                ShareHelper.share(activity.appContext, type, title,
                        content, url, imageUrl, activity.getShareListener());
            } else {
                activity.showToast("\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528");
            }
        } else {
            ShareHelper.share(activity.appContext, type, title,
                    content, url, imageUrl, activity.getShareListener());
        }
    }
}
