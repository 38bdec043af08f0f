/*
 * Click listener for the back-to-top button and the position counter that ListScrollListener
 * shows. A click on either scrolls the fragment's list back to the top.
 */
package com.ixlefen.fanli;

import android.view.View;

/**
 * 回到顶部点击
 */
class BackToTopClickListener implements View.OnClickListener {

    final BaseListFragment fragment;

    BackToTopClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Shared by the back-to-top button and its layout; both scroll non-immediately, and other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back_to_top:
            case R.id.fl_back_to_top:
                fragment.scrollToTop(false);
                break;

            default:
                break;
        }
    }
}
