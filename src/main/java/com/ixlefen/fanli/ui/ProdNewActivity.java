/*
 * Shows new products by category, with an oval-indicator tab row above a view pager. onCreate
 * builds the views, sets the title from the Intent and requests the category data, and onRetry
 * repeats that request after an error. Tab clicks, page swipes and the layout switch button are
 * each handled by a separate listener built with this activity. The pager adapter uses the
 * activity's support fragment manager, and its pages come from CategoryFragmentPagerAdapter.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;

import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.base.widget.OvalIndicatorTabLayout;
import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.adapter.CategoryFragmentPagerAdapter;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.CompatViewUtils;

public class ProdNewActivity extends FanliBaseUiActivity {
    OvalIndicatorTabLayout tabLayout;
    ViewPager viewPager;
    ImageView layoutSwitchButton;

    CategoryFragmentPagerAdapter pagerAdapter;

    private TabClickListener tabSelectListener = new ProdNewTabListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prod_new);
        initViews();
        setTitleFromIntent();
        loadCategories();
        // On Lollipop and later, the title bar loses its elevation shadow and takes the home
        // search background. Older versions keep the default.
        if (DeviceUtils.hasLollipop_5_0()) {
            titleBar.setElevation(0);
            titleBar.setBackgroundResource(R.drawable.shape_widget_home_search_bg);
        }
    }

    private View.OnClickListener layoutSwitchListener = new ProdNewClickListener(this);


    private void initViews() {
        addImageButton(R.drawable.selector_home_search, SearchActivity.class);

        layoutSwitchButton = (ImageView) findViewById(R.id.head_button);
        layoutSwitchButton.setOnClickListener(layoutSwitchListener);
        tabLayout = (OvalIndicatorTabLayout) findViewById(R.id.segment_tab);
        // The background line styling goes on the tab container, not on the tab layout itself.
        CompatViewUtils.compatWindBgLine(findViewById(R.id.tab_container));
        this.tabLayout.setOnTabClickListener(this.tabSelectListener);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new CategoryFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The page listener is registered after the adapter is set, and it is already non-null
        // because field initializers run at construction.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onRetry() {
        loadCategories();
    }

    /**
     * Field initializers run at construction, so this listener is non-null when initViews
     * registers it, even though it is declared further down.
     */
    private OnPageChangeListener pageChangeListener = new ProdNewPageListener(this);

    private void loadCategories() {
        // The progress indicator is shown before the request, so a retry also shows loading again.
        showDefaultProgress();
        FanliApi.getInstance().getNewProducts(0, 1, new ProdNewDataCallback(this));
    }

}
