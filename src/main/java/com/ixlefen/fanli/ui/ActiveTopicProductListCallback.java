/*
 * Handles the activity product list response for ActiveTopicLoader. On page 1 it stops the refresh
 * and loading indicators and shows or hides the banner. On success it passes the counts to the
 * product fragment and picks one of three headers by comparing the server's start and end times,
 * in seconds, with the current time. Those headers are an upcoming start time, a running countdown
 * or an ended notice.
 */
package com.ixlefen.fanli.ui;

import android.text.TextUtils;
import android.view.View;

import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.lib.log.Logger;

import java.util.Date;

/**
 * 获取活动商品列表回调
 *
 */
class ActiveTopicProductListCallback implements ApiCallback<ProductListEntity> {

	final ActiveTopicLoader host;

	ActiveTopicProductListCallback(ActiveTopicLoader host) {
		this.host = host;
	}

	@Override
	public void onApiResult(ApiEntity<ProductListEntity> entity) {
		// Only a first-page request owns the refresh and loading indicators, so later pages leave
		// them alone.
		if (host.page == 1) {
			host.activity.refreshLayout.refreshComplete();
			host.activity.refreshLayout.setEnabled(true);
			host.activity.hideLoading();
			host.activity.dismissProgress();
		}

		// A true return from handleProductListResult, given the loader's callback, takes the
		// success path. Otherwise the error is handed to the activity with the page number.
		if (FanliUtils.handleProductListResult(entity, host.callback)) {
			// Any running countdown is cancelled before a new header state is chosen, so an old
			// timer cannot overwrite it.
			host.activity.cancelCountdown();
			ProductListEntity data = entity.getData();
			if (host.page == 1) {
				host.activity.appBarLayout.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(data.getBanner_image())) {
					host.activity.headerImage.setVisibility(View.GONE);
				} else {
					host.activity.headerImage.setVisibility(View.VISIBLE);
					ImageLoaderHelper.displayImage(host.activity.headerImage, data.getBanner_image());
				}
			}
			host.activity.productFragment.setExtraCount(data.getTotal_prod_num());
			host.activity.productFragment.setTraceCode(data.getTrace_code());
			long startTime = data.getStart_time();
			long endTime = data.getEnd_time();
			Logger.debug("startTime : " + host.activity.dateFormat.format(new Date(startTime * 1000)));
			Logger.debug("endTime : " + host.activity.dateFormat.format(new Date(endTime * 1000)));
			// The server times are in seconds, so the current time is cut to seconds too. For
			// example, with current 1000, start 1500 shows the start time. Start 900 with end 1200
			// starts the countdown, and end 1000 or less shows the ended notice.
			long current = System.currentTimeMillis() / 1000;
			if (startTime > current) {
				host.activity.infoLayout.setVisibility(View.GONE);
				host.activity.titleView.setVisibility(View.VISIBLE);
				host.activity.titleView.setText("开抢时间：" + host.activity.dateFormat.format(new Date(startTime * 1000)));
				host.activity.titleView.setTextColor(host.activity.getResources().getColor(R.color.ftPrice));
			} else if (endTime > current) {
				host.activity.infoLayout.setVisibility(View.VISIBLE);
				host.activity.titleView.setVisibility(View.GONE);
				// The end time is passed on in milliseconds.
				host.activity.startCountdown(endTime * 1000);
			} else {
				host.activity.infoLayout.setVisibility(View.GONE);
				host.activity.titleView.setVisibility(View.VISIBLE);
				host.activity.titleView.setText("活动已结束");
				host.activity.titleView.setTextColor(host.activity.getResources().getColor(R.color.ftTime));
			}
		} else {
			host.activity.handleApiError(host.page, entity);
		}
	}
}
