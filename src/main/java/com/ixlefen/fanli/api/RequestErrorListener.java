/*
 * Turns a Volley request failure into an ApiEntity for an ApiCallback. It logs the URL and error,
 * then picks a status code from the network response or a fallback. That code is replaced when the
 * device reports no network, and the result is passed to the callback with the error message.
 */
package com.ixlefen.fanli.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlefen.base.AppContext;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.lib.log.Logger;

class RequestErrorListener implements Response.ErrorListener{
    final UserApi owner;
    final String requestUrl;
    final ApiCallback callback;

    RequestErrorListener(UserApi owner, String requestUrl, ApiCallback callback) {
        this.owner = owner;
        this.requestUrl = requestUrl;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A null networkResponse means no HTTP status exists, so 10000 is used instead.
        int statusCode = (volleyError.networkResponse == null ? 10000:volleyError.networkResponse.statusCode);
        Logger.error("url : " + requestUrl);
        Logger.error("erorr : " + statusCode + ", " + volleyError.getMessage());
        // Logging above runs even with a null callback; only building and delivering the entity is
        // skipped.
        if(callback != null) {
            if(!DeviceUtils.isNetworkAvailable(AppContext.getInstance())) {
                statusCode = 10086;
            }

            ApiEntity entity = new ApiEntity(statusCode, volleyError.getMessage());
            callback.onApiResult(entity);
        }
    }
}
