/*
 * A static logging front end. Each level method checks its own allow flag and builds a tag from
 * the calling class, method and line. It then replaces an empty message with a placeholder and
 * hands the result to customLogger if one is set, or to android.util.Log otherwise.
 * updateLogPermission turns all levels on or off together, and isDebug exposes the same switch to
 * other code such as Analytics.
 */
package com.ixlefen.lib.log;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自制Logger
 */
public class Logger {
    /**
     * Private so the class is used only through its static methods.
     */
    private Logger() {

    }

    /**
     * When non-null, takes every message in place of android.util.Log; when null, output goes to
     * Log.
     */
    public static LogPrinter customLogger;
    /**
     * Joined to the tag with a colon; a null or empty prefix leaves the bare tag.
     */
    public static String customTagPrefix = "ixlefenApp";

    /**
     * Starts as true, so everything is logged until updateLogPermission(false) is called.
     */
    private static boolean isDebug = true;
    /**
     * The level flags copy isDebug when the class loads and afterwards change only together,
     * through updateLogPermission.
     */
    private static boolean allowD = isDebug;
    private static boolean allowE = isDebug;
    private static boolean allowI = isDebug;
    private static boolean allowV = isDebug;
    private static boolean allowW = isDebug;
    private static boolean allowWtf = isDebug;




    /**
     * Sets the master switch and every level flag to the same value; passing false silences all
     * levels and also lets Analytics.reportError send reports.
     */
    public static void updateLogPermission(boolean debug) {
        isDebug = debug;

        allowD = isDebug;
        allowE = isDebug;
        allowI = isDebug;
        allowV = isDebug;
        allowW = isDebug;
        allowWtf = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void debug(String content) {
        if (allowD) {
            String tag = generateTag();
            // TextUtils.isEmpty is true for both null and "", so neither the sink nor Log ever
            // receives a null or empty message.
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.debug(tag, content);
            } else {
                Log.d(tag, content);
            }
        }
    }

    public static void debug(String content, Throwable tr) {
        if (allowD) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.debug(tag, content, tr);
            } else {
                Log.d(tag, content, tr);
            }
        }
    }

    /**
     * Logs only the exception's message, without its stack trace; a null message becomes the
     * placeholder, and any exception thrown along the way is swallowed.
     */
    public static void error(Exception e) {
        try {
            error(e.getMessage());
        } catch (Exception exception) {

        }
    }

    public static void error(String content) {
        if (allowE) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.error(tag, content);
            } else {
                Log.e(tag, content);
            }
        }
    }

    public static void error(String content, Throwable tr) {
        if (allowE) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.error(tag, content, tr);
            } else {
                Log.e(tag, content, tr);
            }
        }
    }

    public static void info(String content) {
        if (allowI) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.info(tag, content);
            } else {
                Log.i(tag, content);
            }
        }
    }

    public static void info(String content, Throwable tr) {
        if (allowI) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }
            if (customLogger != null) {
                customLogger.info(tag, content, tr);
            } else {
                Log.i(tag, content, tr);
            }
        }
    }

    public static void verbose(String content) {
        if (allowV) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.verbose(tag, content);
            } else {
                Log.v(tag, content);
            }
        }
    }

    public static void verbose(String content, Throwable tr) {
        if (allowV) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.verbose(tag, content, tr);
            } else {
                Log.v(tag, content, tr);
            }
        }
    }

    public static void warn(String content) {
        if (allowW) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.warn(tag, content);
            } else {
                Log.w(tag, content);
            }
        }
    }

    public static void warn(String content, Throwable tr) {
        if (allowW) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.warn(tag, content, tr);
            } else {
                Log.w(tag, content, tr);
            }
        }
    }

    /**
     * There is no message here, so no placeholder check is needed.
     */
    public static void warn(Throwable tr) {
        if (allowW) {
            String tag = generateTag();
            if (customLogger != null) {
                customLogger.debug(tag, tr);
            } else {
                Log.w(tag, tr);
            }
        }
    }
    public static void wtf(String content) {
        if (allowWtf) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.wtf(tag, content);
            } else {
                Log.wtf(tag, content);
            }
        }
    }

    public static void wtf(String content, Throwable tr) {
        if (allowWtf) {
            String tag = generateTag();
            if (TextUtils.isEmpty(content)) {
                content = "output is empty";
            }

            if (customLogger != null) {
                customLogger.wtf(tag, content, tr);
            } else {
                Log.wtf(tag, content, tr);
            }
        }
    }

    /**
     * Like warn(Throwable), this has no message to check.
     */
    public static void wtf(Throwable tr) {
        if (allowWtf) {
            String tag = generateTag();
            if (customLogger != null) {
                customLogger.error(tag, tr);
            } else {
                Log.wtf(tag, tr);
            }
        }
    }

    /**
     * Chooses by the first character: text starting with "{" or "[" is parsed and logged again
     * with a 4-space indent, so {"a":1} prints over several lines. Other text, or text that fails
     * to parse, is logged unchanged. Because the logging goes through debug, the tag names
     * Logger.json rather than the code that called json.
     */
    public static void json(String content) {
        if (TextUtils.isEmpty(content)) {
            debug("Empty/Null json content");
            return;
        }

        try {
            if (content.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(content);

                debug(jsonObject.toString(4));
            } else if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);

                debug(jsonArray.toString(4));
            } else {
                debug(content);
            }
        } catch (Exception e) {
            debug(content);
        }
    }


    /**
     * @return 所在的类.函数名(L:行号)
     */
    private static String generateTag() {
        // Index 4 fits a direct call chain of caller, public Logger method, generateTag, plus
        // getStackTrace's own frames. When one Logger method reaches generateTag through another,
        // such as json to debug or error(Exception) to error(String), the tag names that Logger
        // method instead of the real caller.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];

        String callerClazzName = caller.getClassName();
        // Keeps only the text after the last dot, so "com.ixlefen.fanli.MainActivity" becomes
        // "MainActivity"; a name with no dot gives lastIndexOf of -1 and is kept whole.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        // For example, "MainActivity.onCreate(L:42)", which becomes
        // "ixlefenApp:MainActivity.onCreate(L:42)" with the default prefix.
        String tag = String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
        return !TextUtils.isEmpty(customTagPrefix) ? customTagPrefix + ":" + tag : tag;
    }



}
