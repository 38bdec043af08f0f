/*
 * Completes one feedback submission. It clears the progress indicator and the submitting flag. On
 * success it clears the input and appends the sent text locally as a new item; on failure it
 * toasts the response's string form.
 */
package com.ixlefen.fanli.ui;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.FeedbackEntity;
import com.ixlefen.fanli.entity.StatusBean;

class FeedbackSubmitCallback implements ApiCallback<StatusBean> {
    final FeedbackActivity activity;
    final String content;

    FeedbackSubmitCallback(FeedbackActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onApiResult(ApiEntity<StatusBean> responseEntity) {
        activity.dismissProgress();
        // The flag is reset before the result is checked, so a failed submit can be retried.
        activity.isSubmitting = false;
        if (responseEntity.isOk()) {
            activity.showToast("反馈成功");
            activity.feedbackInput.setText("");
            FeedbackEntity.FeedbackBean data = new FeedbackEntity.FeedbackBean();
            data.setContent(content);
            data.setType(0);
            if (activity.adapter.getCount() > 0) {
                // The new item reuses the avatar of the first loaded entry, if there is one.
                data.setUser_face_img(activity.adapter.getEntity(0).getUser_face_img());
            }
            activity.adapter.addItem(data);
            // Jumps straight to the item just appended at the end.
            activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        } else {
            activity.showToast(responseEntity.toString());
        }
    }
}
