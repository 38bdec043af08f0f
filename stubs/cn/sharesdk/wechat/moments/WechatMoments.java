package cn.sharesdk.wechat.moments;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stand-in for the sharing SDK's WechatMoments platform: the same share as Wechat's (see Platform).
 */
public class WechatMoments extends Wechat {

    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Wechat.ShareParams {
    }

    public WechatMoments() {
        super(NAME);
    }
}
