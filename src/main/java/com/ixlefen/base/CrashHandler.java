package com.ixlefen.base;

import android.content.Context;

import com.ixlefen.base.util.DateUtils;
import com.ixlefen.base.util.FileUtils;
import com.ixlefen.lib.log.Logger;

import java.io.File;

/**
 * 描述：异常捕获类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance = null;
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    private Context context;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private CrashHandler() {
    }

    /**
     * The previous default handler is captured before this one is installed. A second call would
     * capture this instance as its own delegate.
     */
    public void init(Context ctx) {
        context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (Logger.isDebug()) {
            // In debug mode it always delegates. This assumes init has run, since defaultHandler
            // is not null-checked here.
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // The previous handler runs only when saving fails. On success, restartApp ends the
            // process.
            boolean result = saveCrashLog(ex);
            if (!result && defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }

    private boolean saveCrashLog(Throwable e) {
        if (e == null) { return false; }
        try {
            final StackTraceElement[] stack = e.getStackTrace();
            final StringBuilder logBuffer = new StringBuilder();
            // Wrapping e makes the message e.toString(), i.e. the class name plus e's own message.
            logBuffer.append(new Exception(e).getMessage()).append("\n");
            if (stack != null && stack.length != 0) {
                for (StackTraceElement st : stack) {
                    logBuffer.append(st.toString()).append("\n");
                }
            }
            String buffer = buildDeviceInfo(context) + "\n\n" + logBuffer.toString();
            Logger.error(buffer);
            // Needs AppConfig.initCachePath to have run; otherwise the path starts with "null".
            // The name has the form crash_yyyyMMdd_HH_mm_ss.log.
            File crashFile = new File(AppConfig.PATH_DEF_CACHE + "/crash_" + DateUtils.getDate("yyyyMMdd_HH_mm_ss") + ".log");
            FileUtils.saveFile(crashFile, buffer);
        } catch (Exception ex) {
            return false;
        }
        restartApp();
        return true;
    }

    private String buildDeviceInfo(Context ctx) {
        // context is null until init.
        if (ctx == null) { return ""; }
        StringBuilder sb = new StringBuilder();
        try {
            String now = DateUtils.getDate("yyyy-MM-dd HH:mm");
            sb.append("Time :").append(now);
            sb.append(", verName:").append(AppConfig.ver_name);
            sb.append(", verCode:").append(AppConfig.ver_code);
            sb.append(", channel:").append(AppConfig.channel_id);
        } catch (Exception ex) {
        }
        return sb.toString();
    }

    private void restartApp() {
        ActivityStack.getInstance().exitApp(context, false);
    }
}
