/*
 * Reads device and app facts from Android system services: SDK level checks, network state, phone,
 * Wi-Fi and Android ids, the app's own version, heap size and screen resolution. The id and
 * package lookups turn refused or missing data into null, false or 0, so callers must expect those
 * values.
 */
package com.ixlefen.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class DeviceUtils {

    /** Heaps of at least this size count as a big-memory device. */
    private static final long BIG_RAM_BYTES = 128L * 1024 * 1024;

    /**
     * Each check is true on its own API level and on every later one.
     */
    public static boolean hasJellyBean_4_2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasKitkat_4_4() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop_5_0() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes the false answer.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Null when the phone state may not be read.
     */
    public static String getImsiId(Context context) {
        try {
            // Without phone state permission the call throws SecurityException, which is a
            // RuntimeException, so the answer becomes null.
            return getTelephonyManager(context).getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Null when the phone state may not be read.
     */
    public static String getImeiId(Context context) {
        try {
            return getTelephonyManager(context).getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            // No connection info gives null.
            return info == null ? null : info.getMacAddress();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // When the app's own package cannot be read, the name is null and, below, the code is 0.
        return info == null ? null : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isBigRAM() {
        // maxMemory is this process's heap limit, not the device RAM. Against the 134,217,728-byte
        // threshold, a 192 MB heap limit counts as big and a 96 MB one does not.
        return Runtime.getRuntime().maxMemory() >= BIG_RAM_BYTES;
    }

    /**
     * The screen size in pixels, as width x height.
     */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, e.g. 1080x1920, and follows the current orientation.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

}
