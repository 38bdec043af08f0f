/*
 * Runs the app's real start-up under Robolectric and reports each stage on standard output instead
 * of asserting. It reads the launcher activity from the manifest and attaches a fresh
 * FanliApplication to the test application's base context. It then calls that application's
 * onCreate, and builds the launcher activity through its lifecycle only if onCreate returns
 * normally.
 */
package com.ixlefen.fanli;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/**
 * Starts the app as its launcher does, with the app's own Application, and prints how far it
 * gets: mvn -q test -Dtest=StartApp (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        // getLaunchIntentForPackage returns null when no launcher activity is declared; the next
        // line would then throw NullPointerException.
        Intent launch = base.getPackageManager().getLaunchIntentForPackage(base.getPackageName());
        System.out.println("launcher activity (manifest): " + launch.getComponent().getClassName());
        FanliApplication app = new FanliApplication();
        // Application.attach is not public, so it is reached by reflection. The new application
        // needs a base context before onCreate, because everything it asks of its context goes to
        // that base.
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        System.out.println("starting " + app.getClass().getName() + " ...");
        try {
            // A RuntimeException here counts as the start being refused. The method then returns
            // without building the activity, so the run passes either way.
            app.onCreate();
        } catch (RuntimeException e) {
            System.out.println("start refused in Application.onCreate: " + e.getMessage());
            System.out.println("the app stops there; the launcher activity is not shown");
            return;
        }
        // The launch intent is handed to the activity so it sees what the launcher would send;
        // setup takes it through create, start and resume.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        System.out.println("launcher activity shown");
    }
}
