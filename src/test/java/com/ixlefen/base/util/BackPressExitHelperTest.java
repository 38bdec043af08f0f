/*
 * Drives BackPressExitHelper on a real activity with key presses. A non-back key is not handled,
 * and the first back press is handled and shows the exit toast. After 1800 ms on the main looper,
 * a second back press only warns again, so the exit window is shorter than that. A third press
 * right after the warning finishes the activity.
 */
package com.ixlefen.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.KeyEvent;

import com.ixlefen.base.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BackPressExitHelperTest {

    public static class HostActivity extends BaseActivity {
        /**
         * The context the handler exits the app with. It has no activity manager, so the exit
         * finishes every page and then fails (and is caught) before it would kill the test's JVM.
         */
        @Override
        public Context getApplicationContext() {
            return new ContextWrapper(super.getApplicationContext()) {
                @Override
                public Object getSystemService(String name) {
                    // Only the activity service is hidden; every other service lookup goes to the
                    // real context.
                    return ACTIVITY_SERVICE.equals(name) ? null : super.getSystemService(name);
                }
            };
        }
    }

    @Test
    public void secondBackWithinTheWindowExitsAndALaterOneWarnsAgain() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BackPressExitHelper handler = new BackPressExitHelper(activity);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertFalse(handler.handleKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(handler.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出返利", ShadowToast.getTextOfLatestToast());

        // Idling the main looper moves the clock 1800 ms past the first press, outside the window,
        // so the next press counts as a first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertTrue(handler.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        // Two toasts, one for each press that counted as a first press.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // This press comes straight after the warning, inside the window, so it exits and the
        // activity starts finishing.
        assertTrue(handler.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }
}
