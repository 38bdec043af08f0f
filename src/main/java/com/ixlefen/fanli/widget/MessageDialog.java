/*
 * A dialog with no title bar whose body is inflated from the dialog_message layout and sized to
 * wrap its content; setMessage writes text into that layout's message view.
 */
package com.ixlefen.fanli.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixlefen.fanli.R;

public class MessageDialog extends Dialog {
    private TextView messageView;

    public MessageDialog(Context context) {
        super(context);
        // The window feature has to be requested before any content is added, so it comes before
        // initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_message, null);
        messageView = (TextView) view.findViewById(R.id.message);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String message) {
        // A null message leaves whatever text the view already shows.
        if (message != null) {
            messageView.setText(message);
        }
    }

}
