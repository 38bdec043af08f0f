/*
 * Home product list with a header holding a search box, channel images and user shortcuts above
 * products loaded through MainDataCallback. onCreate stores the activity and window width and
 * registers for login and logout events, which refresh the list. onViewCreated builds the header
 * and, from Lollipop on, installs ScrollListener, which reads headerLayout and statusBarView.
 * Search goes through submitSearch and JumpCallback, guarded by the requesting flag. The back key
 * first scrolls to top, then defers to BackPressExitHelper.
 */
package com.ixlefen.fanli.ui.frag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.BackPressExitHelper;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.base.widget.SpacingItemDecoration;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.ApiClientBase;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.dialog.TextViewStyler;
import com.ixlefen.fanli.entity.MainChannelBean;
import com.ixlefen.fanli.entity.MainEntity;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.event.UserLoginEvent;
import com.ixlefen.fanli.event.UserLogoutEvent;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.fanli.ui.ChaofanActivity;
import com.ixlefen.fanli.ui.DefaultWebViewActivity;
import com.ixlefen.fanli.ui.LoginActivity;
import com.ixlefen.fanli.ui.TaoshihuiActivity;
import com.ixlefen.fanli.ui.UserCenterActivity;
import com.ixlefen.fanli.ui.UserSigninActivity;
import com.ixlefen.lib.log.Logger;
import com.ixlefen.lib.social.EventBusHelper;

public class MainProdFragment extends ProductListFragment implements View.OnClickListener{

    public MainProdFragment(){}

    /**
     * Cached in onCreate and used by the header, click handling and back key helper, so those rely
     * on onCreate having run.
     */
    private FanliBaseActivity activity;

    private TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);

    private EditText searchInput;
    private ImageView yygImage, cfImage, tshImage;
    private TextView earningsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this.getFanliBaseActivity();
        // Stored once; bindItem sizes every product image from it.
        windowWidth = DensityUtils.getWindowWidth(getFanliBaseActivity());
        enableStickyHeader();
        disableScrollToTop();
        // Paired with unregister in onDestroy; while registered, the two subscriber methods below
        // receive events.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug("--> onViewCreated()");
        // The base class runs first; the code below then uses its recycler view and wrapper
        // adapter.
        super.onViewCreated(view, savedInstanceState);

        this.getRecyclerView().setBackgroundColor(Color.BLACK);
        initHeaderView();
        // The scroll listener fades statusBarView as the list scrolls; it is only installed from
        // Lollipop on.
        if(DeviceUtils.hasLollipop_5_0()) {
            this.setItemScrollListener(new ScrollListener(this));
        }
    }

    @Override
    public int getItemLayoutId( int viewType ){
        return R.layout.item_product_list;
    }

    @Override
    protected SpacingItemDecoration createItemDecoration() {
        int space = getResources().getDimensionPixelOffset(R.dimen.widget_page_space_midd);
        return new SpacingItemDecoration(space, false, false, false, true);
    }    MainEntity mainData;

    /**
     * Set in onCreate and 0 before that.
     */
    private int windowWidth;

    @Override
    public void bindItem(BaseViewHolder holder, int position, ProductBean product, LayoutType layoutType ) {
        ImageView productImage = (ImageView)holder.findView(R.id.prod_image);
        // The image width is three eighths of the window, e.g. 1080 px gives 405 px.
        productImage.getLayoutParams().width = windowWidth * 3 / 8;
        ImageLoaderHelper.displayImage(productImage, product.getImage());

        TextView priceText = (TextView)holder.findView(R.id.price_tag);
        // Status 2 gets the sold-out background, the same status ProductListFragment.onItemClick
        // treats as sold out.
        priceText.setBackgroundResource(2 == product.getStatus() ? R.drawable.prod_sold_out_bg : R.drawable.prod_price_tag_bg );

        String priceTag = String.format( "%s元购", product.getPriceDaoshouSimple() );
        // Business type 2 shows the formatted price tag and every other type a fixed label; the
        // tag string is built either way.
        priceText.setText( 2 == product.getBiz_type() ? priceTag : "超级返" );
        TextViewStyler.create(priceText);

        TextView title = (TextView)holder.findView(R.id.prod_title);
        title.setText( product.getTitle() );

        TextView priceDaoshou = (TextView)holder.findView(R.id.prod_price_daoshou);
        priceDaoshou.setText( "￥" + product.getPrice_daoshou());

        TextView priceReal = (TextView)holder.findView(R.id.prod_price_real);
        priceReal.setText( product.getPrice_real() );

        TextView earnMoney = (TextView)holder.findView(R.id.prod_fanli);
        earnMoney.setText( product.getFanli() );


        TextView monthSold = (TextView)holder.findView(R.id.prod_month_sold);
        // The prefix follows the same business type 2 test as the price tag, so both texts change
        // together.
        String prefix = 2 == product.getBiz_type() ? "限量" : "已售";
        monthSold.setText( String.format("%s%s件", prefix, product.getStock()));

        ImageView storeImage = (ImageView)holder.findView(R.id.store_image);
        ImageLoaderHelper.displayImage(storeImage, product.getPlat_icon());
    }

    /**
     * 初始化列表头部视图
     */
    private void initHeaderView() {
        // Inflated without a parent and added through the wrapper adapter as a list header;
        // ScrollListener divides by this view's height.
        headerLayout = LayoutInflater.from(activity).inflate(R.layout.header_product_list, null);
        getWrapperAdapter().addHeaderView(headerLayout);

        headerLayout.findViewById(R.id.help_icon).setOnClickListener(this);

        searchInput = (EditText)headerLayout.findViewById(R.id.input_title);
        searchInput.setOnEditorActionListener(editorActionListener);
        headerLayout.findViewById(R.id.search_icon).setOnClickListener(this);

        // The large channel block is half of the window less one space in height; the small block
        // gets half of what remains after a further space. With 1080 px and a 24 px space: 1056 /
        // 2 = 528 for the large block, then (528 - 24) / 2 = 252 for the small one.
        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.widget_page_space_midd);
        int contentWidth = DensityUtils.getWindowWidth(activity) - spaceWidth;

        headerLayout.findViewById(R.id.yyg_one_klass).getLayoutParams().height = contentWidth/2;
        contentWidth = contentWidth/2 - spaceWidth;
        headerLayout.findViewById(R.id.channel_small_block).getLayoutParams().height = contentWidth/2;


        headerLayout.findViewById(R.id.yyg_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.cf_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.tsh_layout).setOnClickListener(this);

        yygImage = (ImageView)headerLayout.findViewById(R.id.yyg_image);
        cfImage = (ImageView)headerLayout.findViewById(R.id.cf_image);
        tshImage = (ImageView)headerLayout.findViewById(R.id.tsh_image);
        earningsText = (TextView)headerLayout.findViewById(R.id.earnings);

        headerLayout.findViewById(R.id.user_center).setOnClickListener(this);
        headerLayout.findViewById(R.id.me_earning).setOnClickListener(this);
        headerLayout.findViewById(R.id.invite_new).setOnClickListener(this);
    }

    @Override
    protected void onLoadPage(int page, LoadCallback<ProductBean> callback) {
        // The page number is not used: each load requests the whole home data, and
        // MainDataCallback delivers its product list.
        FanliApi.getInstance().getMainData( new MainDataCallback(this, callback) );
    }

    /**
     * Called by MainDataCallback once mainData is non-null, and reads the header views, so it
     * depends on initHeaderView having run. Nothing changes when the response has no channel data.
     */
    final void bindChannelData() {
        if ( mainData.getChannel_data() != null) {
            MainChannelBean channel = mainData.getChannel_data();
            ImageLoaderHelper.displayImage(yygImage, channel.getImage_yyg());
            ImageLoaderHelper.displayImage(cfImage, channel.getImage_cf());
            ImageLoaderHelper.displayImage(tshImage, channel.getImage_tsh());

            // The earnings text follows the login state at bind time; login and logout events call
            // refresh.
            if( UserPrefs.getInstance().isUserLogin() ) {
                earningsText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_zhxx, 0, 0, 0);
                earningsText.setText(String.format("累计返利%s元", channel.getTip_fanli()));
            } else {
                earningsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                earningsText.setText("登陆后查看订单和返利");
            }
        }
    }


    @Override
    public void onClick( View view ) {
        // Each header control maps to one destination; web pages are paths under
        // ApiClientBase.H5_HOST. Only the help page passes the extra false argument.
        switch ( view.getId() ) {
            case R.id.help_icon:
                DefaultWebViewActivity.showPage(activity, "返利教程", ApiClientBase.H5_HOST + "v2/user/searchCourse", false);
                break;

            case R.id.invite_new:
                DefaultWebViewActivity.showPage(activity, "邀请好友", ApiClientBase.H5_HOST + "v2/invite/index");
                break;

            case R.id.yyg_layout:
                DefaultWebViewActivity.showPage(activity, "一元购", ApiClientBase.H5_HOST + "v2/OneBuy/index");
                break;

            case R.id.cf_layout:
                startPage( ChaofanActivity.class );
                break;

            case R.id.tsh_layout:
                startPage( TaoshihuiActivity.class );
                break;

            case R.id.search_icon:
                submitSearch();
                break;

            case R.id.user_center:

                // The user center goes through FanliUtils.checkUserLogin with the target intent
                // instead of starting directly.
                FanliUtils.checkUserLogin(activity, new Intent(activity, UserCenterActivity.class));
                break;

            case R.id.me_earning:
                // Starts the sign-in page directly, without the login check used for the user
                // center.
                startPage(UserSigninActivity.class);
                break;
        }
    }

    @com.squareup.otto.Subscribe
    public void onUserLogin(UserLoginEvent event) {
        Logger.debug("--> receive a user login event");
        refresh(true);
    }

    @com.squareup.otto.Subscribe
    public void onUserLogout(UserLogoutEvent event) {
        Logger.debug("--> receive a user logout event");
        refresh(true);
    }

    /**
     * In-flight guard for keyword search; JumpCallback clears it on any result.
     */
    boolean requesting = false;
    final void submitSearch() {
        String title = searchInput.getText().toString();
        // Checks run in order: empty text, then login. A logged-out user is sent to the login page
        // and no request is made.
        if (TextUtils.isEmpty(title)) {
            showToast("宝贝标题或关键字不能为空");
            searchInput.requestFocus();
        } else if (!UserPrefs.getInstance().isUserLogin()) {
            showToastRes(R.string.please_login_first);
            getFanliBaseActivity().startPage(LoginActivity.class);
        } else {
            // Progress is shown before the in-flight check, so a second tap during a request shows
            // it again without a new request.
            showProgress("获取链接中...");

            if (!requesting) {
                requesting = true;
                FanliApi.getInstance().getKeywordJumpUrl(title, new JumpCallback(this));
            }
        }
    }

    View headerLayout;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBusHelper.getInstance().unregister(this);
    }

    View statusBarView;
    /**
     * statusBarView is the view whose alpha ScrollListener changes; until this is called it stays
     * null and the listener does nothing.
     */
    public void initEmptyView( View view ) {
       this.statusBarView = view;
    }

    /**
     * Created on the first back press and reused after that, so its state carries across presses.
     */
    private BackPressExitHelper keyHandler;
    /**
     * Returns true when the back press is used. If the list is scrolled down, it jumps to the top;
     * at the top, BackPressExitHelper decides; otherwise false lets the caller handle it. Other keys
     * always return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

           if(keyHandler == null) {
               keyHandler = new BackPressExitHelper(activity);
           }

            if (getFirstVisiblePosition() != 0) { //显示第一页
                scrollToTop(false);
            } else if (keyHandler.handleKeyDown(keyCode, event)) {
                // 已由按键处理器消费
            } else {
                return false;
            }
            return true;
        }
        return false;
    }
}
