package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the sharing SDK's Platform. No share leaves the device: share() checks that the
 * parameters carry a title and a link, then reports to the listener on the main thread, onComplete
 * with the shared values or onError naming what is missing.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
    }

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /** The title and the link of the share, for the check and the result. */
    protected abstract String[] titleAndLink(ShareParams params);

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final String[] values = titleAndLink(params);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // onCancel is never called here, while the SDK calls it when the user leaves a
                // share unfinished.
                if (values[0] == null || values[1] == null) {
                    listener.onError(Platform.this, ACTION_SHARE,
                            new IllegalArgumentException(values[0] == null ? "title is missing" : "link is missing"));
                } else {
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    result.put("title", values[0]);
                    result.put("url", values[1]);
                    listener.onComplete(Platform.this, ACTION_SHARE, result);
                }
            }
        });
    }
}
