/*
 * Volley success listener for the security-code request that parses the raw response string into
 * an ApiEntity of EncryptBean and passes it to the caller's callback. When parsing yields null, it
 * substitutes an entity with a fixed error code and an empty-data message, so the callback always
 * receives a result.
 */
package com.ixlefen.fanli.api;

import com.android.volley.Response;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.lib.log.Logger;
import com.ixlefen.lib.social.JsonUtils;

class SecurityCodeResponseListener implements Response.Listener {
    final UserApi api;
    final String url;
    final ApiCallback callback;

    SecurityCodeResponseListener(UserApi api, String url, ApiCallback callback) {
        this.api = api;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the StringRequest built in UserApi, which delivers the body as a
        // String.
        handleResponse((String) response);
    }

    public void handleResponse(String result) {
        Logger.debug("url : " + url);
        ApiEntity<EncryptBean> securityCode = (ApiEntity<EncryptBean>) JsonUtils.parseTemplateObject(result, ApiEntity.class, EncryptBean.class);
        if (securityCode == null) {
            securityCode = new ApiEntity<EncryptBean>(10010, "返回数据为空");
        }
        this.callback.onApiResult(securityCode);
    }
}
