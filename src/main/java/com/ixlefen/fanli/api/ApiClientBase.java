/*
 * Base HTTP client for the app's APIs that picks production or test hosts from a stored debug
 * flag. getCommonParams adds a token built from stored encryption keys, device and app fields, and
 * optional partner-user fields. addExtraParams adds the logged-in user's ID and session token.
 * addSignModel marks a parameter map so that processParams sorts its keys, joins them and appends
 * an MD5 sign.
 */
package com.ixlefen.fanli.api;

import android.text.TextUtils;

import com.ixlefen.base.AppConfig;
import com.ixlefen.base.AppContext;
import com.ixlefen.base.http.ApiClient;
import com.ixlefen.base.util.CryptoUtils;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.entity.QKUserInfoBean;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class ApiClientBase extends ApiClient {
    public static final String API_HOST_ONLINE = "https://app.shop.example/";
    public static final String H5_HOST_ONLINE = "https://h5.shop.example/";
    public static final String API_HOST_TEST = "https://apptest.shop.example/";
    public static final String H5_HOST_TEST = "https://h5test.shop.example/";

    protected static final String MOCK_HOST = "http://rap.shop.example/mockjsdata/2/";

    /**
     * These hosts are mutable and default to production; the constructor reads API_HOST once, so
     * hostInit must run before a subclass instance is created.
     */
    public static String H5_HOST = H5_HOST_ONLINE;
    public static String API_HOST = API_HOST_ONLINE;

    /**
     * Reads the debug preference and switches both hosts together to either the test pair or the
     * production pair.
     */
    public static void hostInit() {
        boolean useDebug = UserPrefs.getInstance().isUseDebug();
        H5_HOST = useDebug ? H5_HOST_TEST : H5_HOST_ONLINE;
        API_HOST = useDebug ? API_HOST_TEST : API_HOST_ONLINE;
    }

    /**
     * Loaded on the first getCommonParams call; once non-null it is not reloaded from UserPrefs
     * here.
     */
    private EncryptBean encryptInfo;

    /**
     * Marker key set by addSignModel and removed in processParams before the signing string is
     * built.
     */
    private final String signModelKey = "sign_model";

    protected final String signModel = "VendorSign";

    public ApiClientBase() {
        super(API_HOST);
    }

    @Override
    protected Map<String, String> getExtraHeaders() {
        return null;
    }

    @Override
    protected Map<String, String> getCommonParams() {
        if (encryptInfo == null) {
            encryptInfo = UserPrefs.getInstance().getEncryptBean();
        }
        Map<String, String> map = new HashMap<String, String>();
        // Without stored keys, pk, timestamp and s_token are all omitted.
        if (encryptInfo != null) {
            // Unix time in seconds; s_token is the MD5 of the secret key followed by this same
            // string, so the token is paired with the timestamp sent alongside it.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            map.put("pk", encryptInfo.getPublic_key());
            map.put("timestamp", timestamp);
            map.put("s_token", CryptoUtils.Md5(encryptInfo.getSecret_key() + timestamp));
        }
        map.put("device_type", "android");
        map.put("app_name", AppContext.getInstance().getAppName());
        map.put("version", AppConfig.ver_name);
        map.put("app_unid", AppConfig.imei);
        map.put("device_id", AppConfig.deviceUuid);

        QKUserInfoBean qkUserInfo = UserPrefs.getInstance().getQkUserInfo();
        // Partner-user fields are sent only when a QKUserInfoBean is stored; the nickname is
        // URL-encoded with the platform default charset.
        if (qkUserInfo != null) {
            map.put("qk_id", qkUserInfo.getUser_id());
            map.put("qk_mobile", qkUserInfo.getMobile());
            map.put("qk_nickname", URLEncoder.encode(qkUserInfo.getNickname()));
        }

        return map;
    }

    /**
     * Adds user_id and session_token only when a user is stored. It creates a map for null input
     * and otherwise fills and returns the same map, so callers may ignore the return value.
     */
    protected Map<String, String> addExtraParams(Map<String, String> map) {
        if (null == map) {
            map = new HashMap<String, String>();
        }
        UserInfoBean user = UserPrefs.getInstance().getUserInfo();
        if (user != null) {
            map.put("user_id", user.getUserid());
            map.put("session_token", user.getSession_token());
        }
        return map;
    }

    /**
     * Only maps carrying sign_model are changed; others pass through untouched. For example, {b=2,
     * a=1} joins to "a=1+b=2". For VendorSign, sign is the MD5 of a fixed path, that string and a
     * fixed suffix. The sign is added after joining, so it is not part of the signed text, and
     * other models get no sign at all.
     */
    @Override
    protected Map<String, String> processParams(Map<String, String> params) {
        if (params.containsKey(signModelKey)) {
            String signModel = params.get(signModelKey);
            params.remove(signModelKey);
            Object[] array = params.keySet().toArray();
            StringBuilder sb = new StringBuilder();
            if (array != null) {
                Arrays.sort(array);
                for (int i = 0; i < array.length; i++) {
                    if (i != 0) {
                        sb.append("+");
                    }
                    String key = (String) array[i];
                    String value = params.get(key);
                    // Null or empty values are signed as empty; for example, key c with null gives
                    // "c=".
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    sb.append(key).append("=").append(value);
                }
            }

            Logger.debug(sb.toString());
            if ("VendorSign".equals(signModel)) {
                String url = "/fanli/user.getInfo" + sb.toString() + "YOUR_SIGN_SECRET";
                params.put("sign", CryptoUtils.Md5(url));
            }
        }
        return params;
    }

    /**
     * Records the sign model under sign_model, creating a map for null input, so processParams
     * signs this request.
     */
    protected Map<String, String> addSignModel(Map<String, String> map, String model) {
        if (null == map) {
            map = new HashMap<String, String>();
        }
        map.put(signModelKey, model);
        return map;
    }
}
