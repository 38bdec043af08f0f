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
        // search_button switches between grid and list layout; the icon follows the mode read
        // after the toggle.
        switch (v.getId()) {
            case R.id.search_button:
                activity.pagerAdapter.toggleLayoutMode();
                boolean isListMode = !activity.pagerAdapter.isGridMode();
                activity.searchButton.setImageResource(isListMode ? R.drawable.ic_category_list : R.drawable.ic_category_grid);
                break;
        }
    }
}
