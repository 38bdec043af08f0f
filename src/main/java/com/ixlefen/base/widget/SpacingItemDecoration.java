/*
 * Item decoration that puts a fixed spacing around RecyclerView items and picks offsets by layout
 * manager and orientation. Between items the gap is added on one side only, bottom or right, so
 * neighbors are separated by a single spacing. The include flags decide which outer edges also get
 * it. Only a LinearLayoutManager or a GridLayoutManager is handled. The match is on the simple
 * class name, so a subclass of either is logged as an error, and its items get no offsets from
 * this decoration.
 */
package com.ixlefen.base.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlefen.lib.log.Logger;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean includeLeft;
    private boolean includeTop;
    private boolean includeRight;
    private boolean includeBottom;

    public SpacingItemDecoration(int spacing) {
        // Spacing on every outer edge as well as between items.
        this(spacing, true, true, true, true);
    }
    
    public int getSpacing() {
        return spacing;
    }

    public SpacingItemDecoration(int spacing, boolean includeLeft, boolean includeTop, boolean includeRight, boolean includeBottom) {
        this.spacing = spacing;
        this.includeLeft = includeLeft;
        this.includeTop = includeTop;
        this.includeRight = includeRight;
        this.includeBottom = includeBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        int position = parent.getChildLayoutPosition(view);
        // GridLayoutManager extends LinearLayoutManager, so an instanceof test would send grids
        // into the linear branch; comparing simple names keeps the two apart.
        String simpleClassName = layoutManager.getClass().getSimpleName();
        if (LinearLayoutManager.class.getSimpleName().equals(simpleClassName)) {
            if (LinearLayoutManager.VERTICAL == ((LinearLayoutManager) layoutManager).getOrientation()) {
                // Vertical list: every item gets spacing below it. The first item also gets it
                // above when includeTop is set, the last item loses it below unless includeBottom
                // is set, and the left and right sides follow their flags for every item.
                outRect.bottom = spacing;
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                if (0 == position) {
                    if (includeTop) {
                        outRect.top = spacing;
                    }
                } else if ((itemCount - 1) == position) {
                    if (!includeBottom) {
                        outRect.bottom = 0;
                    }
                }
                if (includeLeft) {
                    outRect.left = spacing;
                }
                if (includeRight) {
                    outRect.right = spacing;
                }
            } else {
                // Horizontal list mirrors the vertical case: the gap goes on the right, the first
                // item's left follows includeLeft, and the last item's right follows includeRight.
                outRect.right = spacing;
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                if (0 == position) {
                    if (includeLeft) {
                        outRect.left = spacing;
                    }
                } else if ((itemCount - 1) == position) {
                    if (!includeRight) {
                        outRect.right = 0;
                    }
                }
                if (includeTop) {
                    outRect.top = spacing;
                }
                if (includeBottom) {
                    outRect.bottom = spacing;
                }
            }
        }else if(GridLayoutManager.class.getSimpleName().equals(simpleClassName)) {
            GridLayoutManager gLayoutManager = (GridLayoutManager)layoutManager;
            int spanCount = gLayoutManager.getSpanCount();
            // Number of items in the last row (or in the last column when horizontal), counting
            // one span per item. Seven items in 3 spans gives 1, so only position 6 is last. Six
            // items gives 3, so positions 3 to 5 are last.
            int lastRowCount = (itemCount % spanCount != 0 ? itemCount % spanCount : spanCount);
            if(LinearLayoutManager.VERTICAL == gLayoutManager.getOrientation()) {
                outRect.bottom = spacing;
                outRect.right = 0;
                outRect.left = 0;
                outRect.top = 0;
                
                // Positions below spanCount form the first row. When every item fits in one row,
                // they all take this branch, and includeBottom is never checked for them.
                if (spanCount > position) {
                    if (includeTop) {
                        outRect.top = spacing;
                    }
                } else if ((itemCount - lastRowCount) <= position) {
                    if (!includeBottom) {
                        outRect.bottom = 0;
                    }
                }
                
                int rowNumber = position + 1;
                // Column from a 1-based index. With spanCount 3, positions 0, 1 and 2 give 1, 2
                // and 0, so 0 marks the last column. With spanCount 1 it is always 0, and the one
                // column is first and last.
                int seqNumber = rowNumber % spanCount;
                // Every column but the last gets right spacing, and the first column also gets
                // left spacing when includeLeft is set. With spanCount 3 and every flag on,
                // positions 0, 1 and 2 get left/right offsets of (s,s), (0,s) and (0,s).
                if (seqNumber != 0) {
                    outRect.right = spacing;
                    
                    if (1 == seqNumber && includeLeft) {
                        outRect.left = spacing;
                    }
                } else {
                    if (includeRight) {
                        outRect.right = spacing;
                    }
                    if (1 == spanCount && includeLeft) {
                        outRect.left = spacing;
                    }
                }
            } else {
                outRect.right = spacing;
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                // Here spanCount counts rows, so positions below it form the first column, and the
                // last group found above is the last column.
                if (spanCount > position) {
                    if (includeLeft) {
                        outRect.left = spacing;
                    }
                } else if ((itemCount - lastRowCount) <= position) {
                    if (!includeRight) {
                        outRect.right = 0;
                    }
                }
                int rowNumber = position + 1;
                int seqNumber = rowNumber % spanCount;
                // Every item except those in the bottom row gets bottom spacing. Nothing in this
                // branch sets a top offset or reads includeTop or includeBottom.
                if (seqNumber != 0) {
                    outRect.bottom = spacing;
                }
            }
        }else {
            // An unmatched manager leaves outRect as it was passed in.
            Logger.error("Unsopport layout manager : " + layoutManager.getClass());
        }
    }
}
