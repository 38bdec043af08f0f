/*
 * Shows one brand's page: a banner header with an icon, title and discount above a product list in
 * an ExclusiveListFragment. The page opens either with a whole BrandBean parcel or with a brand id
 * string and an optional num_iid. With a bean, the header is filled at once; on the id path it
 * stays hidden until showBrandInfo runs with brandBean set. The offset listener, product loader,
 * refresh handler and click listeners are separate classes built with this activity; they use
 * package fields such as brandId, numIid, brandBean and bannerHeight. The default title bar is
 * hidden, and the layout's own bar stands in for it.
 */
package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.CompatViewUtils;
import com.ixlefen.fanli.entity.BrandBean;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 品牌聚集页面
 * 有Banner和商品列表显示
 */
public class BrandDetailActivity extends FanliBaseUiActivity {

    String numIid, brandId;
    BrandBean brandBean;

    //titlebar
    private ImageView viewModeButton;
    TextView titleView;

    LinearLayout infoLayout;
    private TextView brandTitleView, discountView;
    private CircleImageView brandIcon;

    View headerView;
    PtrClassicFrameLayout refreshLayout;
    ImageView backButton;
    private ImageView bannerImage;
    private AppBarLayout appBarLayout;
    View pageTitleBar;

    boolean loaded = false;
    ExclusiveListFragment productFragment;

    int bannerHeight;
    private AppBarLayout.OnOffsetChangedListener offsetListener = new BrandDetailOffsetListener(this);
    private PageLoader<ProductBean> productLoader = new BrandDetailProductLoader(this);

    public static void showPage(FanliBaseActivity a, String brandId) {
        // Opens the page without a num_iid, passing an empty string.
        showPage(a, brandId, "");
    }

    public static void showPage(FanliBaseActivity a, String brandId, String numIid) {
        Intent i = new Intent(a, BrandDetailActivity.class);
        i.putExtra("id", brandId);
        i.putExtra("num_iid", numIid);
        a.startActivity(i);
    }

    public static void showPage(FanliBaseActivity a, BrandBean brand) {
        Intent i = new Intent(a, BrandDetailActivity.class);
        i.putExtra("data", brand);
        a.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // When there is no "data" extra, brandBean is null and getId() throws, so the catch
            // takes the id path instead.
            brandBean = getIntent().getParcelableExtra("data");
            brandId = "" + brandBean.getId();
        } catch (Exception e) {
            brandId = getIntent().getStringExtra("id");
            numIid = getIntent().getStringExtra("num_iid");
            // A null or empty id ends the activity before any layout is set.
            if (TextUtils.isEmpty(brandId)) {
                showToast("参数错误");
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_brand_detail);
        hideTitleBar();
        initViews();

        // Only the parcel path has brand data at this point; the id path leaves the header hidden.
        if (brandBean != null) {
            showBrandInfo();
        }
    }

    /**
     * brandBean must be non-null, since the lines below call it directly without a check.
     */
    final void showBrandInfo() {
        appBarLayout.setVisibility(View.VISIBLE);
        pageTitleBar.setBackgroundColor(Color.TRANSPARENT);
        setTitle(getPageTitle());

        ImageLoaderHelper.displayImage(bannerImage, brandBean.getImage(), new BrandDetailImageLoadListener(this));
        ImageLoaderHelper.displayImage(brandIcon, brandBean.getBrand_icon());
        brandTitleView.setText(brandBean.getTitle());
        discountView.setText(brandBean.getDiscount());
    }

    final String getPageTitle() {
        // Title "A" and category "B" give "AB专场"; a null bean gives an empty title.
        return brandBean == null ? "" : brandBean.getTitle() + brandBean.getCategory_name() + "专场";
    }

    private void initViews() {
        //titlebar
        pageTitleBar = findViewById(R.id.brand_titleBar);
        CompatViewUtils.compatTitleBg(pageTitleBar);
        // Registers the progress and content views that showDefaultProgress and the retry flow
        // switch between.
        setStateViews(findViewById(R.id.brand_progress), findViewById(R.id.brand_fragment));
        titleView = (TextView) pageTitleBar.findViewById(R.id.pa_titleView);
        backButton = (ImageView) pageTitleBar.findViewById(R.id.pa_shareButton);
        backButton.setOnClickListener(new BrandDetailBackClickListener(this));

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.brand_refreshLayout);
        refreshLayout.setEnabled(false);
        refreshLayout.setPtrHandler(new BrandDetailRefreshListener(this));
        appBarLayout = (AppBarLayout) findViewById(R.id.brand_appBar);
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        appBarLayout.setVisibility(View.GONE);

        headerView = findViewById(R.id.brand_headerView);
        infoLayout = (LinearLayout) findViewById(R.id.brand_infoLayout);
        infoLayout.setVisibility(View.GONE);
        bannerImage = (ImageView) findViewById(R.id.brand_banner);
        // Half the window width, stored for the offset listener: a 720-pixel-wide window gives
        // 360. The same height goes to the banner and to headerView so the two line up.
        bannerHeight = DensityUtils.getWindowWidth(this) / 2;
        bannerImage.getLayoutParams().height = bannerHeight;
        headerView.getLayoutParams().height = bannerHeight;
        brandIcon = (CircleImageView) findViewById(R.id.brand_icon);
        brandTitleView = (TextView) findViewById(R.id.brand_title);
        discountView = (TextView) findViewById(R.id.brand_discount);

        viewModeButton = (ImageView) findViewById(R.id.brand_backButton);
        viewModeButton.setOnClickListener(new BrandDetailViewModeClickListener(this));

        CompatViewUtils.compatWindBgLine(findViewById(R.id.brand_infoBottom));

        productFragment = new ExclusiveListFragment();
        productFragment.disableRefresh();
        productFragment.disableLoadOnRefresh();
        productFragment.disableSmoothScroll();
        productFragment.enableStickyHeader();
        productFragment.setAppBarLayout(appBarLayout, false);
        productFragment.setPageLoader(productLoader);
        productFragment.setSpanCount(1);
        // replace leaves only this fragment in brand_fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.brand_fragment, productFragment).commit();

        showDefaultProgress();
    }

    @Override
    protected void onRetry() {
        // Retry goes through the fragment's refresh, which loads again through productLoader.
        productFragment.refresh(false);
    }

}
