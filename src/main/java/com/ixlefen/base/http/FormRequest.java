/*
 * Request queued by ApiClient.executeRequest. It carries the merged headers and picks its form
 * parameters by method.
 */
package com.ixlefen.base.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

/**
 * 用于HTTP API请求发送；
 */
class FormRequest extends TextRequest {
	final Map<String, String> headers;
	final boolean useBaseParams;
	final Map<String, String> explicitParams;

	FormRequest(final ApiClient client, final int requestMethod, final String url,
			final Response.Listener listener,
			final Response.ErrorListener errorListener,
			final Map<String, String> headers, final boolean useBaseParams,
			final Map<String, String> explicitParams) {
		super(requestMethod, url, listener, errorListener);
		this.client = client;
		this.headers = headers;
		this.useBaseParams = useBaseParams;
		this.explicitParams = explicitParams;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// ApiClient passes isGET as useBaseParams. For GET this returns Volley's default
		// parameters, which are null unless overridden, so no body is built and the values travel
		// only in the URL. For POST it returns the merged map as form fields.
		return (useBaseParams ? super.getParams() : explicitParams);
	}

	private final ApiClient client;

}
