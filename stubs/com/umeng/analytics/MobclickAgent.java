package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's MobclickAgent: the app's calls are accepted and nothing is
 * recorded or sent.
 */
public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String event) {
    }

    public static void onEvent(Context context, String event, Map<String, String> values) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void reportError(Context context, String error) {
    }

    /**
     * No crash handler is installed here; the SDK, when this is enabled, catches uncaught
     * exceptions to report them.
     */
    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
    }

    public static void onKillProcess(Context context) {
    }
}
