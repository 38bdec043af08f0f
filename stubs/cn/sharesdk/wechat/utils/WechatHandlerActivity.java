package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the sharing SDK's WeChat entry activity. There is no WeChat here: a request arrives
 * as an intent with the extra "command" ("getMessage" or "showMessage") and, for an app-extend
 * message, "extInfo"; it is handed to the matching method and the activity finishes.
 */
public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_EXT_INFO = "extInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage message = new WXMediaMessage();
        String extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
        if (extInfo != null) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = extInfo;
            message.mediaObject = object;
        }
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if ("getMessage".equals(command)) {
            onGetMessageFromWXReq(message);
        } else if ("showMessage".equals(command)) {
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
