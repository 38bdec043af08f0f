/*
 * Span sizes for a grid BaseListFragment, worked out from adapter positions mapped to data indices
 * through toDataPosition.
 */
package com.ixlefen.fanli;

import android.support.v7.widget.GridLayoutManager;

/**
 * 网格列表的跨列数
 */
class ListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final BaseListFragment fragment;

    ListSpanSizeLookup(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Header rows and the load-more footer take the full width. With auto span, an item takes
     * spanCount / getSpanSizeFor, which is the number of items per row; otherwise one span.
     */
    @Override
    public int getSpanSize(int position) {
        int spanCount = fragment.getSpanCount();
        int dataPosition = fragment.toDataPosition(position);
        if (dataPosition < 0 || dataPosition >= fragment.getItemCount()) {
            // Data positions that are negative or past the end belong to headers or the footer,
            // which fill the whole row.
            return spanCount;
        }
        if (fragment.autoSpanEnabled) {
            int itemsPerRow = fragment.getSpanSizeFor(dataPosition, fragment.layoutType);
            if (itemsPerRow > 0 && itemsPerRow <= spanCount) {
                // For example, a span count of 6 with 3 items per row gives each item 2 spans.
                // Answers of 0, below 0 or above 6 fall back to 1.
                return spanCount / itemsPerRow;
            }
        }
        return 1;
    }
}
