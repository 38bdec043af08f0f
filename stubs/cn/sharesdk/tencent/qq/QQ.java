package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the sharing SDK's QQ platform (see Platform).
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String imageUrl;
    }

    public QQ() {
        super(NAME);
    }

    @Override
    protected String[] titleAndLink(Platform.ShareParams params) {
        ShareParams p = (ShareParams) params;
        // Only title and titleUrl are read here; the SDK sends text and imageUrl with the share
        // too.
        return new String[]{p.title, p.titleUrl};
    }
}
