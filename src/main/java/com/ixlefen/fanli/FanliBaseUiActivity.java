/*
 * Base for plain UI screens that wraps every page layout in activity_base_ui, which adds a title
 * bar, an empty/error view and a loading indicator. setContentView(int) inflates the layout and
 * defers to setContentView(View). That method builds the wrapper, installs it, binds the title bar
 * and error view, then calls onInitViews as the subclass setup hook. showError and showContent
 * switch between the error view and the content, and handleApiError maps an API response onto
 * those states.
 */
package com.ixlefen.fanli;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.dialog.CompatViewUtils;
import com.ixlefen.lib.log.Logger;
import com.ixlefen.lib.widget.avloading.AVLoadingIndicatorView;

/**
 * 纯UI页面基类
 */
public abstract class FanliBaseUiActivity extends FanliBaseActivity {

    /**
     * Ends up holding the R.id.frame view; the frame that received the page is kept as contentView
     * instead.
     */
    private FrameLayout contentFrame;
    /**
     * The pair that showError and showContent switch between; setStateViews can replace both.
     */
    private View contentView, emptyView;
    private AVLoadingIndicatorView loadingIndicator;
    private TextView titleText;
    private LinearLayout rightContainer;

    private ImageView errorIcon;
    private TextView errorText, retryButton;

    protected View titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        View containerView = View.inflate(this, R.layout.activity_base_ui, null);
        titleBar = containerView.findViewById(R.id.title_bar);
        CompatViewUtils.compatTitleBg(titleBar);

        contentFrame = (FrameLayout) containerView.findViewById(R.id.content_frame);
        contentFrame.removeAllViews(); //移除frame所有view，用扩展类里的覆盖
        contentFrame.addView(view);
        // showError hides this frame and showContent brings it back.
        contentView = contentFrame;

        contentFrame = (FrameLayout) containerView.findViewById(R.id.frame);
        emptyView = containerView.findViewById(R.id.content_empty);
        emptyView.setVisibility(View.GONE);

        loadingIndicator = (AVLoadingIndicatorView) containerView.findViewById(R.id.loading_view);

        // Installed before initTitleBar and initErrorView, because initTitleBar looks views up
        // through the activity's own findViewById.
        super.setContentView(containerView);

        initTitleBar();
        initErrorView();

        // Runs last, so subclasses see every wrapper view already bound.
        onInitViews();
    }

    protected FrameLayout getContentFrame() {
        return contentFrame;
    }

    protected void onInitViews() {

    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    private void initTitleBar() {
        // The back view is optional; when present, it gets a FinishOnClickListener.
        View backView = findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        if (backView != null) {
            backView.setOnClickListener(new FinishOnClickListener(this));
        }

        rightContainer = (LinearLayout) findViewById(R.id.ll_right_container);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // setTitle ends up here. titleText is still null before setContentView, so a title set
        // earlier does not reach the bar.
        super.onTitleChanged(title, color);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    protected void setTitleFromIntent() {
        // Pairs with FanliBaseActivity.startActivityWithTitle; a missing or empty extra keeps the
        // current title.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    protected LinearLayout.LayoutParams createIconLayoutParams() {
        // A square box with button_minWidth on both sides, centred in its slot.
        int width = getResources().getDimensionPixelSize(R.dimen.button_minWidth);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(width, width);
        lparams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        return lparams;
    }

    protected TextView createTextButton(String text, Class<? extends FanliBaseActivity> clazz) {
        // Unlike addImageButton, this returns the view without adding it to the right container.
        TextView textView = new TextView(this);
        textView.setLayoutParams(createIconLayoutParams());
        textView.setText(text);
        if (clazz != null) {
            textView.setOnClickListener(new StartActivityOnClickListener(this, clazz));
        }
        return textView;
    }

    protected ImageView addImageButton(int resId, Class<? extends FanliBaseActivity> clazz) {
        // Icons are appended to the right container in call order.
        ImageView iconView = new ImageView(this);
        iconView.setImageResource(resId);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setLayoutParams(createIconLayoutParams());
        if (clazz != null) {
            iconView.setOnClickListener(new LaunchActivityOnClickListener(this, clazz));
        }
        rightContainer.addView(iconView);
        return iconView;
    }

    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    protected void setStateViews(View emptyView, View contentView) {
        // The new empty view must contain iv_icon, tv_hint and tv_retry, because the error widgets
        // are looked up again inside it. A null empty view turns showError into a no-op.
        this.contentView = contentView;
        this.emptyView = emptyView;

        initErrorView(); //再次绑定新的emptyView
    }

    protected void showNetworkError() {
        // Of the three presets, only the network and server errors show the retry button.
        showError(R.mipmap.img_no_network, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u54e6~", true);
    }

    protected void showServerError() {
        showError(R.mipmap.img_server_error, "\u670d\u52a1\u5668\u6253\u76f9\u4e86\uff0c\u83b7\u53d6\u6570\u636e\u5931\u8d25", true);
    }

    protected void showEmptyData() {
        showError(R.mipmap.img_no_data, "\u5f53\u524d\u6570\u636e\u4e3a\u7a7a", false);
    }

    public void showError(int icon, String message, boolean showButton) {
        // Hides the content and shows the error view; the retry button is GONE when not wanted.
        if (emptyView == null) {
            return;
        }
        errorIcon.setImageResource(icon);
        errorText.setText(message);
        retryButton.setVisibility(showButton ? View.VISIBLE : View.GONE);

        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    private void initErrorView() {
        if (emptyView == null) {
            return;
        }
        errorIcon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        errorText = (TextView) emptyView.findViewById(R.id.tv_hint);
        retryButton = (TextView) emptyView.findViewById(R.id.tv_retry);

        // Retry clicks go to a ReloadOnClickListener for this activity.
        retryButton.setOnClickListener(new ReloadOnClickListener(this));
    }

    public void showContent() {
        // Needs both views; unlike showError, there is no null check.
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载
     */
    protected void onRetry() {

    }

    /**
     * 统一处理接口加载、接口异常、解析异常
     *
     * @return 有错误时返回true
     */
    public boolean handleApiError(int requestType, ApiEntity response) {
        // requestType 1 is the initial load, and that path hides loading, logs the response and
        // sets the error view. Codes 10086 and 10000 show the network error; a negative code shows
        // the response text without retry; an ok response with null data shows the empty state. An
        // ok response with data returns false and leaves the views alone; anything else shows the
        // server error. Other request types only return true for a non-ok response or null data,
        // without touching the UI.
        boolean handled = false;
        if (requestType != 1) { // 加载其他数据
            if (!response.isOk() || response.getData() == null) {
                handled = true;
            }
        } else { //初始化
            hideLoading();

            Logger.debug(requestType + " : ApiError : " + response.toString());

            int code = response.getCode();
            if (10086 != code && 10000 != code) {
                if (code < 0) {
                    showError(R.mipmap.img_server_error, response.toString(), false);
                } else if (response.isOk() && response.getData() == null) {
                    showEmptyData();
                } else {
                    if (response.isOk()) {
                        // The only initial-load path that returns false: the response is ok and
                        // carries data.
                        return handled;
                    }
                    showServerError(); //默认接口返回错误
                }
            } else {//网络错误
                showNetworkError();
            }
            handled = true;
        }
        return handled;
    }

}
