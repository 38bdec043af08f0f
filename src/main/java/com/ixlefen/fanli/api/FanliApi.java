/*
 * Singleton client for the app's shopping endpoints. Each method builds a fresh parameter map and
 * posts it to a path under the base host, together with the entity class the reply is parsed into.
 * ApiClientBase supplies common parameters. The jump-URL methods also add the logged-in user's
 * credentials through addExtraParams. Paged list calls send page values below 1 as 1.
 */
package com.ixlefen.fanli.api;

import android.text.TextUtils;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.BrandEntity;
import com.ixlefen.fanli.entity.HomeEntity;
import com.ixlefen.fanli.entity.JumpBean;
import com.ixlefen.fanli.entity.MainEntity;
import com.ixlefen.fanli.entity.MallListEntity;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * App接口
 */
public class FanliApi extends ApiClientBase {

    /**
     * Private, so instances come only from getInstance; the superclass reads API_HOST at this
     * point, so hostInit must have run first.
     */
    private FanliApi() {

    }

    private static FanliApi mInstance;

    /**
     * The unlocked null check skips locking once the instance exists, and initInstance checks
     * again under the class lock so concurrent first calls build only one client.
     */
    public static FanliApi getInstance() {
        if (mInstance == null) {
            initInstance();
        }
        return mInstance;
    }

    private static synchronized void initInstance() {
        if (mInstance == null) {
            mInstance = new FanliApi();
        }

    }

    /**
     * 首页
     *
     * @param categoryId 分类ID
     */
    public void getHomeData(int categoryId, ApiCallback<HomeEntity> callback) {
        // category_id is sent as a decimal string; no page parameter, so one response holds the
        // whole home payload.
        String subUrl = "v1/home/index";
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", String.valueOf(categoryId));
        post(subUrl, params, null, HomeEntity.class, callback);
    }

    /**
     * 首页主数据，已登录时带上用户信息
     */
    public void getMainData(ApiCallback<MainEntity> callback) {
        // Uses the guest endpoint by default; a stored user switches to the user endpoint and adds
        // their ID and session token directly.
        String subUrl = "v1/home/indexQkGuest";
        Map<String, String> params = new HashMap<String, String>();
        UserInfoBean user = UserPrefs.getInstance().getUserInfo();
        if (user != null) {
            subUrl = "v1/home/indexQkUser";
            params.put("user_id", user.getUserid());
            params.put("session_token", user.getSession_token());
        }
        post(subUrl, params, null, MainEntity.class, callback);
    }

    /**
     * 商品列表接口--根据类目id获取商品列表
     */
    public void getCategoryProducts(int categoryId, int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/home/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", String.valueOf(categoryId));
        // Non-positive pages are sent as 1; for example, 0 or -3 both become "1", while 2 stays
        // "2".
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }

    /**
     * 商品列表接口--future
     */
    public void getFutureProducts(int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/future/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        // Same page clamping as the other list calls, with no category filter.
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }

    /**
     * 商品列表接口--new
     */
    public void getNewProducts(int categoryId, int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/new/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", String.valueOf(categoryId));
        // Mirrors getCategoryProducts, with the same category and page parameters on a different
        // path.
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }

    /**
     * 获取品牌列表
     */
    public void getBrandList(int categoryId, int page, ApiCallback<BrandEntity> callback) {
        String subUrl = "v1/brand/getBrandList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", String.valueOf(categoryId));
        // Brand lists are paged and filtered by category just like product lists.
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, BrandEntity.class, callback);
    }

    /**
     * 品牌商品列表
     */
    public void getBrandProducts(String brandId, String numIid, int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/brand/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("brand_id", brandId);
        // num_iid is sent only when non-empty; brand_id is always sent as given, even when null.
        if (!TextUtils.isEmpty(numIid)) {
            params.put("num_iid", numIid);
        }
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }

    /**
     * 专题商品列表
     */
    public void getTopicProducts(int topicId, int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/topic/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        // topic_id is sent as a decimal string alongside the clamped page.
        params.put("topic_id", String.valueOf(topicId));
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }

    /**
     * 搜索商品列表
     *
     * @param keyword  搜索内容
     * @param sortType 排序方式
     */
    public void searchProducts(String keyword, int sortType, int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/search/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        // sort_type is passed through as given, with no range check here.
        params.put("sort_type", String.valueOf(sortType));
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }

    /**
     * 根据商品ID获取跳转链接
     *
     * @param bizType biz标识
     */
    public void getProductJumpUrl(int bizType, String numIid, String traceCode, ApiCallback<JumpBean> callback) {
        String subUrl = "v1/product/getJumpUrl";
        Map<String, String> params = new HashMap<String, String>();
        params.put("biz_type", String.valueOf(bizType));
        params.put("num_iid", numIid);
        // trace_code is forwarded unchanged, so list pages can attribute the jump to their tab
        // key.
        params.put("trace_code", traceCode);
        // Adds user credentials only when logged in; otherwise the request goes out without them.
        addExtraParams(params);
        post(subUrl, params, null, JumpBean.class, callback);
    }

    /**
     * 获取店铺跳转链接
     */
    public void getMallJumpUrl(String mallId, String traceCode, ApiCallback<JumpBean> callback) {
        String subUrl = "v1/mall/getJumpUrl";
        Map<String, String> params = new HashMap<String, String>();
        params.put("mall_id", mallId);
        params.put("trace_code", traceCode);
        // Like getProductJumpUrl but keyed by mall_id, with the same optional user credentials.
        addExtraParams(params);
        post(subUrl, params, null, JumpBean.class, callback);
    }

    /**
     * 根据关键字获取跳转链接
     */
    public void getKeywordJumpUrl(String keyword, ApiCallback<JumpBean> callback) {
        String subUrl = "v1/keyword/getJumpUrl";
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        // Only the keyword and the optional user credentials are sent.
        addExtraParams(params);
        post(subUrl, params, null, JumpBean.class, callback);
    }

    /**
     * 获取店铺列表
     */
    public void getMallList(ApiCallback<MallListEntity> callback) {
        String subUrl = "v1/mall/getMallList";
        // Sends no endpoint-specific parameters; only what the base client adds.
        post(subUrl, MallListEntity.class, callback);
    }

    /**
     * tsh商品列表接口
     */
    public void getTshProducts(int categoryId, int page, ApiCallback<ProductListEntity> callback) {
        String subUrl = "v1/tsh/getProductList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", String.valueOf(categoryId));
        // Same category and clamped-page parameters as the other product list calls.
        params.put("page", String.valueOf(page > 0 ? page : 1));
        post(subUrl, params, null, ProductListEntity.class, callback);
    }
}
