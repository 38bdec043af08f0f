/*
 * Callback that reports a new horizontal and vertical offset as floats.
 */
package com.ixlefen.fanli.dialog;

public interface OffsetChangeListener {
    void onOffsetChanged(float horizontal,float vertical);
}
