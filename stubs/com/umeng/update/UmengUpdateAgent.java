package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update SDK's UmengUpdateAgent: there is no update server, so no update is ever
 * found and nothing is shown.
 */
public class UmengUpdateAgent {

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void silentUpdate(Context context) {
    }
}
