/*
 * Volley request that decodes the reply body to a String and hands it to a listener on delivery.
 * The listener is released in onFinish, so dispatch does nothing after that point.
 */
package com.ixlefen.base.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class TextRequest extends Request<String>
{
	private Response.Listener<String> listener;
	
    public TextRequest(int requestMethod,String url,Response.Listener<String> listener,Response.ErrorListener errorListener) {
		super(requestMethod, url, errorListener);
		
		this.listener=listener;
		
	}
    
    /**
     * Shortcut that builds a GET request.
     */
    public TextRequest(String url,Response.Listener<String> listener,Response.ErrorListener errorListener){
    	this(Method.GET, url, listener, errorListener);
    }
  
    @Override
	protected void onFinish() {
	
		super.onFinish();
		
		// Dropping the reference lets the listener chain, and everything it holds, be released
		// once Volley finishes the request.
		this.listener=null;
		
	}

    protected void dispatch(String response) {
    	
		if (listener != null) {
			listener.onResponse(response);
		}

    }
    
    @Override
    protected void deliverResponse(String response) {
    	dispatch(response);
    }
    
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response)
    {
        String string = "";
        try {
            // The charset comes from the Content-Type header, defaulting to UTF-8. An unsupported
            // charset falls back to the platform default decoding.
            string = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e)
        {
            string = new String(response.data);
        }
        // Cache headers are parsed from the response so Volley can cache the result.
        return Response.success(string, HttpHeaderParser.parseCacheHeaders(response));
    }
}
