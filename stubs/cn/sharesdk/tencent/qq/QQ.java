package cn.sharesdk.tencent.qq;

import android.content.Context;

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

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] titleAndLink(Platform.ShareParams params) {
        ShareParams p = (ShareParams) params;
        return new String[]{p.title, p.titleUrl};
    }
}
