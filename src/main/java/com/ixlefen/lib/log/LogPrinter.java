/*
 * Defines a pluggable sink for Logger output, with one method per Android log level taking a tag
 * plus a message, a throwable, or both. When Logger.customLogger is set, Logger sends its output
 * to this sink instead of android.util.Log.
 */
package com.ixlefen.lib.log;

/**
 *
 * with Android.util.Log Method
 */
public interface LogPrinter {

    public void verbose(String tag, String msg, Throwable thr);

    public void verbose(String tag, String msg);

    public void debug(String tag, String msg, Throwable thr);

    public void debug(String tag, String msg);

    public void debug(String tag, Throwable thr);

    public void info(String tag, String msg, Throwable thr);

    public void info(String tag, String msg);

    public void warn(String tag, String msg, Throwable thr);

    public void warn(String tag, String msg);

    public void error(String tag, String msg, Throwable thr);

    public void error(String tag, String msg);

    public void error(String tag, Throwable thr);


    public void wtf(String tag, String msg, Throwable thr);
    public void wtf(String tag, String msg);
}
