/*
 * Checks the launch path through LoadingActivity. On a first run, the loading screen fetches and
 * stores a security code, asks for one launcher shortcut and opens MainActivity with the deep
 * link. MainActivity shows the intro first and opens the link's product page only after the intro
 * returns RESULT_OK. On a later run, with a code and the shortcut flag already stored, home opens
 * after a timed delay and no shortcut is requested.
 */
package com.ixlefen.fanli.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.storage.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Counts the launcher INSTALL_SHORTCUT broadcasts the application has sent so far, taken from
     * Robolectric's record of broadcast intents.
     */
    private static long shortcutRequests() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())).count();
    }

    @Test
    public void firstRunStoresTheSecurityCodeAndTheIntroLeadsHomeToTheDeepLinkTarget() {
        // biz_data is itself a query string, encoded so its & and = stay inside one parameter. Its
        // num_iid and the link's trace_code reappear as extras on the final page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ixlefen://open?jump_type=3&title=T&trace_code=tc&biz_data="
                + Uri.encode("num_iid=5230000074&biz_type=0")));
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, link).setup().get();
        // Polling with peek leaves the intent queued for the getNextStartedActivity read below.
        TestFanliApplication.idleUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertNotNull(UserPrefs.getInstance().getEncryptBean());
        assertEquals(1, shortcutRequests());
        Intent home = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent introStart = shadowOf(main).getNextStartedActivity();
        assertEquals(AppIntroduceActivity.class.getName(), introStart.getComponent().getClassName());
        // Nothing else has been started yet, because the deep link waits for the intro's result.
        assertNull(shadowOf(main).peekNextStartedActivity());

        AppIntroduceActivity intro = Robolectric.buildActivity(AppIntroduceActivity.class, introStart).setup().get();
        View done = intro.findViewById(R.id.appIntroduceSkipButton);
        // The done button stays hidden until the last intro page, and moving to item 3 reaches
        // that page.
        assertEquals(View.GONE, done.getVisibility());
        ((ViewPager) intro.findViewById(R.id.appIntroduceViewpager)).setCurrentItem(3);
        done.performClick();
        assertTrue(intro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertFalse(UserPrefs.getInstance().isFirstLogin());

        // Delivering the intro's result by hand is what makes MainActivity go on to the deep-link
        // target.
        shadowOf(main).receiveResult(introStart, Activity.RESULT_OK, null);
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(JumpWebActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("5230000074", target.getStringExtra("id"));
        assertEquals("tc", target.getStringExtra("code"));
    }

    @Test
    public void laterRunOpensHomeAfterTheSplashDelayAndAsksNoShortcut() {
        TestFanliApplication.fetchSecurityCode();
        // The stored flag marks the shortcut as already made, which is why no broadcast is
        // expected below.
        UserPrefs.getInstance().setCreateShortcut(true);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Nothing has started at 1700 ms, and home has started after another 100 ms, which places
        // the splash delay between 1700 and 1800 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        assertNull(shadowOf(loading).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shortcutRequests());
    }
}
