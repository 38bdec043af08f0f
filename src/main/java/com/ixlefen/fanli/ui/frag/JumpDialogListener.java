/*
 * Handles the confirm button of the product dialog. It closes the dialog, then opens the product's
 * web jump page with its item id, business type and the fragment's trace code.
 */
package com.ixlefen.fanli.ui.frag;

import android.content.DialogInterface;

import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.JumpWebActivity;

class JumpDialogListener implements DialogInterface.OnClickListener{

    final ProductListFragment fragment;
    final ProductBean bean;

    JumpDialogListener(ProductListFragment fragment, ProductBean product) {
        this.fragment = fragment;
        bean = product;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The trace code is read at click time, so it is the latest value set on the fragment. The
        // final true differs from the direct tap path in ProductListFragment, which passes false.
        JumpWebActivity.showPageWithProd(fragment.getFanliBaseActivity(), bean.getNum_iid(),
                bean.getBiz_type(), fragment.traceCode, true );
    }
}
