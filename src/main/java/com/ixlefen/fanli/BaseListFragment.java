/*
 * Abstract fragment that shows pages of T in a RecyclerView inside a pull-to-refresh layout, with
 * a loading indicator, an empty/error view and back-to-top controls. createContentView builds the
 * views and both layout managers, wraps a FanliListAdapter in a WrapperAdapter and, unless
 * disabled, starts the first load. Every load goes through loadPage, which passes the current page
 * and one shared ListLoadCallback to the optional PageLoader and to the onLoadPage hook. The page,
 * refreshPending, loadingInProgress and hasNoMore fields are package state shared with the
 * listener classes. layoutType, initialLoad and preset data are read in createContentView, so set
 * them before it runs.
 */
package com.ixlefen.fanli;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseRecyclerAdapter;
import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.adapter.ItemBinder;
import com.ixlefen.base.adapter.OnItemEventListener;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.entity.BaseEntity;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.widget.SpacingItemDecoration;
import com.ixlefen.lib.log.Logger;
import com.ixlefen.lib.widget.adapter.WrapperAdapter;
import com.ixlefen.lib.widget.avloading.AVLoadingIndicatorView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * The fragment is both the item binder and the item listener of its adapter, so subclasses only
 * supply getItemLayoutId and bindItem.
 */
public abstract class BaseListFragment<T extends BaseEntity> extends FanliBaseFragment
        implements ItemBinder<T>, OnItemEventListener<T> {

    /**
     * 列表相关
     */
    RecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;

    /**
     * 加载相关
     */
    AVLoadingIndicatorView loadingView;
    AppBarLayout appBarLayout;

    /**
     * 空视图相关
     */
    private View emptyContainer;
    private ImageView emptyIcon;
    private TextView emptyText, emptyRetryButton;


    /**
     * 回到顶部
     */
    ImageView backToTopButton;
    LinearLayout backToTopLayout;
    TextView backToTopLabel, backToTopHint;

    /**
     * Optional scroll observer set through setItemScrollListener; it stays null until then.
     */
    ItemScrollListener itemScrollListener;

    /**
     * Always one of the two managers below; toggleLayoutType swaps between them instead of
     * creating new ones.
     */
    private RecyclerView.LayoutManager layoutManager;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    BaseRecyclerAdapter<T> adapter;
    /**
     * Wraps adapter with extra rows, so RecyclerView positions are offset from data positions; see
     * toDataPosition.
     */
    private WrapperAdapter wrapperAdapter;
    SpacingItemDecoration itemDecoration;

    /**
     * Held so createContentView can hand it to the adapter when setData ran before the views
     * existed.
     */
    private List<T> data;//预设数据

    LayoutType layoutType = LayoutType.linear_verical;
    private LoadCallback<T> loadCallback;
    private PageLoader<T> pageLoader;


    /**
     * loadOnRefreshEnabled is passed to refresh as mustReload, which only decides whether
     * loadingView is shown. initialLoad is read once, in createContentView.
     */
    boolean refreshEnabled = true, scrollToTopEnabled = true,
            autoSpanEnabled = true, stickyHeaderEnabled = false,
            initialLoad = true, loadOnRefreshEnabled = true, smoothScrollEnabled = true,
            footerEnabled = true, expandAppBarOnScroll = true;

    int extraCount = 0;

    @Override
    public View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent, so this call does not apply the layout_* attributes of the
        // XML root.
        View containerView = inflater.inflate(R.layout.fragment_recycler_list, null);
        loadingView = (AVLoadingIndicatorView) containerView.findViewById(R.id.loading_view);
        // Stays hidden until refresh decides whether this load shows it.
        loadingView.setVisibility(View.GONE);

        initEmptyView(containerView);
        recyclerView = (RecyclerView) containerView.findViewById(R.id.recycler_view);
        refreshLayout = (PtrClassicFrameLayout) containerView.findViewById(R.id.refresh_layout);
        backToTopButton = (ImageView) containerView.findViewById(R.id.iv_back_to_top);
        backToTopLayout = (LinearLayout) containerView.findViewById(R.id.fl_back_to_top);
        backToTopLabel = (TextView) containerView.findViewById(R.id.tv_back_to_top);
        backToTopHint = (TextView) containerView.findViewById(R.id.tv_back_hint);


        backToTopButton.setOnClickListener(backToTopClickListener);
        backToTopLayout.setOnClickListener(backToTopClickListener);

        // Both managers are built up front; layoutType only picks the one the list starts with.
        // The grid's span count is read from getSpanCount once, here.
        linearLayoutManager = new LinearLayoutManager(appContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager = new GridLayoutManager(appContext, getSpanCount());
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setSpanSizeLookup(new ListSpanSizeLookup(this));

        // The adapter gets layouts and item types back from this fragment's getItemLayoutId and
        // getSpanSizeFor.
        adapter = new FanliListAdapter(this, this);
        // Item events come back to this fragment as its OnItemEventListener.
        adapter.setItemListener(this);
        // Only data preset before the views existed is applied here; later setData calls reach the
        // adapter directly.
        if (data != null) {
            adapter.setData(data);
        }

        // Any other type, including linear_horizontal and staggered, starts on the grid manager.
        if (layoutType == LayoutType.linear_verical) {
            layoutManager = linearLayoutManager;
        } else {
            layoutManager = gridLayoutManager;
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        //添加分隔线
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        // The RecyclerView sees only the wrapper, and the rows it adds ahead of the data shift
        // every position.
        wrapperAdapter = new WrapperAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setScrollbarFadingEnabled(true);
        recyclerView.setVerticalScrollBarEnabled(false);

        refreshLayout.setPtrHandler(refreshHandler);
        // Follows refreshEnabled. loadPage turns it off for each load, and scrollToTop turns it
        // back on.
        refreshLayout.setEnabled(refreshEnabled);

        // Without an initial load no first page is pending, so the next load adds the following
        // page; data preset through setData has advanced page already.
        if (initialLoad) {
            refresh(loadOnRefreshEnabled);
        } else {
            refreshPending = false;
            if (data == null) {
                page++;
            }
        }
        return containerView;
    }

    /**
     * Null until createContentView has run.
     */
    public WrapperAdapter getWrapperAdapter() {
        return wrapperAdapter;
    }

    /**
     * Passes the current layoutType so bindItem can draw the same entity differently in list and
     * grid.
     */
    @Override
    public void bind(BaseViewHolder holder, int position, T t) {
        bindItem(holder, position, t, layoutType);
    }

    private void initEmptyView(View containerView) {
        emptyContainer = containerView.findViewById(R.id.rl_empty);
        emptyIcon = (ImageView) emptyContainer.findViewById(R.id.iv_icon);
        emptyText = (TextView) emptyContainer.findViewById(R.id.tv_hint);
        emptyRetryButton = (TextView) emptyContainer.findViewById(R.id.tv_retry);
        // Retry restarts the list from page 1 and hides this view; see ListRetryClickListener.
        emptyRetryButton.setOnClickListener(new ListRetryClickListener(this));
    }

    /**
     * Create a item decoration
     * <p/>
     * You can override this method to customize a item decoration.
     *
     * @return customized item decoration
     */
    protected SpacingItemDecoration createItemDecoration() {
        // The pixel size comes from the list_item_decoration dimension and is used as the spacing
        // between items.
        int decorationSize = getResources().getDimensionPixelOffset(R.dimen.list_item_decoration);
        Logger.debug("======== "+decorationSize);
        return new SpacingItemDecoration(decorationSize);
    }

    /**
     * 返回 item decoration size
     *
     * @return decoration size if has any decoration, or `0`.
     */
    public int getDecorationOffset() {
        if (itemDecoration != null) {
            return itemDecoration.getSpacing();
        }
        return 0;
    }

    /**
     * Returns 0 for every position by default. FanliListAdapter uses this value as the item's view
     * type, and that type then reaches getItemLayoutId, so overriding this selects a layout per
     * position.
     */
    public int getSpanSizeFor(int position, LayoutType type) {
        return 0;
    }

    /**
     * Removes the wrapper's header and extra top rows. With 1 header and 2 extra rows, adapter
     * position 5 becomes data index 2; positions inside those rows come out negative.
     */
    int toDataPosition(int position) {
        position = position - wrapperAdapter.getHeaderViewCount() - wrapperAdapter.getExtraTopCount();
        return position;
    }

    public LayoutType getLayoutType() {
        return layoutType;
    }

    /**
     * Keeps the first visible position across the switch. It reads the position under the old
     * manager, swaps linear and grid, rebinds all items with the new layoutType, then jumps back.
     * Any type other than linear_verical switches to linear_verical.
     */
    public void toggleLayoutType() {
        int position = getFirstVisiblePosition();
        if (layoutType == LayoutType.linear_verical) {
            layoutManager = gridLayoutManager;
            layoutType = LayoutType.grid_verical;
        } else {
            layoutManager = linearLayoutManager;
            layoutType = LayoutType.linear_verical;
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }

    /**
     * The one-argument form sets expandAppBarOnScroll to false; the field itself defaults to true.
     */
    public void setAppBarLayout(AppBarLayout bar) {
        setAppBarLayout(bar, false);
    }

    public void setAppBarLayout(AppBarLayout bar, boolean expanded) {
        this.appBarLayout = bar;
        this.expandAppBarOnScroll = expanded;
    }

    /**
     * Only sets the field, which createContentView reads. Once the views exist, toggleLayoutType
     * is what switches the manager.
     */
    public void setGridLayout() {
        layoutType = LayoutType.grid_verical;
    }

    protected AVLoadingIndicatorView getLoadingView() {
        return loadingView;
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Like the other enable and disable setters here, this only changes a flag. disableRefresh
     * alone also updates a refresh layout that already exists.
     */
    public void disableScrollToTop() {
        scrollToTopEnabled = false;
    }

    public void disableAutoSpan() {
        autoSpanEnabled = false;
    }

    public void disableInitialLoad() {
        initialLoad = false;
    }

    public void disableRefresh() {
        refreshEnabled = false;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    public void disableLoadOnRefresh() {
        loadOnRefreshEnabled = false;
    }

    public void disableSmoothScroll() {
        smoothScrollEnabled = false;
    }

    public void enableStickyHeader() {
        stickyHeaderEnabled = true;
    }

    public void disableFooter() {
        footerEnabled = false;
    }

    /**
     * Read once, when createContentView builds the grid manager; later changes have no effect on
     * it.
     */
    protected int getSpanCount() {
        return 2;
    }

    /**
     * setData treats a list shorter than this as the last page.
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * 获取第一个可见的item位置
     */
    public int getFirstVisiblePosition() {
        // Returns wrapper adapter positions, headers included. staggered matches neither branch
        // and yields 0, and an empty list yields RecyclerView.NO_POSITION (-1).
        int position = 0;
        if (LayoutType.linear_verical == layoutType || LayoutType.linear_horizontal == layoutType) {
            position = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (LayoutType.grid_verical == layoutType || LayoutType.grid_horizontal == layoutType) {
            position = gridLayoutManager.findFirstVisibleItemPosition();
        }
        return position;
    }

    /**
     * 获取最后一个可见的item位置
     */
    public int getLastVisiblePosition() {
        // Follows the same rules as getFirstVisiblePosition.
        int position = 0;
        if (LayoutType.linear_verical == layoutType || LayoutType.linear_horizontal == layoutType) {
            position = linearLayoutManager.findLastVisibleItemPosition();
        } else if (LayoutType.grid_verical == layoutType || LayoutType.grid_horizontal == layoutType) {
            position = gridLayoutManager.findLastVisibleItemPosition();
        }
        return position;
    }


    /**
     * Starts over from page 1 and clears hasNoMore before loading. If a load is already running,
     * loadPage drops this request, but the reset has still happened. mustReload only sets
     * loadingView's visibility, after the request is issued.
     */
    public void refresh(boolean mustReload) {
        refreshPending = true;

        page = 1;
        hasNoMore = false;

        loadPage();

        loadingView.setVisibility(mustReload ? View.VISIBLE : View.GONE);
    }


    public void reload() {
        // Puts the footer in its load-more state (unless disabled), then requests the current page.
        if (footerEnabled) {
            adapter.showLoadMore();
        }
        // page is left unchanged, so this requests whatever page currently holds.
        loadPage();
    }

    private void loadPage() {
        // One callback is created lazily and reused for every page this fragment loads.
        if (loadCallback == null) {
            loadCallback = new ListLoadCallback<T>(this);
        }
        // Only one load at a time: while loadingInProgress is true, calls are dropped, not queued.
        // ListLoadCallback clears it when the page arrives.
        if (!loadingInProgress) {
            loadingInProgress = true;
            // Pull-to-refresh is unavailable while a page is loading.
            refreshLayout.setEnabled(false);
            // When a PageLoader is set, both sources are called with the same page and callback;
            // without one, only onLoadPage runs.
            if (pageLoader != null) {
                pageLoader.load(page, loadCallback);
            }
            onLoadPage(page, loadCallback);
        }
    }

    /**
     * Long clicks are not consumed by default; subclasses may override this.
     */
    @Override
    public boolean onItemLongClick(View view, int position, T t) {
        return false;
    }

    public void setPageLoader(PageLoader<T> loader) {
        this.pageLoader = loader;
    }

    public PageLoader getPageLoader() {
        return pageLoader;
    }

    /**
     * 获取item的总个数
     */
    public int getItemCount() {
        return adapter.getCount();
    }

    /**
     * Hook for subclasses that fetch pages themselves; they report the result through
     * callback.onPageLoaded. Does nothing by default.
     */
    protected void onLoadPage(int page, LoadCallback<T> callback) {

    }

    public void setItemScrollListener(ItemScrollListener listener) {
        this.itemScrollListener = listener;
    }

    /**
     * These listeners are built at field initialisation, before any view exists, and each keeps
     * this fragment to act on later.
     */
    private View.OnClickListener backToTopClickListener = new BackToTopClickListener(this);


    private PtrHandler refreshHandler = new ListRefreshHandler(this);

    private RecyclerView.OnScrollListener scrollListener = new ListScrollListener(this);

    /**
     * Next page to request, starting at 1; refresh and setData reset it.
     */
    protected int page = 1;//页
    /**
     * Starts true; refresh sets it again, and createContentView clears it when no initial load is
     * made.
     */
    boolean refreshPending = true;//是否下拉刷新中
    boolean loadingInProgress = false;
    /**
     * Set by setData when a list shorter than getPageSize arrives; refresh and setData clear it
     * first.
     */
    boolean hasNoMore = false;


    /**
     * With immediately set, it always jumps. Otherwise, with an AppBar it jumps and expands the
     * bar. Without one, it scrolls smoothly only from near the top: at most 12 positions down on
     * the grid or 6 on the list. For example, a first visible position of 10 jumps on the list but
     * scrolls smoothly on the grid. Every path then hides the back-to-top controls and re-enables
     * refresh when refreshEnabled is set.
     */
    public void scrollToTop(boolean immediately) {
        if (immediately) {
            recyclerView.scrollToPosition(0); //立即返回顶部
        } else {
            if (appBarLayout != null) {//已设置顶部搜索栏
                recyclerView.scrollToPosition(0);
                appBarLayout.setExpanded(true);
            } else {
                int maxPos = (layoutManager == gridLayoutManager) ? 12 : 6;
                if (getFirstVisiblePosition() <= maxPos) {
                    recyclerView.smoothScrollToPosition(0); //下拉较少，平滑返回顶部
                } else {
                    recyclerView.scrollToPosition(0); //立即返回顶部
                }
            }
        }

        backToTopLayout.setVisibility(View.GONE);
        backToTopButton.setVisibility(View.GONE);

        refreshLayout.setEnabled(refreshEnabled);
    }

    /**
     * Receives the view type that FanliListAdapter gets from getSpanSizeFor and returns the layout
     * to inflate for it.
     */
    public abstract int getItemLayoutId(int viewType);

    /**
     * Bind detailed data with view holder
     * <p/>
     * Used to bind a view by entity(T).
     */
    public abstract void bindItem(BaseViewHolder holder, int position, T t, LayoutType layoutType);


    /**
     * Does nothing before createContentView. The retry button turns INVISIBLE rather than GONE, so
     * it keeps its space.
     */
    public void showError(int iconRes, String hint, boolean showButton) {
        if (emptyContainer != null) {
            emptyIcon.setImageResource(iconRes);
            emptyText.setText(hint);
            emptyRetryButton.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);

            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs createContentView to have run, unlike showError, which checks for it.
     */
    protected void hideEmptyView() {
        emptyContainer.setVisibility(View.GONE);
    }

    /**
     * 显示接口异常
     */
    public void showApiError(ApiEntity response) {
        // Shown first, then showError fills it by code. 10086 and 10000 get the no-network icon
        // with retry; any other code except 200 gets the server-error icon with retry; 200 gets
        // the server-error icon without retry. Unlike showError, this needs the views to exist.
        emptyContainer.setVisibility(View.VISIBLE);

        int code = response.getCode();
        if (10086 == code || 10000 == code) {//网络错误
            showError(R.mipmap.img_no_network, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u54e6~", true);
        } else if (code != 200) {
            showError(R.mipmap.img_server_error, "\u670d\u52a1\u5668\u6253\u76f9\u4e86\uff0c\u83b7\u53d6\u6570\u636e\u5931\u8d25", true);
        } else {
            showError(R.mipmap.img_server_error, "\u6570\u636e\u4e3a\u7a7a", false);
        }
    }


    /**
     * Resets paging to match the list. With a page size of 20, a list of 20 items leaves page at
     * 2, so the next load asks for page 2. A list of 15 sets hasNoMore and leaves page at 1.
     */
    public void setData(List<T> itemList) {
        this.data = itemList;

        //重置加载
        page = 1;
        hasNoMore = false;

        // Before createContentView the list waits in data for the adapter.
        if (adapter != null) {
            adapter.setData(itemList);
        }

        if (CollectionUtils.getCollectionSize(data) < getPageSize()) {
            hasNoMore = true;
        } else {
            page++; //页数加1
        }
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

}
