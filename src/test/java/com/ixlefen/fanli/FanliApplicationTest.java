/*
 * Checks that FanliApplication refuses to start in a build without the expected signing key. The
 * application is created by hand, and Application's hidden attach method is called through
 * reflection with the test application's base context. That gives onCreate a real context, so it
 * reaches the signature check, which must throw the RuntimeException with the expected message.
 */
package com.ixlefen.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class FanliApplicationTest {

    @Test
    public void startOfThisUnsignedBuildIsRefusedBySignatureCheck() throws Exception {
        FanliApplication app = new FanliApplication();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        try {
            app.onCreate();
            fail("an unsigned build must not start");
        } catch (RuntimeException e) {
            assertEquals("Sorry, u used a invalid keystore !!!", e.getMessage());
        }
    }
}
