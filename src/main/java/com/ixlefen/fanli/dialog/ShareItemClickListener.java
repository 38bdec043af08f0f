/*
 * Handles a tap in the share grid. The position indexes the same list that feeds the grid adapter,
 * so the chosen entry's platform key goes to the ShareCallback, and then the dialog is dismissed.
 * The callback must be non-null, which showShareDialog ensures.
 */
package com.ixlefen.fanli.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixlefen.fanli.entity.ShareItemBean;

import java.util.List;

/**
 * 分享项目的监听器
 */
final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareCallback listener;
	final List<ShareItemBean> dataList;
	final Dialog dialog;

	ShareItemClickListener(ShareCallback listener, List<ShareItemBean> dataList, Dialog dialog) {
		this.listener = listener;
		this.dataList = dataList;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View thisView, int position, long id) {
		/** plat, 分享平台 */
		listener.onPlatformSelected(dataList.get(position).getPlat());
		/** 关闭dialog */
		dialog.dismiss();
	}

}
