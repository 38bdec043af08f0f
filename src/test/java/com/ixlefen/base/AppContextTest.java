package com.ixlefen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void startOfAnUnsignedBuildIsRefusedBySignatureCheck() throws Exception {
        AppContext app = new AppContext() {
            public String getAppName() { return "test"; }
            public String getPreferenceName() { return "test"; }
            public int getNotificationIcon() { return 0; }
            public int getLargeIcon() { return 0; }
        };
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, (Context) RuntimeEnvironment.getApplication());
        try {
            app.onCreate();
            fail("an unsigned build must not start");
        } catch (RuntimeException e) {
            assertEquals("Sorry, u used a invalid keystore !!!", e.getMessage());
        }
        assertSame(app, AppContext.getInstance());
    }
}
