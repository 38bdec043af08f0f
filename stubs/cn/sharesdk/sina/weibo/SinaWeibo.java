package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the sharing SDK's Weibo platform (see Platform). The app shares to it with no
 * parameters of its own, so a share reports an error.
 */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] titleAndLink(Platform.ShareParams params) {
        return new String[2];
    }
}
