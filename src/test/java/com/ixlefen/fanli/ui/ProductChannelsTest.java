/*
 * Opens each product channel the way a user reaches it, from a home tile, a Chaofan banner, or a
 * banner passed to bannerTypeJump. It then compares what the page lists with the StandInServer's
 * answer to the same request. started drains the activities a page has launched until it finds the
 * wanted one and builds it, and answer sends a request itself and waits for its data. assertShows
 * lays the whole window out at 1080 by 1920 so the RecyclerView binds its visible rows, then
 * matches their titles in order. Every test first stores the security code pair, as the splash
 * would.
 */
package com.ixlefen.fanli.ui;

import static com.ixlefen.fanli.TestFanliApplication.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.BaseListFragment;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.BannerBean;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/**
 * The product channels, each opened the way the app opens it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductChannelsTest {

    @Before
    public void fetchSecurityCode() {
        TestFanliApplication.fetchSecurityCode();
    }

    @Test
    public void chaofanFromHomeTileShowsTheCategoryChosenByTabOrPopup() {
        ChaofanActivity chaofan = fromHomeTile(R.id.cf_layout, ChaofanActivity.class);
        assertEquals("超返", chaofan.getTitle());
        // The first page's fragment appears only after the channel has set up its pages, so it is
        // awaited before use.
        idleUntil(() -> chaofan.productFragments.get(0) != null);
        // The expected list is a second request for category 0, page 1, so the comparison holds
        // only while the server answers it the same way each time.
        assertShows(chaofan.productFragments.get(0), answer(cb -> FanliApi.getInstance().getCategoryProducts(0, 1, cb)));
        // First open, nothing cached: a product of the first tab opens with the home answer's trace code.
        ((RecyclerView) chaofan.productFragments.get(0).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent jump = shadowOf(chaofan).getNextStartedActivity();
        assertEquals(JumpWebActivity.class.getName(), jump.getComponent().getClassName());
        // Nothing cached yet, so the trace code must be homeData's, from the channel's first
        // answer.
        assertEquals(chaofan.homeData.getTrace_code(), jump.getStringExtra("code"));

        // Tabs are looked up by their tag, which holds the tab's index.
        chaofan.tabLayout.findViewWithTag(2).performClick();
        assertShows(chaofan.productFragments.get(2), answer(cb -> FanliApi.getInstance().getCategoryProducts(2, 1, cb)));

        chaofan.findViewById(R.id.cf_tabSelector).performClick();
        // The popup is the latest one the application has shown, opened by the selector tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Four categories a row, each row after a line and each cell after a separator: the
        // second row's second cell is category index 5.
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(3)).getChildAt(2).performClick();
        assertEquals(5, chaofan.contentPager.getCurrentItem());
        assertShows(chaofan.productFragments.get(5), answer(cb -> FanliApi.getInstance().getCategoryProducts(5, 1, cb)));
    }

    @Test
    public void chaofanToggleSwitchesEveryPageAndLaterPagesBetweenGridAndList() {
        ChaofanActivity chaofan = open(ChaofanActivity.class, new Intent());
        idleUntil(() -> chaofan.productFragments.containsKey(1));
        // Pages start in grid layout.
        assertEquals(LayoutType.grid_verical, chaofan.productFragments.get(0).getLayoutType());

        chaofan.findViewById(R.id.cf_contentMore).performClick();
        // One tap on cf_contentMore switches every page already created to list.
        assertEquals(LayoutType.linear_verical, chaofan.productFragments.get(0).getLayoutType());
        assertEquals(LayoutType.linear_verical, chaofan.productFragments.get(1).getLayoutType());
        chaofan.tabLayout.findViewWithTag(5).performClick();
        // Page 5 is created only after the toggle yet still comes up as a list, so the choice also
        // applies to later pages.
        assertEquals(LayoutType.linear_verical, chaofan.productFragments.get(5).getLayoutType());

        chaofan.findViewById(R.id.cf_contentMore).performClick();
        // A second tap returns to grid, seen on page 5.
        assertEquals(LayoutType.grid_verical, chaofan.productFragments.get(5).getLayoutType());
    }

    @Test
    public void chaofanPullReloadsAndAnOfflineStartShowsTheCachedPages() {
        ChaofanActivity chaofan = open(ChaofanActivity.class, new Intent());
        // Both the first trace code and a filled second page are awaited, so any later change of
        // traceCode comes from the reload.
        idleUntil(() -> chaofan.traceCode != null && chaofan.productFragments.containsKey(1)
                && chaofan.productFragments.get(1).getItemCount() > 0);
        String traceCode = chaofan.traceCode;
        // No pull animation: the paused test clock would never end it.
        chaofan.refreshLayout.autoRefresh(true, 0);
        // The reload is detected by traceCode changing, since each answer brings a new code.
        idleUntil(() -> !traceCode.equals(chaofan.traceCode));

        // Category 1's answer is fetched while still online, to compare with what the offline
        // start shows.
        ProductListEntity women = answer(cb -> FanliApi.getInstance().getCategoryProducts(1, 1, cb));
        TestFanliApplication.server().setOffline(true);
        // With the server offline, this page can show category 1 only from what the earlier page
        // cached.
        ChaofanActivity offline = open(ChaofanActivity.class, new Intent());
        idleUntil(() -> offline.productFragments.containsKey(1));
        assertShows(offline.productFragments.get(1), women);
    }

    @Test
    public void prodNewFromChaofanBannerShowsTheChosenCategoryAndTogglesListAndGrid() {
        // Banner 5 in the server's Chaofan data leads to ProdNewActivity.
        ProdNewActivity prodNew = fromChaofanBanner(5, ProdNewActivity.class);
        assertEquals("新品首发", prodNew.getTitle());
        idleUntil(() -> prodNew.pagerAdapter.getFragment(0) != null);
        assertShows(prodNew.pagerAdapter.getFragment(0), answer(cb -> FanliApi.getInstance().getNewProducts(0, 1, cb)));

        prodNew.tabLayout.findViewWithTag(2).performClick();
        assertShows(prodNew.pagerAdapter.getFragment(2), answer(cb -> FanliApi.getInstance().getNewProducts(2, 1, cb)));

        // Pages start in grid; head_button switches the current one to list.
        assertEquals(LayoutType.grid_verical, prodNew.pagerAdapter.getFragment(2).getLayoutType());
        prodNew.findViewById(R.id.head_button).performClick();
        assertEquals(LayoutType.linear_verical, prodNew.pagerAdapter.getFragment(2).getLayoutType());
    }

    @Test
    public void futureFromChaofanBannerShowsUpcomingProductsAndTheirStartTime() {
        FutureActivity future = fromChaofanBanner(6, FutureActivity.class);
        ProductListEntity upcoming = answer(cb -> FanliApi.getInstance().getFutureProducts(1, cb));
        assertShows(future.listFragment, upcoming);
        // startText formats in the JVM's default time zone, so the header must use the same zone
        // to match.
        String start = startText(upcoming.getStart_time());
        assertEquals(start, future.tipView.getText().toString());
        // The earliest product comes first; its own tip gives the header's time.
        RecyclerView list = (RecyclerView) future.listFragment.getView().findViewById(R.id.recycler_view);
        String tip = ((TextView) list.getChildAt(0).findViewById(R.id.tip_msg)).getText().toString();
        // The last five characters of the header are the HH:mm time; for a header ending in 10:30,
        // the first row's tip must end in 10:30开抢.
        assertTrue(tip, tip.endsWith(start.substring(start.length() - 5) + "开抢"));
    }

    @Test
    public void topicFromChaofanBannerShowsItsProductsAndCountsDownToItsEnd() {
        ActiveTopicActivity topic = fromChaofanBanner(0, ActiveTopicActivity.class);
        // The countdown shows with the answer; the time left is taken then.
        idleUntil(() -> topic.infoLayout.getVisibility() == View.VISIBLE);
        // The time is taken just after the countdown appears, close to when the page took its own;
        // the 2 s tolerance below covers the gap and any ticks since.
        long now = System.currentTimeMillis() / 1000;
        ProductListEntity products = answer(cb -> FanliApi.getInstance().getTopicProducts(1, 1, cb));
        assertShows(topic.productFragment, products);

        // Converts the four fields to seconds; for example 1 day, 2 h, 3 min and 4 s gives
        // ((1*24+2)*60+3)*60+4 = 93784.
        long shown = ((number(topic.daysView) * 24 + number(topic.hoursView)) * 60 + number(topic.minutesView)) * 60 + number(topic.secondsView);
        long left = products.getEnd_time() - now;
        assertTrue(shown + " s shown, " + left + " s left", Math.abs(left - shown) <= 2);
    }

    @Test
    public void topicNotYetStartedShowsItsStartTimeAndOneWithABadIdCloses() {
        // Jump type 2 with biz data "2" opens topic 2, which has not started, so the countdown
        // stays hidden and the title shows the start time.
        ActiveTopicActivity topic = fromBanner(2, "开学季", "2", ActiveTopicActivity.class);
        ProductListEntity products = answer(cb -> FanliApi.getInstance().getTopicProducts(2, 1, cb));
        assertShows(topic.productFragment, products);
        assertEquals(View.GONE, topic.infoLayout.getVisibility());
        assertEquals(startText(products.getStart_time()), topic.titleView.getText().toString());

        // Biz data that is not a number makes the topic page finish at once.
        assertTrue(fromBanner(2, "开学季", "two", ActiveTopicActivity.class).isFinishing());
    }

    @Test
    public void chaofanBannersTurnUntilThePageIsClosed() {
        ActivityController<ChaofanActivity> controller = Robolectric.buildActivity(ChaofanActivity.class, new Intent()).setup();
        // The banners come with homeData, so it is awaited before the pager is read.
        idleUntil(() -> controller.get().homeData != null);
        ViewPager banners = controller.get().findViewById(R.id.lib_widget_img_vp);
        // idleFor moves the looper clock 3 s and runs what falls due, which turns the banner from
        // index 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banners.getCurrentItem());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four more seconds after destroy leave the banner at 1, so the turning stops with the
        // page.
        assertEquals(1, banners.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void taoshihuiFromHomeTileShowsTheChosenCategory() {
        TaoshihuiActivity taoshihui = fromHomeTile(R.id.tsh_layout, TaoshihuiActivity.class);
        idleUntil(() -> taoshihui.pagerAdapter.getFragment(0) != null);
        assertShows(taoshihui.pagerAdapter.getFragment(0), answer(cb -> FanliApi.getInstance().getTshProducts(0, 1, cb)));
        // Tabs without a size in the layout read 16dp: 32 px at xhdpi.
        assertEquals(32f, ((TextView) taoshihui.tabLayout.findViewWithTag(1)).getTextSize(), 0.5f);

        taoshihui.tabLayout.findViewWithTag(2).performClick();
        assertShows(taoshihui.pagerAdapter.getFragment(2), answer(cb -> FanliApi.getInstance().getTshProducts(2, 1, cb)));
        // A shorter tab list replaces the one whose third tab is selected.
        taoshihui.tabLayout.populateTabs(Arrays.asList("全部"), 0);
        // The new titles fully replace the old ones; the earlier selection of index 2 must not
        // carry over into a one-tab list.
        assertEquals(Arrays.asList("全部"), taoshihui.tabLayout.getTabTitles());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the next activity that from started of this type, as the system would. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next;
        do {
            // Intents for other classes are skipped. If the wanted class was never started,
            // getNextStartedActivity returns null and the loop fails with NullPointerException.
            next = shadowOf(from).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(type.getName()));
        return open(type, next);
    }

    private static <T extends Activity> T fromHomeTile(int tile, Class<T> type) {
        MainActivity home = open(MainActivity.class, new Intent());
        home.findViewById(tile).performClick();
        return started(home, type);
    }

    /** Swipes Chaofan's banners to index, taps that banner and opens what it starts. */
    private static <T extends Activity> T fromChaofanBanner(int index, Class<T> type) {
        ChaofanActivity chaofan = open(ChaofanActivity.class, new Intent());
        idleUntil(() -> chaofan.homeData != null);
        ViewPager banners = chaofan.findViewById(R.id.lib_widget_img_vp);
        // Without smooth scrolling the page changes at once; the banner view, tagged with its
        // index, is awaited before the tap.
        banners.setCurrentItem(index, false);
        idleUntil(() -> banners.findViewWithTag(index) != null);
        banners.findViewWithTag(index).performClick();
        return started(chaofan, type);
    }

    private static <T extends Activity> T fromBanner(int jumpType, String title, String bizData, Class<T> type) {
        MainActivity home = open(MainActivity.class, new Intent());
        BannerBean banner = new BannerBean();
        banner.setJump_type(jumpType);
        banner.setTitle(title);
        banner.setBiz_data(bizData);
        FanliUtils.bannerTypeJump(home, banner);
        // Uses MainActivity as the starting page, then builds the first started activity of the
        // requested type.
        return started(home, type);
    }

    /** The stand-in's answer to the app's own request. */
    private static ProductListEntity answer(Consumer<ApiCallback<ProductListEntity>> request) {
        // A list because the lambda cannot assign a local; only the first answer is returned.
        List<ProductListEntity> answers = new ArrayList<>();
        request.accept(result -> answers.add(result.getData()));
        idleUntil(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /** The page holds the answer's products and shows the first of them on screen, in its order. */
    private static void assertShows(BaseListFragment<ProductBean> page, ProductListEntity answer) {
        idleUntil(() -> page.getItemCount() > 0);
        List<ProductBean> products = answer.getList_product();
        assertEquals(products.size(), page.getItemCount());
        View screen = page.getActivity().getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 1920 makes the RecyclerView bind
        // the rows that fit. Row i is compared with product i, from the first on.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler_view);
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals(products.get(i).getTitle(), title.getText().toString());
        }
    }

    private static String startText(long startTime) {
        // startTime is in seconds, hence multiplied by 1000 for Date's milliseconds; the long
        // literal keeps the product from overflowing int.
        return "开抢时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(startTime * 1000L));
    }

    private static long number(TextView view) {
        // A countdown field holding anything but digits throws NumberFormatException and fails the
        // test.
        return Long.parseLong(view.getText().toString());
    }
}
