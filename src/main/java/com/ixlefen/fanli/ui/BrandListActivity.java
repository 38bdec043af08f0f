/*
 * Lists brands under a grid of categories. The category grid sits in the app bar, and the brands
 * fill a BrandListFragment below it. On open, loadBrands(true) fills the views from the disk
 * cache. loadBrands(false) checks an in-memory per-category cache keyed by currentCategoryId: it
 * reuses a fresh entry and otherwise asks the fragment to refresh. The loader, refresh handler,
 * category adapter and click listener are separate classes built with this activity; they read its
 * package fields.
 */
package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.util.SparseArray;
import android.widget.GridView;

import com.ixlefen.base.adapter.BaseListAdapter;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.BrandBean;
import com.ixlefen.fanli.entity.BrandEntity;
import com.ixlefen.fanli.entity.CategoryBean;
import com.ixlefen.fanli.entity.DataCacheBean;
import com.ixlefen.fanli.ui.frag.BrandListFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 品牌列表
 * 混合显示类目和品牌
 */
public class BrandListActivity extends FanliBaseUiActivity {

    PtrClassicFrameLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private GridView categoryGrid;
    BaseListAdapter<CategoryBean> categoryAdapter;

    BrandEntity brandEntity;
    BrandListFragment brandFragment;

    //请求数据
    int currentCategoryId = 0;
    /**
     * Keyed by category id. Created lazily in loadBrands and dropped in onDestroy.
     */
    SparseArray<DataCacheBean<BrandEntity>> pageCache;

    private PageLoader<BrandBean> brandLoader = new BrandListBrandLoader(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_list);
        initViews();
        // Runs after setContentView and initViews, which the title bar views need.
        setTitleFromIntent();

        // With fromCache true only the disk cache is read. If nothing is cached, the progress view
        // shown in initViews stays up.
        loadBrands(true);
    }

    private void initViews() {
        setStateViews(findViewById(R.id.brandList_progress), findViewById(R.id.brandList_container));
        addImageButton(R.drawable.bt_search_yellow_without_bg_night, SearchActivity.class);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.brandList_refreshLayout);
        refreshLayout.setPtrHandler(new BrandListRefreshListener(this));
        refreshLayout.setEnabled(false);
        appBarLayout = (AppBarLayout) findViewById(R.id.brandList_appBar);
        // setElevation exists only from Lollipop on; setTargetElevation(0) below keeps the app bar
        // flat on every version.
        if (DeviceUtils.hasLollipop_5_0()) {
            appBarLayout.setElevation(0);
        }
        appBarLayout.setTargetElevation(0);
        bindRefreshToAppBar(appBarLayout, refreshLayout);

        categoryGrid = (GridView) findViewById(R.id.brandList_category);
        categoryAdapter = new BrandListCategoryAdapter(this);
        categoryGrid.setAdapter(categoryAdapter);
        categoryGrid.setOnItemClickListener(new BrandListCategoryClickListener(this));

        brandFragment = new BrandListFragment();
        brandFragment.enableStickyHeader();
        brandFragment.disableRefresh();
        brandFragment.disableLoadOnRefresh();
        brandFragment.setAppBarLayout(appBarLayout);
        brandFragment.setPageLoader(brandLoader);
        brandFragment.disableFooter();
        // replace leaves only this fragment in brandList_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.brandList_container, brandFragment).commit();

        showDefaultProgress();
    }

    @Override
    protected void onRetry() {
        loadBrands(false);
    }

    /**
     * Requires initViews to have run: categoryAdapter, brandFragment and refreshLayout are used
     * here.
     */
    void loadBrands(boolean fromCache) {
        if (pageCache == null) {
            pageCache = new SparseArray<>();
        }
        if (fromCache) {
            // Looks up the cached object by its BrandEntity class; when nothing is cached, no view
            // changes.
            brandEntity = DataCacheManager.getCacheObject(appContext, BrandEntity.class);
            if (brandEntity != null) {
                // Only this disk-cache path fills the category grid; the per-category path below
                // changes the brand list alone.
                categoryAdapter.setData(brandEntity.getList_category());
                brandFragment.setExtraCount(brandEntity.getTotal_brand_num());
                brandFragment.setData(brandEntity.getList_brand());
            }
        } else {
            // The key is currentCategoryId, which starts at 0, so the first lookup is for category
            // 0.
            DataCacheBean<BrandEntity> dataCacheBean = pageCache.get(currentCategoryId);
            // A missing or expired entry reloads from the server; a fresh one is shown as cached.
            if (dataCacheBean == null || dataCacheBean.isInvalid()) {
                // The stale entry is removed first, so an expired entry never stays in the map
                // during the reload.
                pageCache.remove(currentCategoryId);
                brandFragment.refresh(false);
                showLoading();
            } else {
                brandEntity = dataCacheBean.getCacheData();
                brandFragment.setExtraCount(brandEntity.getTotal_brand_num());
                brandFragment.setData(brandEntity.getList_brand());
                // Ends any pull-to-refresh in progress, because no request is made for a fresh
                // cached entry.
                refreshLayout.refreshComplete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageCache != null) {
            pageCache.clear();
        }
        // Once this is null, a later loadBrands call would create a new empty map.
        pageCache = null;
    }
}
