/*
 * Grid adapter for the share dialog that shows each ShareItemBean as its icon resource and display
 * name, using layout_item_share_item. Items appear in the order getShareItemData built them.
 */
package com.ixlefen.fanli.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseListAdapter;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.ShareItemBean;

/**
 * 分享item的适配器
 */
final class ShareItemAdapter extends BaseListAdapter<ShareItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_share_item;
    }

    @Override
    public void bindView(View contentView, int position, ShareItemBean bean) {
        ImageView ivIcon = (ImageView) findView(contentView, R.id.isi_iv_icon);
        ivIcon.setImageResource(bean.getIcResid());
        TextView tvTitle = (TextView) findView(contentView, R.id.isi_tv_title);
        tvTitle.setText(bean.getName());
    }

}
