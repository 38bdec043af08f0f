/*
 * Text request whose headers are a fixed map given at construction; ApiClient's StringCallback GET
 * uses it.
 */
package com.ixlefen.base.http;

import com.android.volley.Response;

import java.util.Map;

class HeadersRequest extends TextRequest {
	final Map<String, String> headers;

	HeadersRequest(final ApiClient client, final int requestMethod, final String url,
			final Response.Listener listener,
			final Response.ErrorListener errorListener,
			final Map<String, String> headers) {
		super(requestMethod, url, listener, errorListener);
		this.client = client;
		this.headers = headers;
	}

	@Override
	public Map<String, String> getHeaders() {
		// Returned as is, so changes made to the map before sending show up in the request.
		return headers;
	}

	private final ApiClient client;

}
