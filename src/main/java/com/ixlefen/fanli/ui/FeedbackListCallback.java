package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.FeedbackEntity;

class FeedbackListCallback implements ApiCallback<FeedbackEntity> {
    final FeedbackActivity activity;

    FeedbackListCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApiResult(ApiEntity<FeedbackEntity> responseEntity) {
        activity.dismissProgress();
        // Failures leave the list as it is and show nothing. An empty list has nothing to scroll
        // to (RecyclerView refuses position -1).
        if (responseEntity.isOk() && responseEntity.getData() != null) {
            activity.adapter.addData(responseEntity.getData().getList());
            if (activity.adapter.getItemCount() > 0) {
                activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
            }
        }
    }
}
