/*
 * Brings the web-page tests to a shared start under Robolectric: a returning user is logged in on
 * the home screen, a home product is clicked, and the jump page is built from the intent the home
 * recorded, with its WebView reporting finished loads. No activity starts by itself here; each one
 * is built from its parent's next recorded intent. Delayed work on the pages runs only when a test
 * advances the main looper.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.storage.UserPrefs;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The start shared by the web-page tests: a returning user on the home screen, logged in. */
final class WebTestSupport {

    static MainActivity homeLoggedIn() {
        TestFanliApplication.fetchSecurityCode();
        UserPrefs.getInstance().clearFirstLogin();
        // setup() runs onCreate through onResume, so the prefs those steps read are set before it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestFanliApplication.logIn();
        return home;
    }

    /** Taps the first product of the home list and opens the jump page it starts. */
    static JumpWebActivity openFirstHomeProduct(MainActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Adapter position 1 holds the first product; the home fragment test finds list_product's
        // item 0 at that position.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        JumpWebActivity jump = (JumpWebActivity) open(home);
        WebView web = webView(jump);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page finishes, and from now on each loaded URL finishes its page, as the engine reports it.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        return jump;
    }

    /** Builds the Activity that from started last, as the system would. */
    static Activity open(Activity from) {
        // Reading the intent consumes it, so successive calls follow successive starts; when
        // nothing was started, this is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static WebView webView(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** Runs the main looper through the next milliseconds (the pages' delayed messages). */
    static void later(long millis) {
        // For example, later(1500) runs a message posted with a 1000 ms delay but not one posted
        // with a 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
