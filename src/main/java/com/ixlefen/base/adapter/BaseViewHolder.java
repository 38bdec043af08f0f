package com.ixlefen.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlefen.base.util.ViewUtils;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder.
     */
    final BaseRecyclerAdapter owner;

    public BaseViewHolder(BaseRecyclerAdapter adapter, View view) {
        super(view);
        owner = adapter;
    }
    /**
     * The result is cast to whatever view type the caller assigns it to. A wrong type fails there
     * with ClassCastException.
     */
    public <T extends View> T findView(int id) {
        return ViewUtils.get(itemView, id);
    }
}
