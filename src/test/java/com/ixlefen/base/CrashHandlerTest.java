/*
 * Exercises the crash handler's two paths by calling the default uncaught-exception handler
 * directly with a new exception. With Logger's log permission off, the crash must go to exactly
 * one crash log in AppConfig.PATH_DEF_CACHE, the process must be killed, and System.exit(1) must
 * be attempted. With the permission on, as restore leaves it, the exception must reach the handler
 * that was installed before init, and no log file may appear.
 */
package com.ixlefen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.ixlefen.base.util.FileUtils;
import com.ixlefen.lib.log.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The test Application does not install the handler; each test installs it and puts the JVM's back. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /**
     * Captured when JUnit creates the test instance, before any test calls init, so restore can
     * put the JVM's handler back.
     */
    private final Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        // Turns logging back on after the release test switches it off, so the next test starts on
        // the debug path.
        Logger.updateLogPermission(true);
    }

    private static File[] crashLogs() {
        // Matches only names made of crash_, eight digits, and three two-digit groups ending in
        // .log; other files in the cache directory are ignored.
        return new File(AppConfig.PATH_DEF_CACHE).listFiles((dir, name) -> name.matches("crash_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.log"));
    }

    @Test
    public void releaseCrashIsWrittenToTheCacheAndEndsTheProcess() throws Exception {
        // Logging off sends the handler down the path that records the crash.
        Logger.updateLogPermission(false);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        List<Integer> exits = new ArrayList<>();
        // The handler ends the process with System.exit(1); the test JVM must survive it.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps the rest of the handler, such as its file
            // writes, working under this manager.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                // The exit status is recorded before the exit is refused, so the test can check it
                // was 1.
                throw new SecurityException("exit");
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            // Removed in finally, so a failure cannot leave the exit trap in place for later
            // tests.
            System.setSecurityManager(null);
        }
        File[] logs = crashLogs();
        assertEquals(1, logs.length);
        String log = FileUtils.readFile(logs[0]);
        // The log opens with its Time line, and its header carries the test build's version name.
        assertTrue(log, log.startsWith("Time :") && log.contains(", verName:1.5.4"));
        // A blank line separates the header from the trace, and the line after the message starts
        // with this class's name, the frame where the exception was created.
        assertTrue(log, log.contains("\n\njava.lang.IllegalStateException: boom\n" + getClass().getName()));
        // ShadowProcess records killProcess instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(Collections.singletonList(1), exits);
    }

    @Test
    public void debugCrashGoesToThePreviousHandlerUnrecorded() {
        List<Throwable> seen = new ArrayList<>();
        // Installed before init, so CrashHandler takes this lambda as the previous handler it
        // hands crashes to on this path.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        Throwable crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // The same Throwable object must arrive, and only once.
        assertEquals(Collections.singletonList(crash), seen);
        assertEquals(0, crashLogs().length);
    }
}
