/*
 * Volley error handler for ApiClient.executeRequest. It logs the method, URL, POST parameters,
 * headers and the failure, then reports an ApiEntity holding an error code and the error message.
 * The code is the HTTP status when a response arrived and 10000 when none did. It becomes 10086
 * whenever DeviceUtils reports no network, overriding both.
 */
package com.ixlefen.base.http;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlefen.base.AppContext;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.lib.log.Logger;

import java.util.Map;

class ApiErrorListener implements Response.ErrorListener {
	final int method;
	final boolean isGET;
	final ApiCallback listener;
	final Map<String, String> standbyHeaders;
	final String url;
	final Map<String, String> requestParams;

	ApiErrorListener(final ApiClient client, final int method, final String url,
			final boolean isGET, final Map<String, String> requestParams,
			final Map<String, String> standbyHeaders, final ApiCallback listener) {
		this.client = client;
		this.method = method;
		this.url = url;
		this.isGET = isGET;
		this.requestParams = requestParams;
		this.standbyHeaders = standbyHeaders;
		this.listener = listener;

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.error((Method.GET == method ? "get" : "post") + " : " + url);
		if (!isGET) {
			Logger.error("params : " + requestParams.toString());
		}
		Logger.error("headers : " + standbyHeaders.toString());
		// A reply with status 500 gives 500; a failure with no networkResponse gives 10000.
		int errorCode = error.networkResponse == null ? 10000
				: error.networkResponse.statusCode;
		Logger.error("erorr : " + errorCode + ", " + error.getMessage());
		if (null != listener) {
			// The network check runs only when a listener exists, so it changes the reported code
			// but not the logged one.
			errorCode = !DeviceUtils.isNetworkAvailable(AppContext.getInstance()) ? 10086
					: errorCode;

			ApiEntity result = new ApiEntity(errorCode, error.getMessage());

			listener.onApiResult(result);
		}

	}

	private final ApiClient client;

}
