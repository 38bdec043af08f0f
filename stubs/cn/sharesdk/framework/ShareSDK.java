package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for the sharing SDK's entry point. It knows the four platforms the app shares to; a
 * platform shares nothing anywhere and reports the result to the app's listener (see Platform).
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }

    /** Null for a name that is not one of the platforms. */
    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        }
        // SinaWeibo.NAME also gives null here, even though the SDK has a Weibo platform.
        return null;
    }
}
