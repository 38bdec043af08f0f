/*
 * Base activity for screens built from a tab strip over a ViewPager. onCreate inflates the layout,
 * then creates a FragmentProviderPagerAdapter that gets its pages from the subclass through the
 * FragmentProvider interface, and binds the strip to the pager.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.adapter.FragmentProvider;
import com.ixlefen.fanli.adapter.FragmentProviderPagerAdapter;
import com.astuetz.PagerSlidingTabStrip;

/**
 * <p>tab分页基类</p>
 */
public abstract class AbsTabVpActivity extends FanliBaseUiActivity implements FragmentProvider {

    private PagerSlidingTabStrip     tabStrip;
    private ViewPager                viewPager;
    private FragmentProviderPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTabs, because initTabs looks up the tabs and viewpager
        // ids. An overriding getLayoutId must keep both ids.
        setContentView(getLayoutId());
        initTabs();
        if (DeviceUtils.hasLollipop_5_0()) {
            // On Android 5.0 and later, the title bar's elevation is cleared and its background is
            // replaced.
            titleBar.setElevation(0);
            titleBar.setBackgroundResource(R.mipmap.title_bg_limited_buy);
        }
    }
    /**
     * @return  页面布局id
     */
    protected int getLayoutId(){
        return R.layout.activity_tab_vp;
    }

    /**
     * 初始化tab和ViewPager
     */
    private void initTabs() {
        tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        pagerAdapter = new FragmentProviderPagerAdapter(getSupportFragmentManager(),this);
        viewPager.setAdapter(pagerAdapter);
        // setViewPager reads the pager's adapter, so it must come after setAdapter.
        tabStrip.setViewPager(viewPager);
    }

}
