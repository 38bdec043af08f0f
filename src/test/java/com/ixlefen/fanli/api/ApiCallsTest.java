/*
 * Checks that failed requests still reach the caller's callback, each with its own code. With the
 * server offline the code is 10000; with no active network it is 10086. call() turns the callback
 * API into a return value by pumping the main looper until the result arrives.
 */
package com.ixlefen.fanli.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.TestFanliApplication;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.fanli.ui.LoadingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * FanliApi and UserApi as the app joins them, when the network fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    /**
     * Held in a field so tearDown can destroy the splash even when an assertion fails part-way.
     */
    private ActivityController<LoadingActivity> splash;

    @After
    public void tearDown() {
        if (splash != null) {
            splash.destroy();
        }
    }

    /**
     * The callback only stores the result. A callback that never arrives ends in idleUntil's
     * timeout, so the returned value is never null.
     */
    private static <T> ApiEntity<T> call(Consumer<ApiCallback<T>> request) {
        AtomicReference<ApiEntity<T>> result = new AtomicReference<>();
        request.accept(result::set);
        TestFanliApplication.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void networkErrorsReachTheCallbackAsCodes() {
        TestFanliApplication.server().setOffline(true);
        // The splash's own fetch fails too and closes it; it stays the current page meanwhile.
        splash = Robolectric.buildActivity(LoadingActivity.class).setup();
        // The explicit lambda parameter type fixes T, so the result is typed without a cast.
        assertEquals(10000, call((ApiCallback<EncryptBean> cb) -> UserApi.getInstance().fetchSecurityCode(cb)).getCode());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The server stays offline, so the change of code from 10000 to 10086 comes from removing
        // the active network alone.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(10086, call((ApiCallback<ProductListEntity> cb) -> FanliApi.getInstance()
                .getCategoryProducts(0, 1, cb)).getCode());
    }
}
