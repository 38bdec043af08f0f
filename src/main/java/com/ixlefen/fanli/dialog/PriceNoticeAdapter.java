/*
 * List adapter for the fanli rules dialog. Each ProdPriceNoticeBean becomes one row with a title,
 * an optional content line and an optional fanli tag, on alternating background colours.
 */
package com.ixlefen.fanli.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseListAdapter;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.ProdPriceNoticeBean;

/**
 * 返利提醒的适配器
 */
final class PriceNoticeAdapter extends BaseListAdapter<ProdPriceNoticeBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_price_notice;
    }

    @Override
    public void bindView(View contentView, int position, ProdPriceNoticeBean notice) {
        TextView title = (TextView) findView(contentView, R.id.tv_title);
        TextView content = (TextView) findView(contentView, R.id.tv_content);
        TextView fanliTag = (TextView) findView(contentView, R.id.fra_tv_fanli_tag);

        title.setText(notice.getTitle());
        content.setText(notice.getContent());
        // Empty content is set to GONE, so the row shrinks to the title alone.
        content.setVisibility(TextUtils.isEmpty(notice.getContent()) ? View.GONE : View.VISIBLE);

        // The tag appears only when isShowFanli is true; its text and border then follow
        // isShowHasFanli.
        fanliTag.setVisibility(!notice.isShowFanli() ? View.GONE : View.VISIBLE);
        fanliTag.setText(notice.isShowHasFanli() ? "有返利" : "无返利");
        fanliTag.setBackgroundResource(notice.isShowHasFanli() ? R.drawable.xml_border_fanli_tag
                : R.drawable.xml_border_nofanli_tag);

        // Rows 0 and 2 get item_fff and row 1 gets item_f3f3f3. Setting the background on every
        // bind also resets recycled rows.
        contentView.setBackgroundResource(position % 2 == 0 ? R.color.item_fff : R.color.item_f3f3f3);
    }

}
