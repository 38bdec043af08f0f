/*
 * Callback for a chosen menu entry, given its index and value.
 */
package com.ixlefen.fanli.dialog;

public interface ItemSelectListener {
    void onItemSelected(int index, String value);
}
