/*
 * Callback through which ApiClient delivers each typed API result, on success or failure.
 */
package com.ixlefen.base.http;

import com.ixlefen.base.entity.ApiEntity;

/**
 * API请求回调
 *
 */
public interface ApiCallback<T>
{
	
    public void onApiResult(ApiEntity<T> result);
   

}
