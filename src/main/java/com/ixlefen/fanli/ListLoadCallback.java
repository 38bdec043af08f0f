/*
 * Applies one loaded page to a BaseListFragment. It ends the loading and refresh state, then
 * replaces or appends the items. It also tracks the next page number and whether more pages exist.
 * Finally it chooses between the error view, hiding the empty view, and a toast.
 */
package com.ixlefen.fanli;

import android.view.View;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.entity.BaseEntity;
import com.ixlefen.base.util.CollectionUtils;

import java.util.List;

/**
 * 列表分页加载回调
 */
class ListLoadCallback<T extends BaseEntity> implements LoadCallback<T> {

    final BaseListFragment<T> fragment;

    ListLoadCallback(BaseListFragment<T> fragment) {
        this.fragment = fragment;
    }

    /**
     * A list from a failed result (a cached copy) is still shown. A failed result with no items
     * shows the error view when the list is empty, otherwise only a toast.
     */
    @Override
    public void onPageLoaded(ApiEntity result, List<T> itemList) {
        // Cleared first, so the scroll listener can start the next load and toggle pull-to-refresh
        // again.
        fragment.loadingInProgress = false;
        fragment.refreshLayout.refreshComplete();
        fragment.refreshLayout.setEnabled(fragment.refreshEnabled);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.adapter.hideLoadMore();

        // For example, a failed result that carries 5 cached items still counts as a page, and a
        // failed result with none does not.
        boolean hasPage = result.isOk() || !CollectionUtils.isEmpty(itemList);
        if (hasPage) {
            if (fragment.refreshPending) {
                // A first page replaces the items; setData also decides whether more pages follow.
                fragment.refreshPending = false;
                fragment.setData(itemList);
            } else {
                fragment.adapter.addData(itemList);
                // A page shorter than the page size is the last one; otherwise page moves on.
                if (CollectionUtils.getCollectionSize(itemList) < fragment.getPageSize()) {
                    fragment.hasNoMore = true;
                } else {
                    fragment.page++;
                }
            }
        }
        if (fragment.getItemCount() == 0) {
            fragment.showApiError(result);
        } else if (hasPage) {
            fragment.hideEmptyView();
        } else {
            fragment.showToast(result.toString());
        }
    }
}
