package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the sharing SDK's Wechat platform (see Platform).
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
        public int shareType;
        public String title;
        public String text;
        public String url;
        public String imageUrl;
    }

    public Wechat() {
        super(NAME);
    }

    protected Wechat(String name) {
        super(name);
    }

    @Override
    protected String[] titleAndLink(Platform.ShareParams params) {
        // shareType is ignored here, while the SDK picks the kind of message by it.
        ShareParams p = (ShareParams) params;
        return new String[]{p.title, p.url};
    }
}
