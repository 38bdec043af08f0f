/*
 * Builds platform-specific share parameters from one set of arguments and hands them to ShareSDK.
 * The platform name is matched against the NAME constants of Wechat, WechatMoments, QZone and QQ.
 * Both WeChat targets share a web page with separate text, while QQ and QZone use the title
 * followed by the URL as their text. An unmatched name leaves the parameters null, so nothing is
 * shared and the listener is never called.
 */
package com.ixlefen.lib.social;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixlefen.lib.log.Logger;

public class ShareHelper {

	public static void share(Context context, String activePlatform, String title, String content, String url, String image, PlatformActionListener listener) {
		Logger.debug("share plat : " + activePlatform);
		// Initialises the SDK on every call, before getPlatform needs it.
		ShareSDK.initSDK(context);
		Platform.ShareParams shareParams = null;

		// Calling equals on the constant means a null activePlatform matches nothing instead of
		// throwing.
		if (Wechat.NAME.equals(activePlatform)) {
			shareParams = new Wechat.ShareParams();
			((Wechat.ShareParams) shareParams).shareType = Platform.SHARE_WEBPAGE;
			((Wechat.ShareParams) shareParams).title = title;
			((Wechat.ShareParams) shareParams).text = content;
			((Wechat.ShareParams) shareParams).url = url;
			((Wechat.ShareParams) shareParams).imageUrl = image;
			
		} else if (WechatMoments.NAME.equals(activePlatform)) {
			shareParams = new WechatMoments.ShareParams();
			((WechatMoments.ShareParams) shareParams).shareType = Platform.SHARE_WEBPAGE;
			((WechatMoments.ShareParams) shareParams).title = title;
			((WechatMoments.ShareParams) shareParams).text = content;
			((WechatMoments.ShareParams) shareParams).url = url;
			((WechatMoments.ShareParams) shareParams).imageUrl = image;
		} else if (QZone.NAME.equals(activePlatform)) {
			// QZone also uses the URL as titleUrl, site and siteUrl; for example, title "Deal" and
			// URL U give the text "Deal" followed directly by U, with no separator.
			shareParams = new QZone.ShareParams();
			((QZone.ShareParams) shareParams).title = title;
			((QZone.ShareParams) shareParams).text = title + url;
			((QZone.ShareParams) shareParams).titleUrl = url;
			((QZone.ShareParams) shareParams).imageUrl = image;
			((QZone.ShareParams) shareParams).site = url;
			((QZone.ShareParams) shareParams).siteUrl = url;
		} else if (QQ.NAME.equals(activePlatform)) {
			shareParams = new QQ.ShareParams();
			((QQ.ShareParams) shareParams).title = title;
			((QQ.ShareParams) shareParams).titleUrl = url;
			((QQ.ShareParams) shareParams).text = title + url;
			((QQ.ShareParams) shareParams).imageUrl = image;
		}

		Platform plat = ShareSDK.getPlatform(context, activePlatform);
		// Sharing happens only when the SDK knows the platform and one of the branches above built
		// parameters for it.
		if (null != plat && null != shareParams) {
			plat.setPlatformActionListener(listener);
			plat.share(shareParams);
		}

	}
}
