/*
 * Shows upcoming products in a pull-to-refresh grid. onCreate inflates the layout and builds the
 * views, then sets the title from the Intent. initViews embeds an ExclusiveListFragment that has
 * sticky headers, a grid layout and a page loader bound to this activity. The fragment's own
 * refresh is switched off, so the outer PtrClassicFrameLayout handler drives pull-to-refresh.
 * onRetry asks the fragment for a forced refresh.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.ItemScrollListener;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.CompatViewUtils;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.text.SimpleDateFormat;

public class FutureActivity extends FanliBaseUiActivity {

    PtrClassicFrameLayout refreshLayout;
    TextView tipView;

    ExclusiveListFragment listFragment;

    private ItemScrollListener scrollChecker = new FutureScrollChecker(this);
    private PageLoader<ProductBean> pageLoader = new FutureProductLoader(this);

    SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_future);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        initViews();
        setTitleFromIntent();
        // On Lollipop and later, the title bar's elevation shadow is set to zero and it gets the
        // home search background. Older versions keep the default look.
        if (DeviceUtils.hasLollipop_5_0()) {
            titleBar.setElevation(0);
            titleBar.setBackgroundResource(R.drawable.shape_widget_home_search_bg);
        }
    }

    private void initViews() {
        addImageButton(R.drawable.selector_home_search, SearchActivity.class);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        this.refreshLayout.setPtrHandler(new FutureRefreshHandler(this));

        tipView = (TextView) findViewById(R.id.tip_top_view);
        CompatViewUtils.compatWindBgLine(tipView);

        // The padding is set after compatWindBgLine, so these values are the ones the view keeps
        // even if that call changed its background.
        int padding = getResources().getDimensionPixelSize(R.dimen.fanli_normal_padding);
        this.tipView.setPadding(padding, padding, padding, padding);

        listFragment = new ExclusiveListFragment();
        listFragment.enableStickyHeader();
        // Refreshing comes from refreshLayout's handler, set above, rather than from the fragment.
        listFragment.disableRefresh();
        listFragment.setItemScrollListener(scrollChecker);
        listFragment.setPageLoader(pageLoader);
        listFragment.setGridLayout();
        listFragment.setItemScrollListener(new FutureScrollListener(this));

        // commit() only schedules the transaction, so the fragment's views do not exist yet when
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.recyclerview, listFragment)
                .commit();
    }

    @Override
    protected void onRetry() {
        // Passing true asks the fragment for a forced reload after an error screen.
        listFragment.refresh(true);
    }
}
