package com.ixlefen.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlefen.base.entity.BaseEntity;

/**
 * Passes a click on a list row to the adapter's item listener with the row's data index and
 * entity.
 */
class ItemClickListener<T extends BaseEntity> implements View.OnClickListener {
    final BaseRecyclerAdapter<T> owner;
    final BaseViewHolder holder;
    /**
     * The data index the row was bound with; the adapter may sit behind header rows, so it is not
     * the holder's adapter position.
     */
    final int idx;

    ItemClickListener(BaseRecyclerAdapter<T> owner, BaseViewHolder holder, int idx) {
        this.owner = owner;
        this.holder = holder;
        this.idx = idx;
    }

    @Override
    public void onClick(View v) {
        // A row whose data changed and that is not bound again yet has no position, and its idx
        // may no longer exist.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            owner.itemListener.onItemClick(v, idx, owner.getEntity(idx));
        }
    }
}
