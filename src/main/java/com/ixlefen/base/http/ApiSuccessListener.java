/*
 * Volley success handler for ApiClient.executeRequest. It logs the request and raw body, then
 * parses the body into an ApiEntity and passes it to the ApiCallback. With no listener nothing is
 * parsed. A null parse result becomes an ApiEntity with code 10010 and a fixed message, so the
 * callback never receives null.
 */
package com.ixlefen.base.http;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.lib.social.JsonUtils;
import com.ixlefen.lib.log.Logger;

import java.util.Map;

import org.json.JSONObject;

class ApiSuccessListener implements Response.Listener<String> {
	final int method;
	final boolean isGET;
	final boolean isBaseApiEntity;
	final ApiCallback listener;
	final Class clazz;
	final Map<String, String> standbyHeaders;
	final String url;
	final Map<String, String> requestParams;
	
	ApiSuccessListener(final ApiClient client, final int method, final String url,
			final boolean isGET, final Map<String, String> requestParams,
			final Map<String, String> standbyHeaders,
			final ApiCallback listener,
			final boolean isBaseApiEntity, final Class clazz) {
		this.client = client;
		this.method = method;
		this.url = url;
		this.isGET = isGET;
		this.requestParams = requestParams;
		this.standbyHeaders = standbyHeaders;
		this.listener = listener;
		this.isBaseApiEntity = isBaseApiEntity;
		this.clazz = clazz;
	}

	@Override
	public void onResponse(String response) {
		Logger.debug((Method.GET == method ? "get" : "post") + " : " + url);
		if (!isGET) {
			Logger.debug("params : " + requestParams.toString());
		}
		Logger.debug("headers : " + standbyHeaders.toString());
		Logger.debug("result : " + response);
		
		ApiEntity result = null;
		if (null != listener) {
			if (isBaseApiEntity) {
				try {
					// For a bare ApiEntity target, the "data" field is dropped before parsing. If
					// the body is not a JSON object, the exception is swallowed and the unmodified
					// body is parsed instead.
					final JSONObject jobj = new JSONObject(response);
					jobj.remove("data");
					response = jobj.toString();
				} catch (Exception e) {
				}
	
				result = JsonUtils.parseObject(response, ApiEntity.class);
	
			} else {
				// clazz is passed as the template type alongside ApiEntity, and the result is cast
				// to ApiEntity.
				result = (ApiEntity) JsonUtils.parseTemplateObject(response,
						ApiEntity.class, clazz);
			}
			result = null == result ? new ApiEntity(10010, "返回数据为空")
					: result;
	
			listener.onApiResult(result);
		}

	}
	
	private final ApiClient client;

}
