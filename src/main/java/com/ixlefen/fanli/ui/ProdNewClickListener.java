package com.ixlefen.fanli.ui;

import android.view.View;

import com.ixlefen.fanli.R;

class ProdNewClickListener implements View.OnClickListener {
    final ProdNewActivity activity;

    ProdNewClickListener(ProdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // head_button switches between grid and list layout; the icon follows the mode read
        // after the toggle.
        switch (v.getId()) {
            case R.id.head_button:
                activity.pagerAdapter.toggleExpanded();
                boolean isListMode = !activity.pagerAdapter.isExpanded();
                activity.layoutSwitchButton.setImageResource(isListMode ? R.drawable.ic_category_list : R.drawable.ic_category_grid);
                break;
        }
    }
}
