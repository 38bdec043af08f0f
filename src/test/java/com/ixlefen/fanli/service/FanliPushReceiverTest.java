/*
 * Checks that the push client id is stored during start-up and sent to the server at login. The id
 * in UserPrefs must be non-empty and equal to what the StandInServer recorded for the logged-in
 * user's id.
 */
package com.ixlefen.fanli.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.fanli.ui.FeedbackActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FanliPushReceiverTest {

    @Test
    public void clientIdFromThePushServiceIsStoredAndSentAtLogin() {
        // The splash initializes push; the service answers through this receiver (action 10002).
        FeedbackActivityTest.startAndLogIn();
        String clientId = UserPrefs.getInstance().getPushId();
        // Emptiness is ruled out first, because an empty stored id would otherwise match an empty
        // recorded one.
        assertFalse(clientId.isEmpty());
        assertEquals(clientId, TestFanliApplication.server().pushClientId(UserPrefs.getInstance().getUserInfo().getUserid()));
    }
}
