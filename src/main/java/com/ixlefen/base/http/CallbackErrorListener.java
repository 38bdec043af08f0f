/*
 * Error handler for ApiClient's StringCallback GET. It reports failure as an empty string, the
 * same value CallbackSuccessListener passes for a null body, then logs the HTTP status, or 10000
 * when no response arrived.
 */
package com.ixlefen.base.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixlefen.lib.log.Logger;

class CallbackErrorListener implements Response.ErrorListener {
	final StringCallback listener;

	CallbackErrorListener(final ApiClient client, final StringCallback listener) {
		this.client = client;
		this.listener = listener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (null != listener) {
			listener.onStringResult("");
		}

		int errorCode = error.networkResponse == null ? 10000
				: error.networkResponse.statusCode;
		Logger.error("erorr : " + errorCode + ", " + error.getMessage());

	}

	private final ApiClient client;

}
