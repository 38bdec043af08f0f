/*
 * Receives the keyword jump-link result for CourseSearchFragment and always clears its progress
 * and searching flag. It then opens the link in JumpWebActivity or toasts the error.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.JumpBean;
import com.ixlefen.fanli.ui.JumpWebActivity;

class SearchCallback implements ApiCallback<JumpBean> {
	final CourseSearchFragment owner;

	SearchCallback(CourseSearchFragment owner) {
		this.owner = owner;
	}

	@Override public void onApiResult(ApiEntity<JumpBean> result) {
		owner.dismissProgress();
		// Reset before the result check so a failed request does not block later searches.
		owner.searching = false;

		if (result.isOk()) {
			JumpBean jumpBean = result.getData();
			jumpBean.setPlat_title("淘宝");
			jumpBean.setFromType(4);
			JumpWebActivity.showPageWithUrL(owner.getFanliBaseActivity(), jumpBean);
		} else {
			owner.showToast(result.toString());
		}
	}
}
