/*
 * Exercises the URL bridge through which a web page asks the app to act. Before each test, the
 * logged-in home screen opens the user centre. Each action is then sent as a URL with
 * flb_app_bridge=1 and a bridge_action straight to the WebView client's shouldOverrideUrlLoading,
 * where a true result means the app claimed the URL. Effects are read back as started activities,
 * toasts, dialogs and stored user state, with WebTestSupport supplying the logged-in home, the
 * opening of the next started activity and the WebView lookup.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.server;
import static com.ixlefen.fanli.ui.WebTestSupport.homeLoggedIn;
import static com.ixlefen.fanli.ui.WebTestSupport.open;
import static com.ixlefen.fanli.ui.WebTestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.storage.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bridge actions a page hands to the app, on the user centre opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * The user-centre activity, built anew for each test in openUserCentre.
     */
    private Activity center;

    @Before
    public void openUserCentre() {
        MainActivity home = homeLoggedIn();
        home.findViewById(R.id.user_center).performClick();
        center = open(home);
        // Confirms the page loaded the user index before any bridge call is made.
        assertEquals(server().getBaseUrl() + "v2/user/index", shadowOf(webView(center)).getLastLoadedUrl());
    }

    private boolean bridge(String actionAndParams) {
        WebView web = webView(center);
        // Calling the client directly, instead of loading the URL, lets the test assert the
        // boolean it returns. actionAndParams may carry further parameters after the action,
        // joined by &.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                server().getBaseUrl() + "v2/user/index?flb_app_bridge=1&bridge_action=" + actionAndParams);
    }

    private Intent started(Class<? extends Activity> expected) {
        // Each call takes the next queued intent, so checks must follow the order in which the
        // actions were sent.
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void navigationActionsOpenTheirPagesAndAnUnknownOneToasts() {
        assertTrue(bridge("feedback"));
        started(FeedbackActivity.class);
        assertTrue(bridge("chaofan"));
        started(ChaofanActivity.class);
        // num_iid must arrive as the jump page's id extra and trace_code as its code extra.
        assertTrue(bridge("jump_product&num_iid=5230000074&biz_type=0&trace_code=900009"));
        Intent jump = started(JumpWebActivity.class);
        assertEquals("5230000074", jump.getStringExtra("id"));
        assertEquals("900009", jump.getStringExtra("code"));
        assertTrue(bridge("openIxlefen"));
        // This action opens an ACTION_VIEW intent for a fixed address rather than an app activity.
        Intent browser = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://moneyapp.example", browser.getDataString());

        // An unknown action is still claimed and is answered with a toast that names it.
        assertTrue(bridge("upgrade"));
        assertEquals("当前版本不支持upgrade跳转，您需要更新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersThePlatformsAskedForAndLoginoutLogsOut() {
        assertTrue(bridge("share&share_title=T&share_url=" + Uri.encode(server().getBaseUrl()) + "&share_plat=Wechat"));
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.dit_gv_share_item);
        // With share_plat=Wechat, the share dialog's grid holds two platform items.
        assertEquals(2, platforms.getCount());

        assertTrue(bridge("loginout"));
        assertFalse(UserPrefs.getInstance().isUserLogin());
        // Logging out clears the stored login and finishes the user centre.
        assertTrue(center.isFinishing());
    }

    @Test
    public void jumpUrlOpensATitledPageThatGoesBackInItsHistoryAndNeedsLogin() {
        String url = server().getBaseUrl() + "v2/user/searchCourse";
        assertTrue(bridge("jump_url&title=" + Uri.encode("返利教程") + "&url=" + Uri.encode(url)));
        Activity page = open(center);
        assertEquals("返利教程", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = webView(page);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#step2");
        // With two history entries, the back key goes back once inside the WebView instead of
        // closing the page.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        UserPrefs.getInstance().clearUserInfo();
        // Rebuilding the page from the same intent after clearing user info trips the login guard.
        // The activity finishes at once, and LoginActivity receives the original intent under
        // logined_intent so the page can be reopened after login.
        Activity loggedOut = Robolectric.buildActivity(DefaultWebViewActivity.class, page.getIntent()).setup().get();
        assertTrue(loggedOut.isFinishing());
        Intent login = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(url, ((Intent) login.getParcelableExtra("logined_intent")).getStringExtra("url"));
    }
}
