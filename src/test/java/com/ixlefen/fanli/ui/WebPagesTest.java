/*
 * Covers web pages opened from the logged-in home screen: the first product's jump page with its
 * URL, rebate bar and bars hidden on scroll, order tracking as payment pages load, and sharing
 * from the chaofan list. Pages are driven through loadUrl and touch events. The main looper is
 * advanced with later, then idleUntil polls the server or the UI.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.idleUntil;
import static com.ixlefen.fanli.TestFanliApplication.server;
import static com.ixlefen.fanli.ui.WebTestSupport.homeLoggedIn;
import static com.ixlefen.fanli.ui.WebTestSupport.later;
import static com.ixlefen.fanli.ui.WebTestSupport.open;
import static com.ixlefen.fanli.ui.WebTestSupport.openFirstHomeProduct;
import static com.ixlefen.fanli.ui.WebTestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlefen.fanli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jump page, order tracking on its payment pages, and sharing from a product list. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void productTapOpensItsJumpPageWithRebateBarRulesAndBarsHiddenOnScroll() {
        JumpWebActivity jump = openFirstHomeProduct(homeLoggedIn());
        WebView web = webView(jump);
        // The trace code handed to the jump page must be appended to the item URL it loads.
        String code = jump.getIntent().getStringExtra("code");
        assertEquals(server().getBaseUrl() + "v2/shop/item?num_iid=5230000037&trace_code=" + code,
                shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // The bars show once the page has finished and a second has passed since the jump.
        jump.startTime -= 1001;
        // Backdating startTime by 1001 ms satisfies the one-second rule, and later(200) lets the
        // page-finished callback run.
        later(200);
        assertEquals(View.VISIBLE, jump.bottomBar.getVisibility());
        assertEquals("24.90", ((TextView) jump.findViewById(R.id.price_share)).getText().toString());
        jump.findViewById(R.id.jump_btn).performClick();
        ListView rules = ShadowDialog.getLatestDialog().findViewById(R.id.fra_dialog_list_view);
        // The rules dialog lists one header row plus two rule rows.
        assertEquals(1 + 2, rules.getCount());

        long t = SystemClock.uptimeMillis();
        // A down at y=1000 followed by a move to y=900 is a 100-pixel upward drag, which counts as
        // scrolling and hides both the title bar and the bottom bar.
        web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        assertEquals(View.GONE, jump.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, jump.bottomBar.getVisibility());
    }

    @Test
    public void paymentPagesRecordTheOrderAtTheStandIn() {
        JumpWebActivity jump = openFirstHomeProduct(homeLoggedIn());
        WebView web = webView(jump);

        // Loading a URL with pay_order_id makes the page report the order, which the server then
        // holds as placed with the item's num_iid and the rebate shown on the bar.
        web.loadUrl(server().getBaseUrl() + "v2/shop/alipay.com/pay?pay_order_id=300000000001");
        later(200);
        // The report reaches the server some time after the load, so the test polls until the
        // order appears.
        idleUntil(() -> server().order("300000000001") != null);
        JSONObject order = server().order("300000000001");
        assertEquals("placed", order.getString("state"));
        assertEquals("5230000037", order.getString("num_iid"));
        assertEquals("24.90", order.getString("rebate"));

        // Loading the success page with the same bizOrderId moves that order to paid.
        web.loadUrl(server().getBaseUrl() + "v2/shop/paySuccess.html?bizOrderId=300000000001");
        later(200);
        idleUntil(() -> "paid".equals(server().order("300000000001").getString("state")));
    }

    @Test
    public void productShareReportsItsResultThroughTheSharingSdk() {
        MainActivity home = homeLoggedIn();
        home.findViewById(R.id.cf_layout).performClick();
        Activity chaofan = open(home);
        idleUntil(() -> chaofan.findViewById(R.id.tv_share) != null);
        chaofan.findViewById(R.id.tv_share).performClick();

        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.dit_gv_share_item);
        // The third item of the share grid is clicked, and the click must be handled for the test
        // to continue.
        assertTrue(shadowOf(platforms).performItemClick(2)); // QQ
        // The success toast comes from the sharing result callback, so the test waits for it
        // instead of reading it at once.
        idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
