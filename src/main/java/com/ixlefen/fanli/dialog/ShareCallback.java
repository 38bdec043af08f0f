package com.ixlefen.fanli.dialog;

/**
 * 分享回调
 */
public interface ShareCallback {

	/** 点击分享平台之后回调 */
	void onPlatformSelected(String platform);

}
