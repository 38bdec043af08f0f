/*
 * Dialog button handler that closes its dialog with cancel, so any cancel listener set on that
 * dialog also runs.
 */
package com.ixlefen.fanli.ui.frag;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final ProductListFragment fragment;

    CancelDialogListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
