package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixlefen.base.widget.OvalIndicatorTabLayout;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.adapter.ProductFragmentPagerAdapter;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.CompatViewUtils;

/**
 * 淘实惠: category tabs over one product grid per category.
 */
public class TaoshihuiActivity extends FanliBaseUiActivity {
    OvalIndicatorTabLayout tabLayout;
    ViewPager viewPager;

    ProductFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taoshihui);
        // Started without extras, so the title is fixed.
        setTitle("淘实惠");

        tabLayout = (OvalIndicatorTabLayout) findViewById(R.id.tsh_tabLayout);
        CompatViewUtils.compatWindBgLine(tabLayout);
        tabLayout.setOnTabClickListener(new TaoshihuiTabListener(this));

        viewPager = (ViewPager) findViewById(R.id.tsh_viewPager);
        pagerAdapter = new ProductFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TaoshihuiPageListener(this));

        loadCategories();
    }

    /**
     * Retry sends the same first request again.
     */
    @Override
    protected void onRetry() {
        loadCategories();
    }

    /**
     * Page 1 of all categories (id 0) carries the category list and the trace code for the tabs.
     */
    private void loadCategories() {
        showDefaultProgress();
        FanliApi.getInstance().getTshProducts(0, 1, new TaoshihuiDataCallback(this));
    }
}
