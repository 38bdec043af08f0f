/*
 * Applies a drawable background to a title header or a window line only on devices below Android
 * 5.0; on 5.0 and later each view keeps the background it already has.
 */
package com.ixlefen.fanli.dialog;

import android.view.View;

import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.R;

/**
 * 兼容图片
 */
public class CompatViewUtils {

	/** 头部背景图片兼容 */
	public static void compatTitleBg(View headView) {
		if (!DeviceUtils.hasLollipop_5_0())
			headView.setBackgroundResource(R.drawable.xml_bg_title);
	}

	public static void compatWindBgLine(View view) {
		if (!DeviceUtils.hasLollipop_5_0())
			view.setBackgroundResource(R.drawable.xml_bg_wind_line);
	}
}
