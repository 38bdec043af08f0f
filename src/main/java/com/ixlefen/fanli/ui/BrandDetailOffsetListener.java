/*
 * Ties the brand detail title bar to how far the app bar has collapsed: the bar fades in and shows
 * the page title and dark share icon near the top.
 */
package com.ixlefen.fanli.ui;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;

import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.CompatViewUtils;

class BrandDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final BrandDetailActivity activity;

    BrandDetailOffsetListener(BrandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only while the app bar is fully expanded.
        activity.refreshLayout.setEnabled(verticalOffset == 0);
        // For example, an offset of -50 with bannerHeight 100 gives ratio 0.5, alpha factor 0.25
        // and alpha 63. A ratio of 0.9 gives 0.99, or 252.
        float ratio = (Math.abs(verticalOffset) / (activity.bannerHeight * 1.0f));
        float al;
        // The curve is quadratic below 0.85 and linear at 1.1 times above it, then capped at 1.
        if (ratio < 0.85f) {
            al = ratio * ratio;
        } else {
            al = 1.1f * ratio;
        }
        al = al > 1f ? 1f : al;
        activity.pageTitleBar.setBackgroundColor(Color.argb((int) (al * 255), 255, 255, 255));
        if (al >= 1f) {
            CompatViewUtils.compatTitleBg(activity.pageTitleBar);
        }
        // 标题与分享图标按原始滚动比例切换
        activity.titleView.setText(ratio > 0.8f ? activity.getPageTitle() : "");
        if (activity.loaded) {
            activity.backButton.setImageResource(ratio > 0.8f ? R.drawable.ft_title_dark_share_icon : R.drawable.ft_title_share_icon);
        }
    }
}
