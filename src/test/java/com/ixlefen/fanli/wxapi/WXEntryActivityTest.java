/*
 * Drives WXEntryActivity with intents shaped like the WeChat handler's. The command extra chooses
 * which callback runs, the extInfo extra carries the app-extend text, and setup() runs the whole
 * dispatch during onCreate.
 */
package com.ixlefen.fanli.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixlefen.fanli.ui.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private WXEntryActivity request(String command) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_COMMAND, command)
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "ixlefen://open?jump_type=6");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void appExtendMessageToastsItsExtInfo() {
        request("showMessage");
        assertEquals("ixlefen://open?jump_type=6", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestFromWechatLaunchesTheApp() {
        // The handler finishes right after dispatching, so the started intent is read from the
        // finished activity's shadow.
        Intent started = shadowOf(request("getMessage")).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
    }
}
