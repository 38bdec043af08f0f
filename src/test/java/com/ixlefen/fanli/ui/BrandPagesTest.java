/*
 * Each test first stores the security code pair and clears the first-login flag. It then opens
 * brand pages with the intent FanliUtils.bannerTypeJump builds from a BannerBean: jump type 4 for
 * the list, and type 5 with a brand id for a detail. pull and awaitRefreshEnd drive
 * pull-to-refresh with synthetic touch events, then step the paused clock frame by frame.
 * Assertions read the activities' own fields (brandFragment, brandEntity, pageCache,
 * refreshLayout) against what the StandInServer serves, such as 22 brands in the second category.
 */
package com.ixlefen.fanli.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.ListEngineTest;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.BannerBean;
import com.ixlefen.fanli.entity.BrandBean;
import com.ixlefen.fanli.entity.DataCacheBean;
import com.ixlefen.fanli.storage.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Brand list and brand detail, started as banners start them, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPagesTest {

    @Before
    public void setUp() {
        // The security code pair is stored before any other request, as the splash does.
        TestFanliApplication.fetchSecurityCode();
        UserPrefs.getInstance().clearFirstLogin();
    }

    private static Intent bannerJump(int jumpType, String bizData) {
        // MainActivity serves only as the page bannerTypeJump starts from. The returned intent is
        // the one it started, or null if it started none.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        BannerBean banner = new BannerBean();
        banner.setJump_type(jumpType);
        banner.setTitle("品牌特卖");
        banner.setBiz_data(bizData);
        FanliUtils.bannerTypeJump(home, banner);
        return shadowOf(home).getNextStartedActivity();
    }

    private static BrandListActivity openBrandList() {
        BrandListActivity list = Robolectric.buildActivity(BrandListActivity.class, bannerJump(4, "")).setup().get();
        // The list is returned only once its first page has items, so callers can read brandEntity
        // at once.
        TestFanliApplication.idleUntil(() -> list.brandFragment.getItemCount() > 0);
        return list;
    }

    private static void pull(PtrFrameLayout refreshLayout) {
        // All events share one time stamp. y runs from 100 down to 1000 in steps of 50, a 900 px
        // drag, and the assertion checks that release started the refresh.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int y = 150; y <= 1000; y += 50) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 1000, 0));
        assertTrue(refreshLayout.isRefreshing());
    }

    /**
     * Waits until the refresh has ended and the header is back. The header scrolls by posting
     * itself until the clock moves, so the looper runs one task per 16 ms frame, not to idle.
     */
    private static void awaitRefreshEnd(PtrFrameLayout refreshLayout) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each turn advances the clock 16 ms and runs a single task, so the header's self-posted
        // scroll steps make progress. The sleep lets network threads answer a refresh still in
        // flight.
        while (refreshLayout.isRefreshing() || !shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
    }

    @Test
    public void choosingCategoryListsItsBrandsAndLoadsPage2() {
        BrandListActivity list = openBrandList();
        assertEquals("品牌特卖", list.getTitle());

        GridView categories = (GridView) list.findViewById(R.id.brandList_category);
        // Position 1 is the second category; the server has 22 brands in it and sends 20 on the
        // first page.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        // The category's answer fills pageCache at index 1, the same index as the category's grid
        // position.
        TestFanliApplication.idleUntil(() -> list.pageCache.get(1) != null);
        assertEquals(20, list.brandFragment.getItemCount());
        assertEquals(22, list.brandEntity.getTotal_brand_num());
        for (BrandBean brand : list.brandEntity.getList_brand()) {
            assertEquals("女装", brand.getCategory_name());
        }

        ((RecyclerView) list.findViewById(R.id.recycler_view)).scrollBy(0, 20000);
        // Scrolling far past the end asks for page 2, which brings the count from 20 to 22.
        TestFanliApplication.idleUntil(() -> list.brandFragment.getItemCount() == 22);
        assertEquals("女装", list.brandEntity.getList_brand().get(1).getCategory_name());
    }

    @Test
    public void categoryAnswerArrivingAfterTheListIsClosedIsTakenQuietly() {
        ActivityController<BrandListActivity> controller = Robolectric.buildActivity(BrandListActivity.class, bannerJump(4, "")).setup();
        BrandListActivity list = controller.get();
        TestFanliApplication.idleUntil(() -> list.brandFragment.getItemCount() > 0);
        GridView categories = (GridView) list.findViewById(R.id.brandList_category);
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        // The category request is already sent when the activity is destroyed. The test passes if
        // the late answer still sets the total to 22 without throwing.
        controller.pause().stop().destroy();
        TestFanliApplication.idleUntil(() -> list.brandEntity.getTotal_brand_num() == 22);
    }

    @Test
    public void tappingBrandOpensItsDetailWithItsProducts() {
        BrandListActivity list = openBrandList();
        BrandBean tapped = list.brandEntity.getList_brand().get(0);
        RecyclerView brands = (RecyclerView) list.findViewById(R.id.recycler_view);
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The detail is built from the intent the tap started, so it receives exactly what the
        // list passes.
        Intent next = shadowOf(list).getNextStartedActivity();
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, next).setup().get();
        TestFanliApplication.idleUntil(() -> detail.productFragment.getItemCount() > 0);
        // Opened from "all", the bean has no category: the brand of the reply takes its place.
        assertEquals(tapped.getId(), detail.brandBean.getId());
        assertEquals(tapped.getTitle() + "女装专场", detail.getPageTitle());
        assertEquals(tapped.getTitle(), ((TextView) detail.findViewById(R.id.brand_title)).getText().toString());
        assertEquals(tapped.getDiscount(), ((TextView) detail.findViewById(R.id.brand_discount)).getText().toString());
    }

    @Test
    public void bannerOpensBrandByIdThatTogglesGridAndRefreshes() throws Exception {
        // Jump type 5 with biz data "2" opens the brand with id 2 directly.
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, bannerJump(5, "2")).setup().get();
        TestFanliApplication.idleUntil(() -> detail.productFragment.getItemCount() > 0);
        assertEquals("北辰男装专场", detail.getPageTitle());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.brand_appBar).getVisibility());

        // A click on brand_backButton switches the product list to grid_verical, as the next
        // assertion checks.
        detail.findViewById(R.id.brand_backButton).performClick();
        assertEquals(LayoutType.grid_verical, detail.productFragment.getLayoutType());

        int shown = detail.productFragment.getItemCount();
        // The trace code is read before the pull so the reloaded page's code can be compared with
        // it.
        String code = tappedProductCode(detail);
        pull(detail.refreshLayout);
        awaitRefreshEnd(detail.refreshLayout);
        assertEquals(shown, detail.productFragment.getItemCount());
        // The reloaded page comes with a new trace code, which the next product tap carries.
        assertNotEquals(code, tappedProductCode(detail));
    }

    /** Taps the first product shown and returns the trace code its jump page is started with. */
    private static String tappedProductCode(BrandDetailActivity detail) {
        ListEngineTest.layout(detail);
        ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The product tap starts a page whose "code" extra is the trace code of the list it came
        // from.
        return shadowOf(detail).getNextStartedActivity().getStringExtra("code");
    }

    @Test
    public void pullAfterCacheExpiresFetchesAgainAndKeepsFreshCache() throws Exception {
        BrandListActivity list = openBrandList();
        // The first cached entry is kept to compare identity after each pull.
        DataCacheBean<?> first = list.pageCache.get(0);
        PtrFrameLayout refresh = list.refreshLayout;

        // Within five minutes the pull is answered from the cache at once.
        pull(refresh);
        awaitRefreshEnd(refresh);
        // The same instance shows no new entry was stored, so the pull was served from the cache.
        assertSame(first, list.pageCache.get(0));

        // Six minutes later (the entry's clock is the system clock, which the test can't move).
        Field cacheTime = DataCacheBean.class.getDeclaredField("cacheTime");
        cacheTime.setAccessible(true);
        // cacheTime is pushed six minutes into the past, one minute beyond the five-minute window,
        // so the entry counts as expired.
        cacheTime.setLong(first, cacheTime.getLong(first) - Duration.ofMinutes(6).toMillis());
        pull(refresh);
        awaitRefreshEnd(refresh);
        assertNotSame(first, list.pageCache.get(0));
        // The replacing entry must itself be valid, not already stale.
        assertFalse(list.pageCache.get(0).isInvalid());

        // Category "all" is also kept on disk: the next start shows it before asking the server.
        BrandListActivity again = Robolectric.buildActivity(BrandListActivity.class, bannerJump(4, "")).create().get();
        // Only create() runs, with no start or resume, so the 9 categories shown come from disk
        // before any request could answer.
        assertEquals(9, again.categoryAdapter.getCount());
    }
}
