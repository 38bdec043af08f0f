package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the sharing SDK's WechatMoments platform (see Platform).
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
        public int shareType;
        public String title;
        public String text;
        public String url;
        public String imageUrl;
    }

    public WechatMoments() {
        super(NAME);
    }

    @Override
    protected String[] titleAndLink(Platform.ShareParams params) {
        ShareParams p = (ShareParams) params;
        return new String[]{p.title, p.url};
    }
}
