/*
 * Drives the search screen end to end under Robolectric. Each test reaches SearchActivity as a
 * user would, from a channel page's title-bar icon. It submits a keyword through the editor's
 * search action and waits for the result fragment to finish loading, then reads rows from a
 * recycler laid out at phone size. The tests cover the history kept across searches, re-sorting by
 * price from the sort popup, and the 淘宝/商城 activity reached from the search bar with its keyword
 * page and mall list. Every wait polls a condition through TestFanliApplication.idleUntil.
 */
package com.ixlefen.fanli.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlefen.fanli.BaseListFragment;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.entity.JumpBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void fetchSecurityCode() {
        // The fetch runs before each test so that every screen started below finds a security code
        // already stored.
        TestFanliApplication.fetchSecurityCode();
    }

    /** Started from a channel's title bar search icon. */
    private static SearchActivity startSearch() {
        FutureActivity channel = Robolectric.buildActivity(FutureActivity.class).setup().get();
        ViewGroup icons = channel.findViewById(R.id.ll_right_container);
        // The search icon is taken to be the last child of the right-hand icon container, so an
        // icon added after it would change what this click hits.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        // The click only records the intent, and the search activity is then built from that
        // intent so it receives the same extras the channel sent.
        Intent intent = shadowOf(channel).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void search(SearchActivity activity, String keyword) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(keyword);
        // Firing IME_ACTION_SEARCH on the input submits the keyword the way the keyboard's search
        // key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only once the fragment has a view, at least one item and a hidden loading
        // view, because reading rows earlier could see an empty or half-loaded list.
        TestFanliApplication.idleUntil(() -> activity.resultFragment.getView() != null
                && activity.resultFragment.getItemCount() > 0 && !activity.resultFragment.getView()
                .findViewById(R.id.loading_view).isShown());
    }

    /** Lays the screen out as a 1080x1920 phone does and reads one text of each list row shown. */
    private static List<String> rowTexts(Activity activity, View list, int textId) {
        View decor = activity.getWindow().getDecorView();
        // Without an explicit measure and layout the recycler has no laid-out children, so
        // getChildCount would be zero. Only rows that fit in 1920 pixels become children, so the
        // list holds visible rows only.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Every row must contain a TextView with textId, and a row without one throws a
            // NullPointerException here.
            texts.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void keywordListsTheMatchesAndIsKeptInTheHistory() {
        SearchActivity activity = startSearch();
        search(activity, "连衣裙");

        List<String> titles = rowTexts(activity, activity.resultFragment.getView(), R.id.tv_title);
        // This keyword is expected to give exactly two visible rows, each with the keyword in its
        // title.
        assertEquals(2, titles.size());
        for (String title : titles) {
            assertTrue(title, title.contains("连衣裙"));
        }

        // Back shows the history, which the next search page lists too; a tap there searches again,
        // and the history can be cleared.
        activity.onBackPressed();
        // After back, the history list is visible again in place of the results.
        assertTrue(activity.findViewById(R.id.search_history_list).isShown());
        activity.finish();
        SearchActivity again = startSearch();
        ListView history = again.findViewById(R.id.search_history_list);
        // The newest keyword sits at position 0 of the history adapter.
        assertEquals("连衣裙", history.getAdapter().getItem(0));
        // The click goes to position 0 with no row view, and the wait then requires the same two
        // results the first search gave.
        history.performItemClick(null, 0, 0);
        TestFanliApplication.idleUntil(() -> again.resultFragment.getView() != null
                && again.resultFragment.getItemCount() == 2);
        again.onBackPressed();
        // Clearing empties the adapter the ListView already holds, so its count drops to zero
        // without reopening the page.
        again.findViewById(R.id.search_history_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void choosingThePriceSortReordersTheResults() {
        SearchActivity activity = startSearch();
        search(activity, "经典");
        // Prices are read before sorting so the test can show that the order actually changed.
        List<String> before = rowTexts(activity, activity.resultFragment.getView(), R.id.tv_price);

        activity.findViewById(R.id.search_sort_layout).performClick();
        // The popup is found through the application's shadow because it belongs to no activity,
        // and the first child of its content view is the group holding the options.
        ViewGroup options = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getChildAt(0);
        // Options sit at 1, 3, 5 ...: index 2 is 价格从低到高.
        options.getChildAt(2 * 2 + 1).performClick();
        // Only the loading view is awaited here, since the fragment already holds items from the
        // first search.
        TestFanliApplication.idleUntil(() -> !activity.resultFragment.getView()
                .findViewById(R.id.loading_view).isShown());

        assertEquals("价格从低到高", ((TextView) activity.findViewById(R.id.search_sort_type)).getText());
        List<String> after = rowTexts(activity, activity.resultFragment.getView(), R.id.tv_price);
        // Requiring a change keeps the test from passing on a list that was already ascending
        // before the sort.
        assertNotEquals(before, after);
        // Neighbouring prices are compared after the ￥ is stripped. For example, ￥9.9 before ￥19.9
        // passes, while the reverse fails and prints the whole list.
        for (int i = 1; i < after.size(); i++) {
            assertTrue(after.toString(), price(after.get(i - 1)) <= price(after.get(i)));
        }
    }

    /** Reached through the search page's 淘宝/商城 button. */
    private static TaobaoMallActivity startTaobaoMall() {
        SearchActivity search = startSearch();
        ViewGroup bar = search.findViewById(R.id.search_bar);
        // The 淘宝/商城 button is taken to be the last child of the search bar.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        return Robolectric.buildActivity(TaobaoMallActivity.class, intent).setup().get();
    }

    @Test
    public void keywordPageNeedsLoginThenOpensTheKeywordsJumpPage() {
        TaobaoMallActivity host = startTaobaoMall();
        // Fragment 0 is the keyword page, which is the one shown on start.
        View page = host.getFragment(0).getView();
        ((EditText) page.findViewById(R.id.input_search)).setText("碎花长裙");
        page.findViewById(R.id.action_search).performClick();
        // With no user logged in, the search opens LoginActivity instead of a jump page.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        TestFanliApplication.logIn();
        page.findViewById(R.id.action_search).performClick();
        Intent[] jump = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, and idling goes on
        // until the search, now logged in, starts an activity.
        TestFanliApplication.idleUntil(() -> (jump[0] = shadowOf(host).getNextStartedActivity()) != null);
        // This flow must start its jump page with type 4 and a JumpBean under data.
        assertEquals(4, jump[0].getIntExtra("type", 0));
        JumpBean bean = jump[0].getParcelableExtra("data");
        assertTrue(bean.getJump_url(), bean.getJump_url().contains("q=%E7%A2%8E%E8%8A%B1%E9%95%BF%E8%A3%99"));

        page.findViewById(R.id.action_guide).performClick();
        // The guide button opens a page whose url extra is the server's searchCourse path.
        assertEquals(TestFanliApplication.server().getBaseUrl() + "v2/user/searchCourse",
                shadowOf(host).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void mallListShowsTheMallsAndATapOpensTheMallsJumpPage() {
        TaobaoMallActivity host = startTaobaoMall();
        ((ViewGroup) ((ViewGroup) host.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        BaseListFragment<?> malls = (BaseListFragment<?>) host.getFragment(1);
        TestFanliApplication.idleUntil(() -> malls.getView() != null && malls.getItemCount() > 0);

        // The mall rows are expected in exactly this order, read from mall_name in layout order.
        assertEquals(Arrays.asList("最高返5%", "最高返4%", "最高返3%", "最高返6%", "最高返2.5%"),
                rowTexts(host, malls.getView(), R.id.mall_name));
        ((RecyclerView) malls.getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        Intent jump = shadowOf(host).getNextStartedActivity();
        assertEquals(JumpWebActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals(2, jump.getIntExtra("type", 0));
        assertEquals("2", jump.getStringExtra("mall_id"));
        assertNotEquals("0", jump.getStringExtra("code"));
    }

    private static double price(String text) {
        // Strips the currency sign and parses the rest, so a text holding any other non-numeric
        // character throws NumberFormatException.
        return Double.parseDouble(text.replace("￥", ""));
    }
}
