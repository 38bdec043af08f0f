/*
 * Holds UI helpers for banner sizing, for routing a tapped banner to a screen by its jump_type,
 * for parsing a banner's query-style biz_data, for delivering a product list response to a load
 * callback, for checking a phone number, and for gating an activity start on login. bannerTypeJump
 * uses transBizData only for product banners. It wraps every branch in one catch that logs
 * failures instead of propagating them.
 */
package com.ixlefen.fanli.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.BannerBean;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.fanli.ui.ActiveTopicActivity;
import com.ixlefen.fanli.ui.BrandDetailActivity;
import com.ixlefen.fanli.ui.BrandListActivity;
import com.ixlefen.fanli.ui.DefaultWebViewActivity;
import com.ixlefen.fanli.ui.FutureActivity;
import com.ixlefen.fanli.ui.JumpWebActivity;
import com.ixlefen.fanli.ui.LoginActivity;
import com.ixlefen.fanli.ui.ProdNewActivity;
import com.ixlefen.fanli.ui.TaoshihuiActivity;
import com.ixlefen.lib.log.Logger;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 一些UI相关的方法
 */
public class FanliUtils {

	private FanliUtils() {
	}

	/** 获取轮播图片的高度 */
	public static int getBannerHeight(Context context) {
		// Banners use ratio type 6 against the full window width, so a 1080 px window gives
		// 1080*7/16 = 472 px.
		return getImageHeight(DensityUtils.getWindowWidth(context), 6);
	}

	/**
	 * 
	 * @param bannerWidth
	 *            : 图片宽度
	 * @param ratioType
	 *            : 比例类型
	 * @return : 计算好的图片的高度
	 */
	public static int getImageHeight(int bannerWidth, int ratioType) {
		// An unknown ratio type falls back to a square image. Type 2 on a 1080 px width gives
		// 1080*11/15 = 792 px.
		int height = bannerWidth;
		switch (ratioType) {
		case 2:
			height = bannerWidth * 11 / 15;
			break;
		case 6:
			height = bannerWidth * 7 / 16;
			break;
		}
		return height;
	}

	public static void bannerTypeJump(FanliBaseActivity context, BannerBean beanDetail) {
		if (beanDetail == null || context == null || context.isFinishing())
			return;

		Logger.debug("jump_type : " + beanDetail.getJump_type() + ", biz_data : "
				+ beanDetail.getBiz_data());
		// Any exception from a branch is logged and the tap then does nothing. This covers
		// Integer.valueOf on a non-numeric biz_type and a null biz_data reaching transBizData.
		try {
			switch (beanDetail.getJump_type()) {
			case 1:// h5
				DefaultWebViewActivity.showPage(context, beanDetail.getTitle(),
						beanDetail.getBiz_data());
				break;
			case 2:// 活动专题
				ActiveTopicActivity.showPage(context, beanDetail.getTitle(), beanDetail.getBiz_data());
				break;
			case 3:// 单品
				Map<String, String> map = transBizData(beanDetail.getBiz_data());
				// Both num_iid and biz_type must parse out of biz_data. For example,
				// "num_iid=123&biz_type=2" opens product 123 with biz type 2; if either key is
				// missing, the user gets a parameter-error toast.
				if(map.containsKey("num_iid") && map.containsKey("biz_type")){
					JumpWebActivity.showPageWithProd(context, map.get("num_iid"), 
							Integer.valueOf(map.get("biz_type")), beanDetail.getTraceCode(), false);
				}else{
					context.showToast("参数错误");
				}
				break;
			case 4: // 品牌列表
				context.startActivityWithTitle(BrandListActivity.class, beanDetail.getTitle());
				break;
			case 5: // 品牌单品
				BrandDetailActivity.showPage(context, beanDetail.getBiz_data());
				break;
			case 6: // 新品首发
				context.startActivityWithTitle(ProdNewActivity.class, beanDetail.getTitle());
				break;
			case 7: // 未来商品
				context.startActivityWithTitle(FutureActivity.class, beanDetail.getTitle());
				break;
			case 8:// 淘识惠
				context.startPage(TaoshihuiActivity.class);
				break;
			default:
				// Unhandled types tell the user this version does not support the jump, and show
				// the numeric type.
				context.showToast(String.format("当前版本不支持此跳转类型(%d)", beanDetail.getJump_type()));
				break;
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	private static Map<String, String> transBizData(String encodeStr){
		// Parses an &-separated list of key=value pairs and keeps only pairs that split into
		// exactly two parts. So "a=b=c" is dropped, and so is "a=", because split discards the
		// trailing empty part. Values are URL-decoded as UTF-8 while keys stay as written. A pair
		// whose value fails to decode is skipped silently, and a later duplicate key overwrites an
		// earlier one. A string with no = yields an empty map.
		Map<String, String> map = new HashMap<String, String>();
		if(encodeStr.contains("&")){
			String[] splits = encodeStr.split("&");
			for(String split : splits){
				if(split.contains("=")){
					String[] in = split.split("=");
					if(2 == in.length){
						try{
							String value = URLDecoder.decode(in[1], "utf-8");
							map.put(in[0], value);
						}catch(Exception e){}
					}
				}
			}
		}else if(encodeStr.contains("=")){
			// Without &, the whole string is treated as a single pair under the same rules.
			String[] splits = encodeStr.split("=");
			if(2 == splits.length){
				try{
					String value = URLDecoder.decode(splits[1], "utf-8");
					map.put(splits[0], value);
				}catch(Exception e){}
			}
		}
		
		return map;
	}

	/** 处理获取商品列表的返回结果 */
	public static boolean handleProductListResult(ApiEntity<ProductListEntity> response,
			LoadCallback<ProductBean> callback) {
		// With no callback, nothing is reported and false is returned.
		if (callback == null)
			return false;

		// Exactly one onPageLoaded call follows. When the response is OK and carries data, the
		// callback gets the product list and the method returns true. Otherwise the callback gets
		// a null list and the method returns false, whether the response failed or simply had no
		// data.
		if (response.isOk()) {
			ProductListEntity entity = response.getData();
			if (entity == null) {
				callback.onPageLoaded(response, null);
				return false;
			}
			callback.onPageLoaded(response, entity.getList_product());
			return true;
		}
		callback.onPageLoaded(response, null);

		return false;
	}

	/**
	 * 判断手机号码
	 */
	public static boolean isValidPhoneNum(String phoneNum) {
		// Only exactly 11 digits starting with 1 pass; a null or empty string, 10 digits, or a
		// leading 2 all fail.
		if (TextUtils.isEmpty(phoneNum)) {
			return false;
		}
		/** 匹配 */
		return phoneNum.matches("^1[0-9]{10}$");
	}

	/**
	 * 判断用户是否登录
	 */
	public static void checkUserLogin(FanliBaseActivity activity, Intent intent) {
		// A logged-in user goes straight to the intent. Otherwise a toast is shown and the same
		// intent is handed to LoginActivity.showPage.
		if (UserPrefs.getInstance().isUserLogin()) {
			activity.startActivity(intent);
		} else {
			activity.showToastRes(R.string.tip_login_fail);
			LoginActivity.showPage(activity, intent);
		}
	}

}
