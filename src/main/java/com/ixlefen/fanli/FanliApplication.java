/*
 * Application subclass that supplies AppContext with the app name, preference file name and
 * notification icons. On start it sets log permission from user prefs unless Logger is already in
 * debug mode, then initialises the API host.
 */
package com.ixlefen.fanli;

import com.ixlefen.base.AppContext;
import com.ixlefen.fanli.api.ApiClientBase;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;

public class FanliApplication extends AppContext {

    @Override
    public void onCreate() {
        super.onCreate();

        if (!Logger.isDebug()) {
            Logger.updateLogPermission(UserPrefs.getInstance().isLogOpen());
        }

        ApiClientBase.hostInit();
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public String getPreferenceName() {
        return "qiankafanli";
    }

    @Override
    public int getNotificationIcon() {
        return R.mipmap.ic_launcher2;
    }

    @Override
    public int getLargeIcon() {
        return R.mipmap.ic_launcher2;
    }

}
