/*
 * Shared base for product lists. bindTip shows one of two tip views by product status. onItemClick
 * routes a tapped product by business type, jump type and status to a web page, the brand detail,
 * the jump page or a confirm dialog. The trace code set on the fragment is passed to the jump
 * pages, and the dialog is kept so onDestroy can release it.
 */
package com.ixlefen.fanli.ui.frag;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.fanli.BaseListFragment;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.DialogUtils;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.BrandDetailActivity;
import com.ixlefen.fanli.ui.DefaultWebViewActivity;
import com.ixlefen.fanli.ui.JumpWebActivity;
import com.ixlefen.lib.log.Logger;

public abstract class ProductListFragment extends BaseListFragment<ProductBean> {

    /**
     * Holds only the most recent confirm dialog; a new status 1 tap replaces the reference.
     */
    private AlertDialog dialog;

    protected void bindTip(BaseViewHolder holder, ProductBean product) {
        TextView tipText = (TextView)holder.findView(R.id.tip_msg);
        TextView tipText2 = (TextView)holder.findView(R.id.tip_msg2);
        // Both tips are hidden first because rows are reused; only the status cases below reveal
        // one.
        tipText.setVisibility(View.GONE);
        tipText2.setVisibility(View.GONE);

        switch (product.getStatus()) {
            case 1:
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(product.getTip_msg());
                break;

            case 2:
                if(product.getJump_type() != 1) {
                    tipText2.setVisibility(View.VISIBLE);
                    String msg = product.getTip_msg();
                    if (!TextUtils.isEmpty(msg)) {
                        // Full-width and ASCII commas become line breaks, and an exclamation mark
                        // is appended unless the text already ends with one. For example "a,b"
                        // becomes "a\nb!".
                        msg = msg.replace("，", "\n").replace(",", "\n");
                        if (!msg.endsWith("！") && !msg.endsWith("!")) {
                            msg += "!";
                        }
                    }
                    // An empty or null message is set unchanged.
                    tipText2.setText(msg);
                }
                break;
        }
    }

    /**
     * Read by onItemClick and by JumpDialogListener when its button is pressed.
     */
    String traceCode;
    public void setTraceCode( String traceCode ) {
        this.traceCode= traceCode;
    }
    @Override
    public void onItemClick(View view, int position, ProductBean product) {
        Logger.debug("statu : " + product.getStatus() + ", jumType : " + product.getJump_type());
        if (product != null) {
            // Business type 2 is checked first, then jump type 1 opens the brand detail; only the
            // remaining products are routed by status.
            if(2 == product.getBiz_type()) {
                DefaultWebViewActivity.showPage(getFanliBaseActivity(), "一元购", "http://h5.shop.example/v2/OneBuy/detail?item_id=" + product.getId());
            }else if(1 == product.getJump_type()) {
                BrandDetailActivity.showPage(getFanliBaseActivity(), product.getBrand_id() + "", product.getNum_iid());
            } else {
                switch (product.getStatus()) {
                    case 0:
                        // Status 0 opens the jump page only for jump type 0; other jump types do
                        // nothing here.
                        if( product.getJump_type() == 0 ){
                            JumpWebActivity.showPageWithProd(getFanliBaseActivity(), product.getNum_iid(), product.getBiz_type(), traceCode, false);
                        }
                        break;

                    case 1:
                        // Status 1 asks first: the positive button only cancels, and the negative
                        // button opens the jump page through JumpDialogListener.
                        dialog = new AlertDialog.Builder(getFanliBaseActivity()).setTitle("提示")
                                .setMessage("亲，该商品的超级返利还没开始，现在去购买是普通返利哦！")
                                .setPositiveButton("取消", new CancelDialogListener(this))
                                .setNegativeButton("去看看", new JumpDialogListener(this, product))
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        break;

                    case 2:
                        showToast( "该商品已售罄，您可以关注其它商品");
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the stored dialog before the base class teardown runs.
        DialogUtils.releaseDialog(dialog);
        super.onDestroy();
    }
}
