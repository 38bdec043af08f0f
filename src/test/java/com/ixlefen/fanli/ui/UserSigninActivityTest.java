/*
 * Checks that the server refuses a second check-in on the same day. Two sign-in pages are opened
 * before either checks in, so the second still shows the not-yet-signed status and its click
 * reaches the server. A page opened afterwards must show the signed status with its button
 * disabled.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.ixlefen.fanli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserSigninActivityTest {

    /**
     * The page counts as ready only once its status text has been filled in from the server.
     */
    private static UserSigninActivity open() {
        UserSigninActivity page = Robolectric.setupActivity(UserSigninActivity.class);
        idleUntil(() -> ((TextView) page.findViewById(R.id.signin_status)).length() > 0);
        return page;
    }

    @Test
    public void secondCheckinOnTheSameDayIsRefusedByServer() {
        // Login is done through FeedbackActivityTest so that both pages act for a logged-in user.
        FeedbackActivityTest.startAndLogIn();
        UserSigninActivity first = open();
        UserSigninActivity second = open();
        assertEquals("今天还没有签到", ((TextView) second.findViewById(R.id.signin_status)).getText().toString());

        first.findViewById(R.id.signin_button).performClick();
        // The button turning disabled marks a finished, successful check-in.
        idleUntil(() -> !first.findViewById(R.id.signin_button).isEnabled());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        second.findViewById(R.id.signin_button).performClick();
        idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly opened page reads the new status and starts with its button disabled.
        UserSigninActivity reopened = open();
        assertEquals("今天已经签到过了", ((TextView) reopened.findViewById(R.id.signin_status)).getText().toString());
        assertFalse(reopened.findViewById(R.id.signin_button).isEnabled());
    }
}
