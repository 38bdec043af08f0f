package com.ixlefen.fanli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.constants.SharePlatforms;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.entity.FeedbackEntity;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.fanli.entity.QKUserInfoBean;
import com.ixlefen.fanli.entity.StatusBean;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.fanli.ui.LoadingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * FanliApi and UserApi against the stand-in, as the app joins them: the splash fetches and stores
 * the security code, and later requests are signed with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    private static final String MOBILE = "13912345678";

    private ActivityController<LoadingActivity> splash;

    @After
    public void tearDown() {
        if (splash != null) {
            splash.destroy();
        }
    }

    /** Starts the splash, which fetches the security code; waits until it is stored. */
    private void start() {
        splash = Robolectric.buildActivity(LoadingActivity.class).setup();
        TestFanliApplication.idleUntil(() -> UserPrefs.getInstance().getEncryptBean() != null);
    }

    private static <T> ApiEntity<T> call(Consumer<ApiCallback<T>> request) {
        AtomicReference<ApiEntity<T>> result = new AtomicReference<>();
        request.accept(result::set);
        TestFanliApplication.idleUntil(() -> result.get() != null);
        return result.get();
    }

    private static double price(ProductBean product) {
        return Double.parseDouble(product.getPrice_real());
    }

    @Test
    public void signedCategoryPagesEndWithTheTrueTotal() {
        start();
        ApiEntity<ProductListEntity> first = call(cb -> FanliApi.getInstance().getCategoryProducts(0, 1, cb));
        assertEquals(first.toString(), 200, first.getCode());
        int total = first.getData().getTotal_prod_num();
        assertEquals(20, first.getData().getList_product().size());
        ApiEntity<ProductListEntity> last = call(cb -> FanliApi.getInstance().getCategoryProducts(0, 2, cb));
        int rest = last.getData().getList_product().size();
        assertTrue(rest > 0 && rest < 20);
        assertEquals(total, 20 + rest);

        // A pair the server never issued signs nothing (UserApi has signed nothing yet: it takes it).
        EncryptBean forged = UserPrefs.getInstance().getEncryptBean();
        forged.setSecret_key("0" + forged.getSecret_key());
        UserPrefs.getInstance().setEncryptBean(forged);
        assertEquals(-2, call(cb -> UserApi.getInstance().sendMobileCode(MOBILE, cb)).getCode());
    }

    @Test
    public void searchSortsByPrice() {
        start();
        List<ProductBean> asc = call((ApiCallback<ProductListEntity> cb) -> FanliApi.getInstance()
                .searchProducts("包", SharePlatforms.TYPE_PROD_SORT_PRICE_ASC, 1, cb)).getData().getList_product();
        List<ProductBean> desc = call((ApiCallback<ProductListEntity> cb) -> FanliApi.getInstance()
                .searchProducts("包", SharePlatforms.TYPE_PROD_SORT_PRICE_DESC, 1, cb)).getData().getList_product();
        assertTrue(asc.size() > 2);
        for (int i = 1; i < asc.size(); i++) {
            assertTrue(price(asc.get(i - 1)) <= price(asc.get(i)));
        }
        assertEquals(price(asc.get(asc.size() - 1)), price(desc.get(0)), 0);
    }

    @Test
    public void smsLoginOpensASessionForFeedbackAndOneCheckinADay() {
        start();
        assertEquals(-3, call((ApiCallback<StatusBean> cb) -> UserApi.getInstance().checkin(cb)).getCode());
        assertTrue(call(cb -> UserApi.getInstance().sendMobileCode(MOBILE, cb)).isOk());
        String code = TestFanliApplication.server().lastSmsCode(MOBILE);
        String wrong = code.equals("000000") ? "000001" : "000000";
        ApiEntity<UserInfoBean> refused = call(cb -> UserApi.getInstance().loginWithPhone(MOBILE, wrong, cb));
        assertEquals("验证码错误", refused.toString());
        ApiEntity<UserInfoBean> login = call(cb -> UserApi.getInstance().loginWithPhone(MOBILE, code, cb));
        assertEquals(login.toString(), 200, login.getCode());
        UserPrefs.getInstance().setUserInfo(login.getData());

        assertTrue(call((ApiCallback<StatusBean> cb) -> UserApi.getInstance().sendFeedback("物流太慢", cb)).isOk());
        List<FeedbackEntity.FeedbackBean> list = call((ApiCallback<FeedbackEntity> cb) -> UserApi.getInstance()
                .getFeedbackList(cb)).getData().getList();
        assertEquals(1, list.size());
        assertEquals("物流太慢", list.get(0).getContent());

        assertTrue(call((ApiCallback<StatusBean> cb) -> UserApi.getInstance().checkCheckin(cb)).isOk());
        assertTrue(call((ApiCallback<StatusBean> cb) -> UserApi.getInstance().checkin(cb)).isOk());
        assertFalse(call((ApiCallback<StatusBean> cb) -> UserApi.getInstance().checkin(cb)).isOk());
        assertFalse(call((ApiCallback<StatusBean> cb) -> UserApi.getInstance().checkCheckin(cb)).isOk());
    }

    @Test
    public void partnerUserInfoComesThroughTheProxy() {
        start();
        ApiEntity<QKUserInfoBean> info = call(cb -> UserApi.getInstance().getUserInfo(cb));
        assertEquals(info.toString(), 200, info.getCode());
        assertNotNull(info.getData().getUser_id());
    }

    @Test
    public void networkErrorsReachTheCallbackAsCodes() {
        TestFanliApplication.server().setOffline(true);
        // The splash's own fetch fails too and closes it; it stays the current page meanwhile.
        splash = Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(10000, call((ApiCallback<EncryptBean> cb) -> UserApi.getInstance().fetchSecurityCode(cb)).getCode());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(10086, call((ApiCallback<ProductListEntity> cb) -> FanliApi.getInstance()
                .getCategoryProducts(0, 1, cb)).getCode());
    }
}
