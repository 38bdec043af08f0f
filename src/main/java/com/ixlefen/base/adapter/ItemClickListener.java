/*
 * Click listener bound to one row. It keeps the adapter and the data index fixed at bind time. On
 * click it fetches the entity for that index through getEntity and then calls the adapter's
 * itemListener.
 */
package com.ixlefen.base.adapter;

import android.view.View;

import com.ixlefen.base.entity.BaseEntity;

/**
 * Passes a click on a list row to the adapter's item listener with the row's data index and
 * entity.
 */
class ItemClickListener<T extends BaseEntity> implements View.OnClickListener {
    final BaseRecyclerAdapter<T> owner;
    /**
     * The data index the row was bound with; the adapter may sit behind header rows, so it is not
     * the holder's adapter position.
     */
    final int idx;

    ItemClickListener(BaseRecyclerAdapter<T> owner, BaseViewHolder holder, int idx) {
        this.owner = owner;
        this.idx = idx;
    }

    @Override
    public void onClick(View v) {
        owner.itemListener.onItemClick(v, idx, owner.getEntity(idx));
    }
}
