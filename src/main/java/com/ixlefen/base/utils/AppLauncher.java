/*
 * Opens other apps: an installed package through its launch intent, or a URL through whichever app
 * handles ACTION_VIEW.
 */
package com.ixlefen.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLauncher {

    /**
     * Starts the launcher activity of the installed app; does nothing when it has none.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void openUrlWithOuterBrowser(Context context, String url) {
        // When no app can handle the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
