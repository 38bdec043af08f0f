/*
 * Checks the home product fragment inside a MainActivity built by Robolectric: what its list
 * shows, the back key's return to the top, which screens its tiles start for a guest, and how
 * login and logout events reload it. Every test first calls openHome, which fills the shared
 * fields and waits until the list holds items and is laid out. opened then clicks a view and reads
 * the next started activity.
 */
package com.ixlefen.fanli.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixlefen.fanli.ListEngineTest;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.entity.JumpBean;
import com.ixlefen.fanli.event.UserLoginEvent;
import com.ixlefen.fanli.event.UserLogoutEvent;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.fanli.ui.LoginActivity;
import com.ixlefen.fanli.ui.MainActivity;
import com.ixlefen.fanli.ui.UserSigninActivity;
import com.ixlefen.lib.social.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainProdFragmentTest {

    private MainActivity main;
    private MainProdFragment home;
    private RecyclerView list;

    private void openHome() {
        TestFanliApplication.fetchSecurityCode();
        UserPrefs.getInstance().clearFirstLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (MainProdFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_prod);
        list = main.findViewById(R.id.recycler_view);
        // The products arrive asynchronously, so the test waits for them and then lays the list
        // out so that its view holders exist.
        TestFanliApplication.idleUntil(() -> home.getItemCount() > 0);
        ListEngineTest.layout(main);
    }

    private String opened(int viewId) {
        main.findViewById(viewId).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private TextView text(int viewId) {
        return (TextView) main.findViewById(viewId);
    }

    @Test
    public void homeShowsTheStandInsProductsWhichAreOnePageAndBackReturnsToTop() {
        openHome();
        // The item count must equal the total the server reported, so every product is in this
        // single page.
        assertEquals(home.mainData.getTotal_prod_num(), home.getItemCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.prod_title);
        assertEquals(home.mainData.getList_product().get(0).getTitle(), firstTitle.getText().toString());
        assertEquals("登陆后查看订单和返利", text(R.id.earnings).getText().toString());
        TestFanliApplication.idleUntil(() -> UserPrefs.getInstance().getQkUserInfo() != null);

        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A true result means the home consumed the back press instead of letting the activity
        // close. The two idle seconds let the scroll back to the top finish before the position is
        // read.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, home.getFirstVisiblePosition());
    }

    @Test
    public void guestTilesOpenTheirPagesAndLoginIsAskedWhereNeeded() {
        openHome();
        assertEquals(UserSigninActivity.class.getName(), opened(R.id.me_earning));
        assertEquals(LoginActivity.class.getName(), opened(R.id.user_center));

        // With the box empty, the click only shows a toast and starts nothing; once the box holds
        // text, a guest is sent to login.
        main.findViewById(R.id.search_icon).performClick();
        assertEquals("宝贝标题或关键字不能为空", ShadowToast.getTextOfLatestToast());
        text(R.id.input_title).setText("复古纯棉T恤");
        assertEquals(LoginActivity.class.getName(), opened(R.id.search_icon));
    }

    @Test
    public void loginAndLogoutEventsReloadTheHomeAndTheKeywordBoxOpensItsJumpPage() {
        openHome();
        TestFanliApplication.logIn();
        EventBusHelper.getInstance().post(new UserLoginEvent());
        // The earnings line follows the reload: the server's tip_fanli is the user's total paid
        // rebate with two decimals, which is 0.00 for a user with no paid orders.
        TestFanliApplication.idleUntil(() -> text(R.id.earnings).getText().toString().equals("累计返利0.00元"));

        text(R.id.input_title).setText("复古纯棉T恤");
        main.findViewById(R.id.search_icon).performClick();
        // peek leaves the intent in place, so the next line can still read its data extra.
        TestFanliApplication.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        JumpBean jump = shadowOf(main).getNextStartedActivity().getParcelableExtra("data");
        assertEquals("淘宝", jump.getPlat_title());

        // The user info is cleared before the event, so the reload runs as a guest and the guest
        // text comes back.
        UserPrefs.getInstance().clearUserInfo();
        EventBusHelper.getInstance().post(new UserLogoutEvent());
        TestFanliApplication.idleUntil(() -> text(R.id.earnings).getText().toString().equals("登陆后查看订单和返利"));
    }
}
