/*
 * Success handler for ApiClient's StringCallback GET. A null body is passed on as an empty string,
 * the callback runs first, and the URL and body are logged afterwards.
 */
package com.ixlefen.base.http;

import com.android.volley.Response;
import com.ixlefen.lib.log.Logger;

class CallbackSuccessListener implements Response.Listener<String> {
	final StringCallback listener;
	final String url;

	CallbackSuccessListener(final ApiClient client, final StringCallback listener,
			final String url) {
		this.client = client;
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onResponse(String response) {
		response = null == response ? "" : response;
		if (null != listener) {
			listener.onStringResult(response);
		}

		Logger.debug(url);
		Logger.debug("result : " + response);
	}

	private final ApiClient client;

}
