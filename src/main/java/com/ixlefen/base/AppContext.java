/*
 * Application subclass that stores itself as a static singleton and starts the base layer in
 * onCreate. Subclasses supply the app name, preference name and notification icons that the base
 * code reads.
 */
package com.ixlefen.base;

import android.app.Application;

import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.lib.social.Analytics;

/**
 * The application object of the base layer. onCreate starts the base layer in the order its parts
 * depend on: AppConfig (signature check, device ids, cache paths) first, then the crash handler,
 * the image loader and analytics.
 */
public abstract class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    public AppContext() {
        // Set in the constructor rather than in onCreate, so getInstance already returns this
        // object while onCreate runs.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        CrashHandler.getInstance().init(this);
        ImageLoaderHelper.initialize(this, 0, 0);
        Analytics.init();
    }

    public abstract String getAppName();

    public abstract String getPreferenceName();

    public abstract int getNotificationIcon();

    public abstract int getLargeIcon();

}
