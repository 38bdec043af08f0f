/*
 * Callback for a tab click, given the clicked tab's index and title.
 */
package com.ixlefen.base.widget;

public interface TabClickListener {
    void onTabClick(int position, String tabTitle);
}
