/*
 * Checks the three login paths of LoginActivity against the StandInServer: password, SMS code, and
 * a third-party page in WebThirdLoginActivity. The test instance registers on the EventBusHelper
 * bus before each test to count UserLoginEvent posts, and unregisters after. loggedIn can
 * therefore demand exactly one event, a stored user and a finished activity with RESULT_OK.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.event.UserLoginEvent;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.social.EventBusHelper;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit makes a new instance for each test, so the count starts at 0 every time.
     */
    private int loginEvents;
    private LoginActivity login;

    @Subscribe
    public void onUserLogin(UserLoginEvent event) {
        loginEvents++;
    }

    @Before
    public void setUp() {
        TestFanliApplication.fetchSecurityCode();
        // Registered after the security code fetch, and unregistered in tearDown so no later post
        // reaches an old test instance.
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
    }

    private void open(Intent intent) {
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void loggedIn() {
        // Waits for both the stored user and finishing, so the result code read next is the final
        // one.
        idleUntil(() -> UserPrefs.getInstance().isUserLogin() && login.isFinishing());
        assertEquals(1, loginEvents);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void passwordLoginStoresUserPostsEventAndStartsPendingPage() {
        UserSigninActivity signin = Robolectric.setupActivity(UserSigninActivity.class);
        signin.findViewById(R.id.signin_button).performClick();
        // The sign-in tap yields the intent LoginActivity opens with. After login, the page it
        // came from, UserSigninActivity, is started again, as the last assertion checks.
        open(shadowOf(signin).getNextStartedActivity());
        type(R.id.input_account, "demo");
        type(R.id.input_password, "demo1234");
        login.findViewById(R.id.btn_login).performClick();
        loggedIn();
        assertEquals(UserSigninActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginWithServerCodeSucceedsAndWrongCodeShowsServerMessage() {
        open(null);
        type(R.id.input_phone, "13900000001");
        TextView send = (TextView) login.findViewById(R.id.action_send_code);
        send.performClick();
        // Once the code is sent the button's text turns into its countdown, and the button stays
        // disabled meanwhile.
        idleUntil(() -> send.getText().toString().startsWith("重新获取"));
        assertFalse(send.isEnabled());
        String code = TestFanliApplication.server().lastSmsCode("13900000001");
        // The wrong code is six digits that differ from the real one: 111111 if the server's code
        // is 000000, otherwise 000000.
        type(R.id.input_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.action_login).performClick();
        // The server's error message reaches the user as a toast.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.input_code, code);
        login.findViewById(R.id.action_login).performClick();
        loggedIn();
    }

    @Test
    public void emptyPhoneNumberIsRefusedBeforeAnyRequest() {
        open(null);
        TextView send = (TextView) login.findViewById(R.id.action_send_code);
        send.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        // The login tap with an empty phone is checked the same way as the send tap.
        login.findViewById(R.id.action_login).performClick();
        // Every request shows the progress dialog first.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thirdPartyLoginReturnsOkWithUserStored() throws Exception {
        open(null);
        login.findViewById(R.id.login_qq_image).performClick();
        // The intent is kept to deliver the web page's result back to login below.
        Intent toWeb = shadowOf(login).getNextStartedActivityForResult().intent;
        WebThirdLoginActivity web = Robolectric.buildActivity(WebThirdLoginActivity.class, toWeb).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView);
        // Robolectric's WebView loads nothing: the page is fetched and its link followed as a tap would.
        String page = shadowOf(webView).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The first href starting with "done" is taken. Its &amp; escapes are undone before it is
        // resolved against the page's URL.
        Matcher link = Pattern.compile("href=\"(done[^\"]+)\"").matcher(html);
        assertTrue(link.find());
        String done = new URL(new URL(page), link.group(1).replace("&amp;", "&")).toString();
        // Calling the WebViewClient directly plays the tap; true means the app handled the link
        // itself instead of loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, done));
        idleUntil(web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(UserPrefs.getInstance().isUserLogin());
        // The result is delivered to login by hand, as the framework would on return from the web
        // page.
        shadowOf(login).receiveResult(toWeb, Activity.RESULT_OK, null);
        loggedIn();
    }
}
