/*
 * Handles the feedback submit button. Empty input refocuses the field and shows a toast; any other
 * text goes to submitFeedback.
 */
package com.ixlefen.fanli.ui;

import android.text.TextUtils;
import android.view.View;

import com.ixlefen.fanli.R;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_submit_button:
                String content = activity.feedbackInput.getText().toString();
                // TextUtils.isEmpty treats only null or zero-length text as empty, so
                // whitespace-only text is still submitted.
                if (TextUtils.isEmpty(content)) {
                    activity.feedbackInput.requestFocus();
                    activity.showToast("内容不能为空");
                } else {
                    activity.submitFeedback(content);
                }
                break;
        }
    }
}
