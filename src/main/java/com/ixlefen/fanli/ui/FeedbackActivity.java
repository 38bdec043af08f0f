/*
 * Shows the user's past feedback in a list and sends new feedback. onCreate wires the input box,
 * the submit button and the list adapter, then requests the history with a progress indicator
 * showing. submitFeedback starts a send whose outcome goes to a separate callback object that
 * holds this activity and the submitted text.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.adapter.FeedbackMessageAdapter;
import com.ixlefen.fanli.api.UserApi;

public class FeedbackActivity extends FanliBaseUiActivity {
    EditText feedbackInput;
    RecyclerView recyclerView;
    FeedbackMessageAdapter adapter;

    private View.OnClickListener submitListener = new FeedbackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackInput = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit_button).setOnClickListener(submitListener);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        adapter = new FeedbackMessageAdapter();
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        this.recyclerView.setVerticalScrollBarEnabled(true);
        loadFeedbackList();
    }

    boolean isSubmitting = false;

    /**
     * The progress dialog is shown on every call. The isSubmitting check lets only the first call
     * send a request, and synchronized stops two calls from both passing it. A repeat tap while
     * the flag is set shows progress but sends nothing.
     */
    synchronized void submitFeedback(String text) {
        showProgress("问题反馈中...");
        if (!isSubmitting) {
            isSubmitting = true;
            UserApi.getInstance().sendFeedback(text, new FeedbackSubmitCallback(this, text));
        }
    }

    private void loadFeedbackList() {
        showDefaultProgress();
        UserApi.getInstance().getFeedbackList(new FeedbackListCallback(this));
    }

}
