/*
 * Shows an event topic page: a half-width header image and title above a one-column product list,
 * plus a countdown. onCreate reads the "id" and "title" string extras that showPage puts in the
 * intent, then builds the views and places an ExclusiveListFragment in the container. The fragment
 * gets its data through productLoader. The refresh handler, loader and timer are separate classes,
 * each built with this activity. The countdown lives in a single timer field: startCountdown
 * replaces it, and cancelCountdown and onDestroy stop it.
 */
package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.PageLoader;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.CompatViewUtils;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;
import com.ixlefen.lib.log.Logger;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.text.SimpleDateFormat;

public class ActiveTopicActivity extends FanliBaseUiActivity {

    PtrClassicFrameLayout refreshLayout;
    AppBarLayout appBarLayout;
    ImageView headerImage;
    TextView titleView;
    LinearLayout infoLayout;
    TextView daysView, hoursView, minutesView, secondsView;
    ExclusiveListFragment productFragment;

    SimpleDateFormat dateFormat;

    private ActiveTopicCountDownTimer countDownTimer;
    int topicId;

    /**
     * Both values go in as strings; onCreate parses "id" back into the int topicId.
     */
    public static void showPage(FanliBaseActivity a, String title, String topicId) {
        Intent intent = new Intent(a, ActiveTopicActivity.class);
        intent.putExtra("id", topicId);
        intent.putExtra("title", title);
        a.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String sTitle = "";
        try {
            // Integer.valueOf throws on a null or non-numeric id such as "12a", and that is
            // handled by the catch below.
            topicId = Integer.valueOf(getIntent().getStringExtra("id"));
            sTitle = getIntent().getStringExtra("title");
        } catch (Exception e) {
            showToast("参数错误");
            finish();
        }
        Logger.debug(String.format("Topicid : %d, title : %s", topicId, sTitle));

        setContentView(R.layout.activity_active_topic);

        if (!TextUtils.isEmpty(sTitle)) {
            setTitle(sTitle);
        }

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        initViews();
    }

    private void initViews() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh and the app bar both start off; the header area is hidden until
        // something makes it visible.
        refreshLayout.setEnabled(false);
        refreshLayout.setPtrHandler(new ActiveTopicRefreshHandler(this));
        appBarLayout = (AppBarLayout) findViewById(R.id.appBar);
        appBarLayout.setVisibility(View.GONE);
        bindRefreshToAppBar(appBarLayout, refreshLayout);

        headerImage = (ImageView) findViewById(R.id.at_imageView);
        // The header keeps a 2:1 shape: a 1080-pixel-wide window gives a 540-pixel-high image.
        headerImage.getLayoutParams().height = DensityUtils.getWindowWidth(this) / 2;
        titleView = (TextView) findViewById(R.id.at_textView);
        CompatViewUtils.compatWindBgLine(titleView);

        infoLayout = (LinearLayout) findViewById(R.id.at_infoLayout);
        daysView = (TextView) findViewById(R.id.at_times);
        hoursView = (TextView) findViewById(R.id.at_price);
        minutesView = (TextView) findViewById(R.id.at_stock);
        secondsView = (TextView) findViewById(R.id.at_time);

        productFragment = new ExclusiveListFragment();
        productFragment.enableStickyHeader();
        productFragment.disableRefresh();
        productFragment.disableLoadOnRefresh();
        productFragment.disableSmoothScroll();
        productFragment.setAppBarLayout(appBarLayout);
        productFragment.setPageLoader(productLoader);
        // A grid with a span count of 1 shows one product per row.
        productFragment.setGridLayout();
        productFragment.setSpanCount(1);
        // replace swaps out any fragment already in at_container, so only one product list is
        // attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.at_container, productFragment).commit();

        showDefaultProgress();
    }

    @Override
    protected void onRetry() {
        // Retry goes through the fragment's refresh, which loads again through productLoader.
        productFragment.refresh(false);
    }

    /**
     * Can be called before any countdown has started, because the timer field stays null until
     * startCountdown runs.
     */
    final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    void startCountdown(long finishMillis) {
        // This is the time left until finishMillis. An end 90,000 ms away gives about ninety
        // one-second ticks; an end already past gives a negative duration, which is passed on as
        // is.
        long millisLeft = finishMillis - System.currentTimeMillis();
        countDownTimer = new ActiveTopicCountDownTimer(this, millisLeft, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from ticking into views of a destroyed activity.
        cancelCountdown();
    }

    /**
     * A field initializer runs before onCreate, so the loader already exists when initViews
     * hands it to the fragment.
     */
    private PageLoader<ProductBean> productLoader = new ActiveTopicLoader(this);

}
