package com.ixlefen.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.ixlefen.base.util.CryptoUtils;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.base.util.FileUtils;
import com.ixlefen.lib.log.Logger;

import java.io.File;

public class AppConfig {

    public static String PATH_ROOT;
    public static String PATH_DEF_CACHE;
    public static String PATH_IMAGE_CACHE;

    public static int ver_code;
    public static String ver_name;
    public static String imsi;    //用户imsi操作  唯一性标识
    public static String imei;
    public static String mac;
    public static String androidid;
    public static String deviceUuid;
    public static String signatures;

    public static String channel_id;
    public static String resolution;
    public static String package_name;
    public static String git_ver;

    public static boolean isBigRAM = false;

    /**
     * debugAccess runs first, so an unrecognised signature throws before any device identifier is
     * read. The cache paths are set last.
     */
    public static void init(Context ctx) {
        debugAccess(ctx);
        imsi = DeviceUtils.getImsiId(ctx);
        imei = DeviceUtils.getImeiId(ctx);
        mac = DeviceUtils.getMac(ctx);
        androidid = DeviceUtils.getAndroidId(ctx);
        // Built from the imei and mac joined with "_". A null part is joined as the text "null",
        // so the hash is still produced.
        deviceUuid = CryptoUtils.Md5(imei + "_" + mac);

        package_name = DeviceUtils.getPackageName(ctx);
        ver_name = DeviceUtils.getAppVersionName(ctx);
        ver_code = DeviceUtils.getAppVersionCode(ctx);
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(package_name,
                    PackageManager.GET_META_DATA);
            // A missing key yields the text "null" through String.valueOf. A manifest with no
            // meta-data makes metaData null; that exception is swallowed, so channel_id and
            // git_ver keep their previous values.
            Object obj = info.metaData.get("UMENG_CHANNEL");
            channel_id = String.valueOf(obj);
            obj = info.metaData.get("GIT_HASH");
            git_ver = String.valueOf(obj);
        } catch (Exception e) {
        }
        isBigRAM = DeviceUtils.isBigRAM();
        initCachePath(ctx);
    }

    /**
     * Builds root/cache, then root/cache/image. mkdirs results are ignored, so a directory that
     * cannot be created goes unnoticed.
     */
    public static void initCachePath(Context ctx) {
        PATH_ROOT = FileUtils.getCacheRootPath(ctx);
        PATH_DEF_CACHE = PATH_ROOT + File.separator + "cache";
        new File(PATH_DEF_CACHE).mkdirs();
        PATH_IMAGE_CACHE = PATH_DEF_CACHE + File.separator + "image";
        new File(PATH_IMAGE_CACHE).mkdirs();
    }

    /**
     * 签名校验：签名不在允许范围内时抛出异常，调试签名同时开启日志权限
     */
    private static void debugAccess(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        boolean result = false;
        boolean test = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // result becomes true if any signature matches either accepted hash. Logging is
            // enabled only by the second hash. The field ends up holding the last signature's
            // hash.
            for (Signature sig : signatures) {
                int hash = sig.hashCode();
                if (hash == -682305729) {
                    result = true;
                }
                if (hash == 531862596) {
                    result = true;
                    test = true;
                }
                AppConfig.signatures = String.valueOf(hash);
            }
        } catch (Exception ex) {
            // If the lookup fails, result stays false, so the exception below is thrown.
            test = false;
        }
        // Runs before the throw, so log permission is set even when the signature is rejected.
        Logger.updateLogPermission(test);
        if (result) { return; }
        throw new RuntimeException("Sorry, u used a invalid keystore !!!");
    }

}
