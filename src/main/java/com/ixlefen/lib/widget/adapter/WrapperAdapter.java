/*
 * Puts a list of header views first and the inner adapter's rows after them. Positions below
 * getTopCount belong to headers, and each header gets a view type of its own, so
 * onCreateViewHolder can turn the type back into the header view. Every other position is passed
 * to the inner adapter with getTopCount subtracted, and view types outside the header range are
 * passed on unchanged. The constructor registers InnerDataObserver on the inner adapter, so
 * changes made there reach the RecyclerView shifted past the headers.
 */
package com.ixlefen.lib.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the rows of an inner adapter. Inner rows keep their own positions:
 * binding and the inner adapter's change notifications are shifted by the rows above them.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i has view type HEADER_VIEW_TYPE + i, far below the inner adapter's types.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter inner;
    private final List<View> headerViews = new ArrayList<View>();

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        // Without this observer, the inner adapter's notifications would carry inner positions,
        // and the list would update the rows that are a header count too high.
        inner.registerAdapterDataObserver(new InnerDataObserver());
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // The new header is the last one, at position size - 1, which is just above the first
        // inner row, so every inner row moves down one.
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    /**
     * Rows between the headers and the inner rows; this wrapper puts none there.
     */
    public int getExtraTopCount() {
        return 0;
    }

    private int getTopCount() {
        return getHeaderViewCount() + getExtraTopCount();
    }

    @Override
    public int getItemCount() {
        return getTopCount() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            // With two headers, positions 0 and 1 get types MIN_VALUE and MIN_VALUE + 1, and
            // position 2 is inner row 0.
            return HEADER_VIEW_TYPE + position;
        }
        // Inner view types must stay outside HEADER_VIEW_TYPE up to HEADER_VIEW_TYPE + header
        // count; otherwise onCreateViewHolder would take them for headers.
        return inner.getItemViewType(position - getTopCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type MIN_VALUE + 1 gives 1, which is header 1. An inner type of 0 wraps around to
        // Integer.MIN_VALUE, fails header >= 0, and goes to the inner adapter.
        int header = viewType - HEADER_VIEW_TYPE;
        if (header >= 0 && header < getHeaderViewCount()) {
            View view = headerViews.get(header);
            // A header inflated without a parent has no layout params; it spans the list's width.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The holder wraps the stored header view itself, not a fresh inflation.
            return new HeaderViewHolder(view);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are left as they are. An inner position is shifted before binding: with
        // one header, position 1 binds inner row 0.
        if (position >= getTopCount()) {
            inner.onBindViewHolder(holder, position - getTopCount());
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Re-posts the inner adapter's notifications at the wrapper's positions.
     */
    private class InnerDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // A full change is passed on unshifted, so the whole list rebinds, headers included.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // With one header, inner rows 2 and 3 changing become wrapper rows 3 and 4.
            notifyItemRangeChanged(positionStart + getTopCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getTopCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getTopCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getTopCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView moves one row at a time.
            notifyItemMoved(fromPosition + getTopCount(), toPosition + getTopCount());
        }
    }
}
