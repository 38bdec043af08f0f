package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the sharing SDK's QZone platform (see Platform).
 */
public class QZone extends Platform {

    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
        public String title;
        public String text;
        public String titleUrl;
        public String imageUrl;
        public String site;
        public String siteUrl;
    }

    public QZone() {
        super(NAME);
    }

    @Override
    protected String[] titleAndLink(Platform.ShareParams params) {
        ShareParams p = (ShareParams) params;
        // Only title and titleUrl are read here; the SDK sends the other fields with the share as
        // well.
        return new String[]{p.title, p.titleUrl};
    }
}
