/*
 * Runs an ExclusiveListFragment inside a test activity and drives its paging through FanliApi
 * against the test server. Host installs a page loader that records each requested page, fetches
 * category 0, and passes the result to FanliUtils; it then adds the fragment under the content
 * view. Each test calls fetchSecurityCode first and waits with idleUntil for the list to reach the
 * expected state. scrollToEnd lays the window out and scrolls well past the last row, so the
 * scroll listener asks for the next page. The tests cover paging to the end and refreshing,
 * starting from a page supplied in advance, and retrying after a failed load.
 */
package com.ixlefen.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list engine (BaseListFragment with ListLoadCallback and ListScrollListener) over the
 * stand-in's super-rebate list (26 products), paged as the app's loaders page it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListEngineTest {

    public static class Host extends FanliBaseActivity {
        /**
         * Created with the activity, so PresetHost can configure the list before super.onCreate
         * adds it.
         */
        final BaseListFragment<ProductBean> list = new ExclusiveListFragment();
        final List<Integer> pages = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            list.setPageLoader((page, callback) -> {
                // Recorded before the request is made, so pages lists every page the list asked
                // for, even if the load fails.
                pages.add(page);
                FanliApi.getInstance().getCategoryProducts(0, page, result -> FanliUtils.handleProductListResult(result, callback));
            });
            // commitNow attaches the fragment synchronously, so the list exists by the time setup
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        }
    }

    /** Host whose list starts from a first page handed in, without loading it. */
    public static class PresetHost extends Host {
        /**
         * Static because Robolectric constructs the activity itself; the test fills this field
         * before building PresetHost.
         */
        static List<ProductBean> firstPage;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Both calls come before super.onCreate adds the fragment, so the list starts from
            // firstPage and never asks for page 1.
            list.disableInitialLoad();
            list.setData(firstPage);
            super.onCreate(savedInstanceState);
        }
    }

    /** Lays the window out at 1080x1920, so the list places its rows. */
    public static void layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static void scrollToEnd(Host host) {
        layout(host);
        // The distance is far larger than the list's content, so the list stops at its last row.
        host.list.recyclerView.scrollBy(0, 100000);
        // Runs the posted work, including any load the scroll listener started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrollLoadsTheNextPageUntilAShortOneAndRefreshStartsOver() {
        TestFanliApplication.fetchSecurityCode();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BaseListFragment<ProductBean> list = host.list;
        // The first page holds 20 products.
        TestFanliApplication.idleUntil(() -> list.getItemCount() == 20);

        scrollToEnd(host);
        // Page 2 brings the last 6 of the 26. A page shorter than a full one must leave hasNoMore
        // set.
        TestFanliApplication.idleUntil(() -> list.getItemCount() == 26 && !list.loadingInProgress);
        assertTrue(list.hasNoMore);
        scrollToEnd(host);
        // The second scroll requests nothing, because hasNoMore is set.
        assertEquals(Arrays.asList(1, 2), host.pages);

        list.refresh(false);
        TestFanliApplication.idleUntil(() -> !list.loadingInProgress);
        assertEquals(20, list.getItemCount());
        // Refresh loads from the start again: the list holds the first 20 rows instead of 26, and
        // page is 2.
        assertEquals(2, list.page);
    }

    @Test
    public void presetFirstPageGoesOnWithPage2AndShowsAProductWithoutPrice() {
        TestFanliApplication.fetchSecurityCode();
        // The app's requests read the current activity.
        Robolectric.buildActivity(Host.class).setup();
        // Fetches page 1 directly, outside the loader, so it is not recorded in pages and can
        // serve as the preset data.
        FanliApi.getInstance().getCategoryProducts(0, 1, result -> PresetHost.firstPage = result.getData().getList_product());
        TestFanliApplication.idleUntil(() -> PresetHost.firstPage != null);
        // Clearing the first product's real price checks that a missing price is shown as 0.00.
        PresetHost.firstPage.get(0).setPrice_real(null);
        PresetHost host = Robolectric.buildActivity(PresetHost.class).setup().get();
        // Layout places the rows so that findViewById can reach the first row's price view.
        layout(host);
        assertEquals("到手:0.00", ((TextView) host.findViewById(R.id.tv_arrival_price)).getText().toString());

        scrollToEnd(host);
        TestFanliApplication.idleUntil(() -> host.list.getItemCount() == 26);
        // Only page 2 was requested, so the preset data counted as page 1.
        assertEquals(Arrays.asList(2), host.pages);
    }

    @Test
    public void failedLoadShowsTheErrorViewAndRetryReloads() {
        TestFanliApplication.fetchSecurityCode();
        // Set before the activity is built, so the very first load fails.
        TestFanliApplication.server().setOffline(true);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View errorView = host.findViewById(R.id.rl_empty);
        TestFanliApplication.idleUntil(() -> errorView.getVisibility() == View.VISIBLE);
        // The error view carries the network-failure hint.
        assertEquals("网络异常，请检查网络哦~", ((TextView) host.findViewById(R.id.tv_hint)).getText().toString());

        TestFanliApplication.server().setOffline(false);
        // The retry reloads; with the server back online, the first 20 products arrive and the
        // error view is hidden.
        host.findViewById(R.id.tv_retry).performClick();
        TestFanliApplication.idleUntil(() -> host.list.getItemCount() == 20);
        assertEquals(View.GONE, errorView.getVisibility());
    }
}
