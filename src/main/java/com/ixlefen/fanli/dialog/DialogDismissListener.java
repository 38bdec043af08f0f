/*
 * Click listener that dismisses the dialog it was built with; DialogUtils attaches it to the close
 * view of the fanli notice dialog.
 */
package com.ixlefen.fanli.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 点击关闭dialog的监听器
 * 
 */
final class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
