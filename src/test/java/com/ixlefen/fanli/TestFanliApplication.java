/*
 * Gives each test fresh application state, a freshly started StandInServer, and helpers that drive
 * the app's own requests to completion on the main looper. Each onCreate first clears static
 * singletons and fills AppConfig from the device and the manifest. It then points ApiClientBase's
 * hosts and the HTTP proxy at the new server. The server is shared with the tests through
 * server(). fetchSecurityCode, logIn and idleUntil pump the main looper from the calling thread,
 * so they belong on the test thread after onCreate has run.
 */
package com.ixlefen.fanli;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.ixlefen.base.ActivityStack;
import com.ixlefen.base.AppConfig;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.CryptoUtils;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.api.ApiClientBase;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;
import com.ixlefen.lib.social.Analytics;
import com.ixlefen.lib.social.EventBusHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The tests' Application. The real start (AppContext.onCreate) begins with AppConfig's signature
 * check, which refuses this unsigned build; tests begin behind it: this sets up what start-up sets
 * up after the check, then points the API at a fresh stand-in server. Singletons that keep the
 * previous test's context or host are dropped first.
 */
public class TestFanliApplication extends FanliApplication {

    /**
     * Kept across onCreate calls so the previous server can be stopped before the next replaces
     * it; null before the first start.
     */
    private static StandInServer server;

    public static StandInServer server() {
        return server;
    }

    @Override
    public void onCreate() {
        // The names must match the private static fields exactly; a wrong one makes reset throw
        // IllegalStateException and start-up fail. They are cleared before the UserPrefs lookup
        // further down.
        reset(UserPrefs.class, "flbSpfInstance");
        reset(FanliApi.class, "mInstance");
        reset(UserApi.class, "mInstance");
        reset(ActivityStack.class, "instance");
        reset(EventBusHelper.class, "singleInstance");

        AppConfig.imsi = DeviceUtils.getImsiId(this);
        AppConfig.imei = DeviceUtils.getImeiId(this);
        AppConfig.mac = DeviceUtils.getMac(this);
        AppConfig.androidid = DeviceUtils.getAndroidId(this);
        // Derived by CryptoUtils.Md5 from imei and mac joined by an underscore, so both must be
        // read before this step.
        AppConfig.deviceUuid = CryptoUtils.Md5(AppConfig.imei + "_" + AppConfig.mac);
        AppConfig.package_name = DeviceUtils.getPackageName(this);
        AppConfig.ver_name = DeviceUtils.getAppVersionName(this);
        AppConfig.ver_code = DeviceUtils.getAppVersionCode(this);
        try {
            // metaData is null when the manifest has no meta-data, which would throw on the next
            // line. A missing key becomes the text "null" through String.valueOf.
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            AppConfig.channel_id = String.valueOf(meta.get("UMENG_CHANNEL"));
            AppConfig.git_ver = String.valueOf(meta.get("GIT_HASH"));
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped as unchecked because onCreate cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }
        AppConfig.isBigRAM = DeviceUtils.isBigRAM();
        AppConfig.initCachePath(this);
        // CrashHandler is left out: installed again in the same JVM, it would delegate to itself.
        ImageLoaderHelper.initialize(this, 0, 0);
        Analytics.init();

        // The stored log switch is applied only when debug logging is off.
        if (!Logger.isDebug()) {
            Logger.updateLogPermission(UserPrefs.getInstance().isLogOpen());
        }
        // hostInit sets the hosts from stored preferences, but both are overwritten below with the
        // server's URL, so requests go to the StandInServer.
        ApiClientBase.hostInit();

        try {
            // The previous test's server is stopped before a new one takes the static field.
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ApiClientBase.API_HOST = server.getBaseUrl();
        ApiClientBase.H5_HOST = server.getBaseUrl();
        server.useAsHttpProxy();
    }

    /** What the splash does before any other request: fetch and store the security code pair. */
    public static void fetchSecurityCode() {
        // A one-element array because the lambda may only capture effectively final locals; the
        // callback sets it while idleUntil runs the main looper.
        boolean[] stored = {false};
        UserApi.getInstance().fetchSecurityCode(result -> {
            UserPrefs.getInstance().setEncryptBean(result.getData());
            stored[0] = true;
        });
        // The wait ends only once the callback has stored the pair; a request that never calls
        // back ends in idleUntil's timeout.
        idleUntil(() -> stored[0]);
    }

    /** Logs the stand-in's demo account in and stores the user, as the login page does. */
    public static void logIn() {
        UserPrefs prefs = UserPrefs.getInstance();
        // These are the StandInServer's demo credentials. The wait uses isUserLogin, which turns
        // true after the callback has stored the user.
        UserApi.getInstance().loginWithPassword("demo", "demo1234", result -> prefs.setUserInfo(result.getData()));
        idleUntil(prefs::isUserLogin);
    }

    /** Runs the main looper until done holds (network answers arrive on it), at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, so the 10 s hold even though Robolectric's looper clock
        // does not advance on its own.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs every task now due on the main looper; the 10 ms sleep then gives network
            // threads time to post their answers before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * getDeclaredField finds only fields declared on type itself, and f.set with a null target
     * works only for static fields.
     */
    private static void reset(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
