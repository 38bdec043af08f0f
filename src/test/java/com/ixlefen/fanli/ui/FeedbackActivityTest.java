/*
 * Checks feedback for a logged-in user. A sent message shows a success toast, heads the list and
 * clears the input, and a newly opened FeedbackActivity loads it back from the server. An empty
 * message is refused before any request. startAndLogIn is also the start path for
 * FanliPushReceiverTest.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.storage.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Starts the app (push client id, security code) and logs the stand-in's demo account in. */
    public static void startAndLogIn() {
        // The splash is built only for what it sets up; the stored security code pair is awaited
        // before logging in.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        idleUntil(() -> UserPrefs.getInstance().getEncryptBean() != null);
        TestFanliApplication.logIn();
    }

    private FeedbackActivity activity;

    @Before
    public void openFeedback() {
        startAndLogIn();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.feedback_content)).setText(text);
        activity.findViewById(R.id.feedback_submit_button).performClick();
    }

    @Test
    public void sentMessageShowsAndComesBackInTheList() {
        send("返利什么时候到账？");
        // isSubmitting falls back to false once the answer is handled, so the toast, list and
        // input can be checked afterwards.
        idleUntil(() -> !activity.isSubmitting);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("返利什么时候到账？", activity.adapter.getEntity(0).getContent());
        assertEquals("", activity.feedbackInput.getText().toString());

        FeedbackActivity reopened = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Exactly one entry, because each test runs against a newly started server that holds only
        // this message.
        idleUntil(() -> reopened.adapter.getCount() == 1);
        assertEquals("返利什么时候到账？", reopened.adapter.getEntity(0).getContent());
    }

    @Test
    public void emptyMessageIsNotSent() {
        send("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // isSubmitting still false shows that no request was started.
        assertFalse(activity.isSubmitting);
    }
}
