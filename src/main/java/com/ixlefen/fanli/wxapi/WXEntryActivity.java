/*
 * Receives WeChat requests through ShareSDK's WeChat handler activity. A request coming from
 * WeChat opens this app's own launcher activity, and a show request that carries app-extend data
 * displays its extInfo in a toast.
 */
package com.ixlefen.fanli.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // 从微信点击进来后跳转到该项目的界面
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Messages with no media object, or with any other media type, are ignored.
        if(null != msg && null != msg.mediaObject && msg.mediaObject instanceof WXAppExtendObject){
            WXAppExtendObject object = (WXAppExtendObject)msg.mediaObject;
            Toast.makeText(this, object.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

}
