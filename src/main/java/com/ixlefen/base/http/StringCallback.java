package com.ixlefen.base.http;

/**
 * HTTP请求回调
 *
 */
public interface StringCallback
{
	
    /**
     * Receives the body text, or an empty string on error or a null body.
     */
    public void onStringResult(String result);
   

}
