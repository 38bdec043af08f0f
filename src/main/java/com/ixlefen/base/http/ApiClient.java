/*
 * Base HTTP client over a Volley queue: subclasses supply global headers and common parameters,
 * then call get or post with a relative or absolute URL, a target class and an ApiCallback.
 * executeRequest merges the headers and parameters into the caller's maps. For GET it puts the
 * parameters in the query string, and for POST in the form body. It then queues a FormRequest
 * whose ApiSuccessListener or ApiErrorListener turns the reply into an ApiEntity. A separate
 * StringCallback path sends a plain GET through HeadersRequest and hands back the raw body text.
 */
package com.ixlefen.base.http;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ixlefen.base.AppContext;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.lib.log.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * API Client
 */
public abstract class ApiClient {

	/**
	 * Prefix for any URL not starting with "http", joined with no separator added: baseUrl "B/"
	 * and url "user" give "B/user".
	 */
	protected final String baseUrl;
	/**
	 * One queue per client, created from the application context and shared by every request this
	 * client sends.
	 */
	private RequestQueue requestQueue;

	public ApiClient(String baseUrl) {
		this.baseUrl = baseUrl;
		this.requestQueue = Volley.newRequestQueue(AppContext.getInstance());
		this.requestQueue.start();
	}

	protected RequestQueue getRequestQueue() {
		return requestQueue;
	}

	// 全局http请求头
	protected abstract Map<String, String> getExtraHeaders();

	// 全局属性参数
	protected abstract Map<String, String> getCommonParams();

	protected <T> void get(String url, Class<T> clazz, ApiCallback<T> listener) {
		get(url, null, null, clazz, listener);
	}

	protected <T> void get(String url, Map<String, String> params,
			Map<String, String> headers, Class<T> clazz, ApiCallback<T> listener) {
		executeRequest(Method.GET, url, params, headers, clazz, listener);
	}

	protected <T> void post(String url, Class<T> clazz, ApiCallback<T> listener) {
		post(url, null, null, clazz, listener);
	}

	protected <T> void post(String url, Map<String, String> params,
			Map<String, String> headers, Class<T> clazz, ApiCallback<T> listener) {
		executeRequest(Method.POST, url, params, headers, clazz, listener);
	}

	/**
	 * 请求数据
	 * 
	 * @param method
	 *            请求方式
	 * @param url
	 *            请求地址
	 * @param headers
	 *            http请求头
	 * @param params
	 *            请求参数
	 * @param clazz
	 *            数据转型Entity
	 * @param listener
	 *            请求回调
	 */
	private <T> void executeRequest(final int method, String url,
			Map<String, String> params, Map<String, String> headers,
			Class<T> clazz, final ApiCallback<T> listener) {
		// 参数检查
		if (Method.GET != method && Method.POST != method) {
			new IllegalArgumentException("unsupport request method : " + method);
		}

		// 组装URL
		if (!url.startsWith("http")) {
			url = baseUrl + url;
		}

		// Compared by simple name only. When clazz is ApiEntity itself, the success listener
		// strips "data" and parses a bare ApiEntity. Any other class is passed as the template
		// type.
		final boolean isBaseApiEntity = ApiEntity.class.getSimpleName().equals(
				clazz.getSimpleName());
		final boolean isGET = Method.GET == method;
		// 获取全局http请求头
		final Map<String, String> standbyHeaders = addExtraHeaders(headers);
		// 获取全局参数
		final Map<String, String> requestParams = buildParams(params);
		// GET carries the merged parameters in the query string. POST keeps the URL and sends them
		// as form fields through FormRequest.getParams.
		url = (isGET ? buildUrl(url, requestParams) : url);
		// 执行请求
		FormRequest request = new FormRequest(this, method, url,
				new ApiSuccessListener(this, method, url, isGET, requestParams,
						standbyHeaders, listener, isBaseApiEntity, clazz),
				new ApiErrorListener(this, method, url, isGET, requestParams,
						standbyHeaders, listener), standbyHeaders, isGET,
				requestParams);
		requestQueue.add(request);
	}

	public void get(String url, StringCallback listener) {
		get(url, null, listener);
	}

	public void get(String url, Map<String, String> params,
			StringCallback listener) {
		// This path skips baseUrl, global headers and common parameters. The params map is handed
		// to HeadersRequest as its header map, and the URL is used as given.
		HeadersRequest request = new HeadersRequest(
				this,
				Request.Method.GET,
				url,
				new CallbackSuccessListener(this, listener,
						url), new CallbackErrorListener(this, listener),
				params);
		requestQueue.add(request);
	}

	// 添加全局请求头
	private Map<String, String> addExtraHeaders(Map<String, String> headers) {
		// The caller's map, when given, is changed in place. On key clashes the global headers win
		// because they are put last.
		headers = (null == headers) ? new HashMap<String, String>() : headers;
		Map<String, String> extraHeaders = getExtraHeaders();
		if (null != extraHeaders) {
			headers.putAll(extraHeaders);
		}
		return headers;
	}

	// 添加公共请求参数
	private Map<String, String> buildParams(Map<String, String> params) {
		// Same in-place rule as for headers: common parameters overwrite caller entries that have
		// the same key.
		params = (null == params) ? new HashMap<String, String>() : params;
		// 不加入公共参数
		if (params.containsKey(ignoreParamsKey)) {
			params.remove(ignoreParamsKey);
		} else {
			Map<String, String> commonParams = getCommonParams();
			if (null != commonParams) {
				params.putAll(commonParams);
			}
		}
		// A null value (e.g. the imei when the phone state can't be read) goes out empty, since
		// Volley's form encoding fails on it.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (null == entry.getValue()) {
				entry.setValue("");
			}
		}
		// Subclass hook, run after merging and null cleanup; whatever it returns is what gets sent
		// and logged.
		return processParams(params);
	}

	protected Map<String, String> processParams(Map<String, String> params) {
		return params;
	}

	// 跳过公共参数传输标识
	private final String ignoreParamsKey = "ignore_common_params";

	/**
	 * Call this on the params before get or post to send only the caller's own parameters. A null
	 * map yields a new map holding just the marker.
	 */
	protected Map<String, String> skipCommonParams(Map<String, String> params) {
		params = (null == params) ? new HashMap<String, String>() : params;
		params.put(ignoreParamsKey, "true");
		return params;
	}

	// 组装Url参数
	private String buildUrl(String url, Map<String, String> params) {
		// An empty or null url gives an empty string even when params exist. With no params the
		// url is returned unchanged.
		if (TextUtils.isEmpty(url)) {
			url = "";
		} else if (null != params && params.size() != 0) {
			if (!url.contains("?")) {
				// Example: "a/b" with {x: "1 2"} becomes "a/b?x=1+2", and "a/b?y=3" becomes
				// "a/b?y=3&x=1+2". Pair order follows HashMap iteration order.
				url += "?";
			} else if (!url.endsWith("?") && !url.endsWith("&")) {
				// A url already ending in "?" or "&" needs no separator before the first pair.
				url += "&";
			}
			StringBuilder sb = new StringBuilder();
			boolean hasParams = false;
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (hasParams) {
					sb.append("&");
				} else {
					// The url is written only before the first pair, so later pairs are joined by
					// "&" alone.
					sb.append(url);
				}
				sb.append(entry.getKey()).append("=");
				// If encoding throws, the pair is left as "key=" with an empty value.
				try {
					// UTF-8编码,这里要注意是否需要全局统一UTF-8，在编码的时候也需要解码的时候统一
					sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				hasParams = true;
			}
			Logger.debug(sb.toString());
			url = sb.toString();
		}
		return url;
	}
	
	private final int methodGet = Method.GET;
	private final int methodPost = Method.POST;
	
}
