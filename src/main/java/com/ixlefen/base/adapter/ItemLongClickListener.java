/*
 * Long-click counterpart of ItemClickListener. On a long press it fetches the entity for the bound
 * data index and returns itemListener's answer, so true consumes the long press and false lets a
 * normal click follow.
 */
package com.ixlefen.base.adapter;

import android.view.View;

import com.ixlefen.base.entity.BaseEntity;

/**
 * Passes a long click on a list row to the adapter's item listener, like ItemClickListener; the
 * listener's answer tells whether the long click was used.
 */
class ItemLongClickListener<T extends BaseEntity> implements View.OnLongClickListener {
    final BaseRecyclerAdapter<T> owner;
    final int idx;

    ItemLongClickListener(BaseRecyclerAdapter<T> owner, BaseViewHolder holder, int idx) {
        this.owner = owner;
        this.idx = idx;
    }

    @Override
    public boolean onLongClick(View v) {
        return owner.itemListener.onItemLongClick(v, idx, owner.getEntity(idx));
    }
}
