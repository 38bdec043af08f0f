/*
 * Builds the rules dialog once, from the jumpBean current at the first click, and reuses it
 * afterwards. The dialog is shown only when it is not already showing.
 */
package com.ixlefen.fanli.ui;

import android.view.View;

import com.ixlefen.fanli.dialog.DialogUtils;

class JumpNoticeClickListener implements View.OnClickListener {
    final JumpWebActivity activity;

    JumpNoticeClickListener(JumpWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null == activity.rulesDialog) {
            activity.rulesDialog = DialogUtils.showFanliNoticeDialog(activity, activity.jumpBean, activity.isNotProd);
        }
        if (!activity.rulesDialog.isShowing()) {
            activity.rulesDialog.show();
        }
    }
}
