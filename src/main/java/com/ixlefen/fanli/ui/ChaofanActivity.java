/*
 * Builds the "chaofan" page: an auto-scrolling banner, a row of category tabs, and a ViewPager of
 * product lists, one per category. loadHome can first fill the page from the disk cache; in every
 * case it then requests home data for currentCategoryId, with HomeDataCallback receiving the
 * result. applyHomeData turns homeData into banner URLs, tabs, pager pages and the products for
 * the current page. selectCategory changes currentIndex and currentCategoryId together. It
 * refreshes that page's fragment when the fragment is empty or its pageCache entry is missing or
 * expired. productFragments maps pager index to fragment.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.base.widget.IndicatorImageViewPager;
import com.ixlefen.base.widget.OvalIndicatorTabLayout;
import com.ixlefen.base.widget.TabClickListener;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.CompatViewUtils;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.dialog.PopupUtils;
import com.ixlefen.fanli.entity.BannerBean;
import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.entity.DataCacheBean;
import com.ixlefen.fanli.entity.HomeEntity;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 超返
 */
public class ChaofanActivity extends FanliBaseUiActivity implements View.OnClickListener {

    PtrClassicFrameLayout refreshLayout;
    AppBarLayout appBarLayout;
    private IndicatorImageViewPager bannerPager;
    OvalIndicatorTabLayout tabLayout;
    private TextView newProductCountView;
    ViewPager contentPager;
    private ChaofanPagerAdapter contentAdapter;

    //数据
    HomeEntity homeData;
    List<CategoryBean> categories;
    String traceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaofan);

        initViews();

        // Created before the first load, so selectCategory always finds a map to look up.
        pageCache = new SparseArray<>();
        loadHome(true);
        if (DeviceUtils.hasLollipop_5_0()) {
            // On Lollipop and later, the title bar loses its shadow and takes the page's header
            // background.
            titleBar.setElevation(0);
            titleBar.setBackgroundResource(R.drawable.bg_header_chao_fanli);
        }
    }

    private void initViews() {
        addImageButton(R.drawable.bt_search_yellow_without_bg_night, SearchActivity.class);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.cf_refreshLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.cf_appBar);

        bannerPager = (IndicatorImageViewPager) findViewById(R.id.cf_banner);
        int bannerHeight = FanliUtils.getBannerHeight(this);
        bannerPager.getLayoutParams().height = bannerHeight;
        ((FrameLayout.LayoutParams) bannerPager.getLayoutParams()).topMargin = -bannerHeight * 3 / 10;

        CompatViewUtils.compatWindBgLine(findViewById(R.id.cf_tabBorder));
        tabLayout = (OvalIndicatorTabLayout) findViewById(R.id.cf_tabLayout);
        findViewById(R.id.cf_tabSelector).setOnClickListener(this);
        newProductCountView = (TextView) findViewById(R.id.cf_newCount);
        findViewById(R.id.cf_contentMore).setOnClickListener(this);
        contentPager = (ViewPager) findViewById(R.id.cf_contentPager);
        contentAdapter = new ChaofanPagerAdapter(this, getSupportFragmentManager());
        contentPager.setAdapter(contentAdapter);

        initListeners();
    }

    private void initListeners() {
        refreshLayout.setPtrHandler(new ChaofanRefreshListener(this));
        bindRefreshToAppBar(appBarLayout, refreshLayout);

        bannerPager.setOnImageClickListener(new BannerClickListener(this));
        tabLayout.setOnTabClickListener(tabClickListener);
        contentPager.addOnPageChangeListener(new ChaofanPageListener(this));
    }

    private PopupWindow categoryPopup;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cf_tabSelector:
                // The tab selector toggles: a showing popup is dismissed; otherwise a new one is
                // built from the current tab titles, with currentIndex marked. With no titles,
                // nothing opens.
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                } else {
                    List<String> titles = tabLayout.getTabTitles();
                    if (titles != null) {
                        categoryPopup = PopupUtils.showCategoryPopupWindow(appContext, titles, currentIndex, v, tabClickListener);
                    }
                }
                break;
            case R.id.cf_contentMore:
                // Switches the layout of every fragment in the map, then flips expanded and swaps
                // the icon to match.
                Collection<Integer> keys = productFragments.keySet();
                for (Integer key : keys) {
                    ExclusiveListFragment fragment = productFragments.get(key);
                    fragment.toggleLayoutType();
                }
                expanded = !expanded;
                ((ImageView) v).setImageResource(expanded ? R.drawable.bt_16h_64w_grid_close : R.drawable.bt_16h_64w_grid);
                break;
        }
    }

    @Override
    protected void onRetry() {
        loadHome(false);
    }

    void loadHome(boolean fromCache) {
        // The cache path shows cached data and the progress view, then still fetches below; a
        // retry skips both and only fetches.
        if (fromCache) {
            homeData = DataCacheManager.getCacheObject(appContext, HomeEntity.class);
            if (homeData != null) {
                applyHomeData();
            }

            showDefaultProgress();
        }
        // Always sends a network request, whether or not cached data was shown.
        FanliApi.getInstance().getHomeData(currentCategoryId, new HomeDataCallback(this));
    }

    final void applyHomeData() {
        // Skipped while finishing, because this also runs from the network callback and may arrive
        // after the page is closing.
        if (!isFinishing()) {
            //banner
            List<BannerBean> banners = homeData.getList_banner();
            List<String> imageUrls = new ArrayList<>();
            for (BannerBean b : banners) {
                imageUrls.add(b.getImage());
            }
            bannerPager.setImageUrls(imageUrls);
            bannerPager.startAutoScroll();

            //分类和内容
            categories = homeData.getList_category();
            traceCode = homeData.getTrace_code();
            // The adapter is told about the new categories before setCurrentItem, so the pager
            // knows the new page count.
            contentAdapter.notifyDataSetChanged();
            List<String> tabs = new ArrayList<>();
            for (int i = 0, count = categories.size(); i < count; i++) {
                CategoryBean c = categories.get(i);
                tabs.add(c.getTitle());
                // Finds the page that holds the current category: id 5 at position 2 gives
                // currentIndex 2. If no id matches, the old index stays.
                if (currentCategoryId == c.getId()) {
                    currentIndex = i;
                }
            }

            tabLayout.populateTabs(tabs, currentIndex);
            contentPager.setCurrentItem(currentIndex);
            newProductCountView.setText(homeData.getNew_prod_num() + "个");
            // Only the current page's fragment gets the home products; the other pages load when
            // selectCategory reaches them.
            ExclusiveListFragment fragment = productFragments.get(currentIndex);
            if (fragment != null) {
                fragment.setData(homeData.getList_product());
            }
        }
    }

    private TabClickListener tabClickListener = new ChaofanTabListener(this);
    private int currentCategoryId = 0, currentIndex = 0;

    SparseArray<DataCacheBean<ProductBean>> pageCache;
    HashMap<Integer, ExclusiveListFragment> productFragments;

    /**
     * Cache tag per category id, e.g. id 2 gives "productList2".
     */
    final String productListTag(int i) {
        return "productList" + i;
    }

    final void selectCategory(int index) {
        // Choosing the page that is already current does nothing.
        if (currentIndex != index) {
            currentIndex = index;
            currentCategoryId = categories.get(index).getId();

            ExclusiveListFragment fragment = productFragments.get(index);
            if (fragment != null) {
                DataCacheBean<ProductBean> dataCacheBean = pageCache.get(currentCategoryId);
                // Any of the three conditions refreshes the page. A fragment that has items and a
                // fresh cache entry keeps its shown data.
                if (fragment.getItemCount() == 0) {
                    fragment.refresh(true);
                } else if (dataCacheBean == null) {
                    fragment.refresh(true);
                } else if (dataCacheBean.isInvalid()) {
                    fragment.refresh(true);
                }
            }
        }
    }

    boolean expanded = false;

    @Override
    protected void onDestroy() {
        // A popup that is still open is dismissed before the activity goes away.
        if (categoryPopup != null) {
            categoryPopup.dismiss();
        }
        if (pageCache != null) {
            pageCache.clear();
        }
        if (productFragments != null) {
            productFragments.clear();
        }
        // Stops the banner's auto-scroll along with the page.
        bannerPager.stopAutoScroll();
        super.onDestroy();
    }
}
