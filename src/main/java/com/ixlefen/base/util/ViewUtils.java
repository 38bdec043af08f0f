/*
 * View helpers: a background setter that picks the API for the running version, and a per-parent
 * cache of child views kept in the parent's tag.
 */
package com.ixlefen.base.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewUtils {

    /**
     * Sets the view's background; null clears it.
     */
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Finds the child with the given id under parent. Each id is looked up once: the views found
     * are kept in a SparseArray held as the parent's tag, so list rows skip findViewById when they
     * are bound again.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View parent, int id) {
        // The parent's tag must be empty or already this cache; any other tag object makes the
        // cast fail with ClassCastException.
        SparseArray<View> views = (SparseArray<View>) parent.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            parent.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = parent.findViewById(id);
            // A missing id stores null, so later calls search again and return null each time.
            views.put(id, child);
        }
        return (T) child;
    }

}
