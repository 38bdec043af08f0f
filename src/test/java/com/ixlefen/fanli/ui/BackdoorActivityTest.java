/*
 * Checks that the debug option on BackdoorActivity switches ApiClientBase's hosts at once and that
 * the choice survives a restart. The restart is played by clearing both hosts and calling
 * hostInit. A new BackdoorActivity must then show the debug option checked, with the test API host
 * filled in.
 */
package com.ixlefen.fanli.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.ApiClientBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BackdoorActivityTest {

    @Test
    public void debugHostSwitchHoldsAcrossRestart() {
        ActivityController<BackdoorActivity> screen = Robolectric.buildActivity(BackdoorActivity.class).setup();
        screen.get().findViewById(R.id.backdoor_radioDebug).performClick();
        assertEquals(ApiClientBase.API_HOST_TEST, ApiClientBase.API_HOST);
        assertEquals(ApiClientBase.H5_HOST_TEST, ApiClientBase.H5_HOST);
        // The first screen is destroyed so the later checks cannot lean on a live activity; what
        // is left is the stored choice.
        screen.pause().stop().destroy();

        // A restart sets the hosts from UserPrefs again (FanliApplication.onCreate).
        ApiClientBase.API_HOST = ApiClientBase.H5_HOST = null;
        // Both hosts were nulled just before, so matching values here can only come from hostInit
        // itself.
        ApiClientBase.hostInit();
        assertEquals(ApiClientBase.API_HOST_TEST, ApiClientBase.API_HOST);
        assertEquals(ApiClientBase.H5_HOST_TEST, ApiClientBase.H5_HOST);
        BackdoorActivity again = Robolectric.buildActivity(BackdoorActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.backdoor_radioDebug)).isChecked());
        assertEquals(ApiClientBase.API_HOST_TEST, ((EditText) again.findViewById(R.id.backdoor_apiHost)).getText().toString());
    }
}
