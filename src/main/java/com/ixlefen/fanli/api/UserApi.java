/*
 * Singleton client for account, login, check-in, order-tracking and feedback endpoints. Most
 * methods post a fresh parameter map through the inherited post and add the logged-in user's
 * credentials via addExtraParams where needed. getUserInfo instead targets an absolute partner
 * URL, skips common parameters and requests VendorSign signing. fetchSecurityCode bypasses post
 * with a raw Volley StringRequest whose own listeners parse the reply. Calls that pass a null
 * callback ignore the response.
 */
package com.ixlefen.fanli.api;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.ixlefen.base.AppConfig;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.entity.FeedbackEntity;
import com.ixlefen.fanli.entity.QKUserInfoBean;
import com.ixlefen.fanli.entity.StatusBean;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class UserApi extends ApiClientBase {

    /**
     * Private, so instances come only from getInstance; constructing reads API_HOST, so hostInit
     * should run first.
     */
    private UserApi() {

    }

    private static UserApi mInstance;

    /**
     * The unlocked check avoids locking after creation; initInstance checks again under the class
     * lock so only one client is built.
     */
    public static UserApi getInstance() {
        if (mInstance == null) {
            initInstance();
        }
        return mInstance;
    }

    private static synchronized void initInstance() {
        if (mInstance == null) {
            mInstance = new UserApi();
        }
    }

    /**
     * 获取用户信息（带签名）
     */
    public void getUserInfo(ApiCallback<QKUserInfoBean> callback) {
        // Passed to post in place of a relative path under the base host.
        String url = "http://api.partner.example/fanli/user.getInfo";
        Map<String, String> params = new HashMap<String, String>();
        params.put("device_type", "android");
        // Joins two device identifiers with a pipe, e.g. "A|B".
        params.put("device_unid", AppConfig.imei + "|" + AppConfig.androidid);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        skipCommonParams(params);
        // With this marker, processParams removes sign_model and adds a sign over the sorted
        // remaining entries, e.g. "device_type=android+device_unid=A|B+timestamp=...".
        addSignModel(params, "VendorSign");
        post(url, params, null, QKUserInfoBean.class, callback);
    }

    /**
     * 发送验证码
     */
    public void sendMobileCode(String mobile, ApiCallback callback) {
        String subUrl = "v1/passport/mobileCode";
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        // Parses into the plain ApiEntity class, so the callback is raw-typed and receives only
        // the status.
        post(subUrl, params, null, ApiEntity.class, callback);
    }

    /**
     * 账号密码登录
     */
    public void loginWithPassword(String account, String password, ApiCallback<UserInfoBean> callback) {
        String subUrl = "v1/passport/loginNormal";
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        params.put("password", password);
        // Every login variant sends the stored push ID and the device identifier along with its
        // credentials.
        params.put("aps_client_id", UserPrefs.getInstance().getPushId());
        params.put("device_unid", AppConfig.imei);
        post(subUrl, params, null, UserInfoBean.class, callback);
    }

    /**
     * 手机号登录
     */
    public void loginWithPhone(String mobile, String verifyCode,
                               ApiCallback<UserInfoBean> callback) {
        String subUrl = "v1/passport/phoneLogin";
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("verify_code", verifyCode);
        params.put("aps_client_id", UserPrefs.getInstance().getPushId());
        params.put("device_unid", AppConfig.imei);
        post(subUrl, params, null, UserInfoBean.class, callback);
    }

    /**
     * 第三方登录
     */
    public void loginWithThirdParty(String code, String plat, ApiCallback<UserInfoBean> callback) {
        String subUrl = "v1/passport/loginThird";
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        params.put("plat", plat);
        params.put("aps_client_id", UserPrefs.getInstance().getPushId());
        params.put("device_unid", AppConfig.imei);
        post(subUrl, params, null, UserInfoBean.class, callback);
    }

    /**
     * 检查是否可购买
     */
    public void checkWxOneBuy() {
        String subUrl = "v1/wx/one/checkBuy";
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_unid", AppConfig.imei);
        addExtraParams(params);
        // With a null callback, the response is delivered to no caller.
        post(subUrl, params, null, ApiEntity.class, null);
    }

    /**
     * 检查是否可以签到
     */
    public void checkCheckin(ApiCallback<StatusBean> callback) {
        String subUrl = "v1/user/qiandaoCheck";
        // addExtraParams(null) creates the map, so with no stored user the request carries no user
        // fields.
        Map<String, String> params = addExtraParams(null);
        post(subUrl, params, null, StatusBean.class, callback);
    }

    /**
     * 签到接口
     */
    public void checkin(ApiCallback<StatusBean> callback) {
        String subUrl = "v1/user/qiandao";
        // Same credential-only parameters as checkCheckin, on the endpoint that performs the
        // check-in.
        Map<String, String> params = addExtraParams(null);
        post(subUrl, params, null, StatusBean.class, callback);
    }

    /**
     * 订单状态跟踪
     *
     * @param orderType 订单类型，为空时默认为1
     */
    public void trackOrder(String tradeParentId, String orderType, String numIid) {
        String subUrl = "v1/order/track";
        Map<String, String> params = new HashMap<String, String>();
        params.put("trade_parent_id", tradeParentId);
        // A null or empty order type is sent as "1"; num_iid is added only when non-empty.
        params.put("order_type", TextUtils.isEmpty(orderType) ? "1" : orderType);
        if (!TextUtils.isEmpty(numIid)) {
            params.put("num_iid", numIid);
        }
        addExtraParams(params);
        post(subUrl, params, null, StatusBean.class, null);
    }

    /**
     * 订单已付款状态跟踪
     *
     * @param orderType 订单类型，为空时默认为1
     */
    public void trackPayedOrder(String tradeParentId, String orderType, String numIid) {
        String subUrl = "v1/order/trackPayed";
        Map<String, String> params = new HashMap<String, String>();
        params.put("trade_parent_id", tradeParentId);
        // Same defaulting as trackOrder: a missing order type becomes "1" and num_iid is optional.
        params.put("order_type", TextUtils.isEmpty(orderType) ? "1" : orderType);
        if (!TextUtils.isEmpty(numIid)) {
            params.put("num_iid", numIid);
        }
        addExtraParams(params);
        post(subUrl, params, null, StatusBean.class, null);
    }

    /**
     * 上传抓取的淘宝订单数据
     */
    public void spiderTaobaoOrder(String spiderData) {
        String subUrl = "v1/order/spiderTao";
        Map<String, String> params = new HashMap<String, String>();
        // The collected data is sent unchanged as one string parameter, with user credentials
        // added after.
        params.put("spider_data", spiderData);
        addExtraParams(params);
        post(subUrl, params, null, StatusBean.class, null);
    }

    /**
     * 上传抓取的淘宝订单详情数据
     */
    public void spiderTaobaoOrderDetail(String spiderData) {
        String subUrl = "v1/order/spiderTaoDetail";
        Map<String, String> params = new HashMap<String, String>();
        // Same shape as spiderTaobaoOrder, on the detail endpoint.
        params.put("spider_data", spiderData);
        addExtraParams(params);
        post(subUrl, params, null, StatusBean.class, null);
    }

    /**
     * 意见反馈列表
     */
    public void getFeedbackList(ApiCallback<FeedbackEntity> callback) {
        String subUrl = "v1/user/feedbackList";
        // The request carries only user credentials plus the common parameters.
        Map<String, String> params = addExtraParams(null);
        post(subUrl, params, null, FeedbackEntity.class, callback);
    }

    /**
     * 提交意见反馈
     */
    public void sendFeedback(String content, ApiCallback<StatusBean> callback) {
        String subUrl = "v1/user/feedback";
        Map<String, String> params = new HashMap<String, String>();
        // The content is sent as given, with no length or emptiness check here.
        params.put("content", content);
        addExtraParams(params);
        post(subUrl, params, null, StatusBean.class, callback);
    }

    /**
     * 获取安全码
     */
    public void fetchSecurityCode(ApiCallback<EncryptBean> callback) {
        RequestQueue queue = getRequestQueue();
        // baseUrl is the host fixed when this singleton was constructed.
        String url = baseUrl + "v1/base/generateSecurityCode";
        // Volley POST with no parameters set here; success and error both report to the same
        // callback through the two listeners.
        StringRequest request = new StringRequest(Request.Method.POST, url,
            new SecurityCodeResponseListener(this, url, callback),
            new RequestErrorListener(this, url, callback));
        queue.add(request);
    }
}
