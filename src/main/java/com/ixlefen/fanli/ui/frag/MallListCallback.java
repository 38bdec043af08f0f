/*
 * Handles the mall list response for MallListFragment. A successful, non-empty list is cached, its
 * trace code is stored on the fragment and the items go to the adapter. Any other result falls
 * back to the fragment's cache, and an error is shown only if that also fails.
 */
package com.ixlefen.fanli.ui.frag;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.MallListEntity;

class MallListCallback implements ApiCallback<MallListEntity> {
	final MallListFragment fragment;
	final LoadCallback adapter;

	MallListCallback(MallListFragment fragment, LoadCallback adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override public void onApiResult(ApiEntity<MallListEntity> result) {
		boolean handled = false;
		if (result.isOk()) {
			MallListEntity data = result.getData();
			if (data != null) {
				if (!CollectionUtils.isEmpty(data.getList_mall())) {
					handled = true;
					DataCacheManager.cacheObject(fragment.appContext, data);
					fragment.traceCode = data.getTrace_code();
					adapter.onPageLoaded(result, data.getList_mall());
				}
			}
		}

		if (!handled) {
			if (!fragment.loadCache(adapter)) {
				// Reported with no items first, so the list ends its load and retry works again.
				adapter.onPageLoaded(result, null);
				// An ok result reaching here had no data or an empty list, so it gets the
				// empty-data error instead of the API error.
				if (result.isOk()) {
					fragment.showError(R.drawable.error_ic_null, "商城列表数据为空", false);
				} else {
					fragment.showApiError(result);
				}
			}
		}
	}
}
