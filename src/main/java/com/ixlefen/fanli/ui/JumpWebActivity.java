/*
 * Shows a product, mall or ready-made link page in a web view with a top bar and a bottom price
 * bar. The static helpers tag the Intent with type 1 for a product, 2 for a mall or 4 for a
 * prebuilt JumpBean. parseArguments checks the extras that type needs and finishes the screen on
 * bad input. showJumpData fills the title, price and rebate text, loads the bean's url and shows a
 * notice dialog. A gesture detector, a touch listener and a Handler drive toggleBars, whose flags
 * and delayed messages allow only one show or hide transition at a time.
 */
package com.ixlefen.fanli.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.dialog.DialogUtils;
import com.ixlefen.fanli.entity.JumpBean;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

/**
 * 商品、商城或链接跳转的 webView
 */
public class JumpWebActivity extends AbsWebViewActivity {

    /**
     * Holds 1, 2 or 4 from the "type" extra, or Integer.MIN_VALUE when the extra is absent, which
     * parseArguments rejects.
     */
    int jumpType;
    JumpBean jumpBean;
    private String code;
    private String prodId;
    private String mallId;
    private boolean isFuture;

    /**
     * Integer.MIN_VALUE means the value was not given. parseArguments rejects it for products, and
     * getPayBizId turns it into an empty string.
     */
    int bizType = Integer.MIN_VALUE;

    public static void showPageWithProd(FanliBaseActivity act, String prodId, int bizType,
                                        String code, boolean isFuture) {
        Intent intent = new Intent(act, JumpWebActivity.class);
        intent.putExtra("id", prodId);
        intent.putExtra("biz_type", bizType);
        intent.putExtra("code", code);
        intent.putExtra("type", 1);
        // This key's spelling must match the one parseArguments reads, or isFuture silently falls
        // back to false.
        intent.putExtra("is_futrue", isFuture);
        act.startActivity(intent);
    }

    public static void showPageWithUrL(FanliBaseActivity act, JumpBean bean) {
        Intent intent = new Intent(act, JumpWebActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", 4);
        act.startActivity(intent);
    }

    public static void showPageWithMall(FanliBaseActivity act, String title, String mallId,
                                        String code) {
        Intent intent = new Intent(act, JumpWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("mall_id", mallId);
        intent.putExtra("code", code);
        intent.putExtra("type", 2);
        act.startActivity(intent);
    }

    private ObservableWebView observableWebView;
    View topBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (parseArguments()) {
            setContentView(R.layout.activity_jump);
            configureWebView();
            // isNotProd is false only for a product page; it is true for both mall and link pages.
            isNotProd = (1 != jumpType);
            // Type 4 already has its bean; types 1 and 2 fetch it first through jumpDataCallback.
            if (4 == jumpType) {
                showJumpData();
            } else {
                requestJumpData();
            }
        }
    }

    private void configureWebView() {
        observableWebView = (ObservableWebView) findViewById(R.id.webView);
        bindWebView(observableWebView, (ProgressBar) findViewById(R.id.progressView));
        setTitle("");
        topBar = titleBar;
        bottomBar = findViewById(R.id.bottom_bar);
        priceView = (TextView) findViewById(R.id.price);
        fanliView = (TextView) findViewById(R.id.price_share);
        rulesView = (TextView) findViewById(R.id.jump_btn);
        rulesView.setOnClickListener(new JumpNoticeClickListener(this));
        gestureDetector = new GestureDetector(appContext, this.gestureListener);
        observableWebView.setOnTouchListener(new JumpWebTouchListener(this));
        // The bar starts hidden while isBarsVisible starts true. toggleBars therefore shows it
        // only on a show that follows an earlier hide.
        bottomBar.setVisibility(View.GONE);
    }

    boolean isHidingBars;
    boolean isShowingBars;

    View bottomBar;
    private TextView priceView, fanliView, rulesView;
    GestureDetector gestureDetector;

    /**
     * Requires jumpBean to be set and configureWebView to have run, because it writes straight to
     * the bound views.
     */
    final void showJumpData() {
        setTitle(jumpBean.getPlat_title());
        // Price and a "first/total" rebate appear only on a non-future product page whose bizType
        // is 2 and whose fanli_one is non-empty. For example, fanli_one "1.2" with fanli "3.5"
        // shows "1.2/3.5". Every other case hides the price and shows fanli alone, and a future
        // product has fanli and fanlibi blanked first, so its rebate text is empty.
        if (1 == jumpType && 2 == bizType && !TextUtils.isEmpty(jumpBean.getFanli_one()) && !isFuture) {
            priceView.setText("￥" + jumpBean.getPrice_real());
            fanliView.setText(jumpBean.getFanli_one() + "/" + jumpBean.getFanli());
        } else {
            priceView.setVisibility(View.GONE);
            if (isFuture) {
                jumpBean.setFanli("");
                jumpBean.setFanlibi("");
            }
            fanliView.setText(jumpBean.getFanli());
        }
        loadUrl(jumpBean.getJump_url());
        // Marks the moment the page load was requested.
        startTime = System.currentTimeMillis();
        noticeDialog = DialogUtils.showProdNoticeDialog(this, jumpBean);
        // The rules button appears only when the bean carries tip rules.
        rulesView.setVisibility(CollectionUtils.isEmpty(jumpBean.getTip_rules()) ? View.GONE
                : View.VISIBLE);
    }

    @Override
    protected String getPayBizId() {
        // For example, a bizType of 2 gives "2", and an unset bizType gives "".
        return Integer.MIN_VALUE == bizType ? "" : String.valueOf(bizType);
    }

    @Override
    protected String getPayExtra() {
        return prodId;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        // Page completion is queued to the Handler, which was built on the main thread, instead of
        // being handled inline.
        handler.sendEmptyMessage(msgPageFinished);
    }

    boolean isNotProd;

    private void requestJumpData() {
        showDefaultProgress();
        // Only types 1 and 2 send a request. Any other type just shows progress, and both requests
        // deliver the bean to the same callback.
        if (jumpType == 1) {
            FanliApi.getInstance().getProductJumpUrl(bizType, prodId, code, jumpDataCallback);
        } else if (jumpType == 2) {
            FanliApi.getInstance().getMallJumpUrl(mallId, code, jumpDataCallback);
        }
    }

    @Override
    protected void onRetry() {
        requestJumpData();
    }

    Dialog rulesDialog, noticeDialog;

    @Override
    protected void onDestroy() {
        // The dialogs are released before super.onDestroy, because a dialog still showing when its
        // activity is destroyed leaks its window.
        DialogUtils.releaseDialog(rulesDialog);
        DialogUtils.releaseDialog(noticeDialog);
        super.onDestroy();
    }

    /**
     * These are the message codes the Handler tells apart, so each must stay distinct.
     */
    static final int msgPageFinished = 200;
    static final int msgShowBars = 300;
    static final int msgHideBars = 400;
    long startTime = 0;

    private Handler handler = new JumpWebHandler(this);

    private ApiCallback<JumpBean> jumpDataCallback = new JumpDataCallback(this);

    private boolean parseArguments() {
        boolean isErrorArgs = true;
        Bundle args = getIntent().getExtras();

        if (args != null) {
            jumpType = args.getInt("type", Integer.MIN_VALUE);
            // The error flag starts from the type alone, and each branch then recomputes it. A
            // product needs an id, a bizType and a code; a mall needs an id and a code. A type 4
            // reaches the last branch only if no error is set yet, and it needs a non-null bean.
            // For example, type 3 skips every branch and stays in error.
            isErrorArgs = !(jumpType == 1 || jumpType == 4 || jumpType == 2);
            if (jumpType == 1) {
                prodId = args.getString("id", "");
                bizType = args.getInt("biz_type", Integer.MIN_VALUE);
                code = args.getString("code", "");
                isFuture = args.getBoolean("is_futrue", false);
                isErrorArgs = TextUtils.isEmpty(prodId) || Integer.MIN_VALUE == bizType
                        || TextUtils.isEmpty(code);
            } else if (jumpType == 2) {
                mallId = args.getString("mall_id", "");
                code = args.getString("code", "");
                isErrorArgs = TextUtils.isEmpty(mallId) || TextUtils.isEmpty(code);
            } else if (!isErrorArgs) {
                jumpBean = args.getParcelable("data");
                isErrorArgs = jumpBean == null;
            }
        }
        if (isErrorArgs) {
            showToast("参数错误");
            finish();
        }
        // Returning false lets onCreate skip setContentView on a screen that is already finishing.
        return !isErrorArgs;
    }

    private GestureDetector.OnGestureListener gestureListener = new JumpWebGestureListener(this);

    private boolean isBarsVisible = true;

    void toggleBars(boolean toShow) {
        // A call that matches the current state, or that arrives while either transition flag is
        // set, is ignored. Each accepted transition sets its flag and posts a message to the
        // Handler 350 ms later.
        if (isBarsVisible != toShow && !isShowingBars && !isHidingBars) {
            isBarsVisible = toShow;
            if (isBarsVisible) {
                topBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                isShowingBars = true;
                handler.sendEmptyMessageDelayed(msgShowBars, 350);
            } else {
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                isHidingBars = true;
                handler.sendEmptyMessageDelayed(msgHideBars, 350);
            }
        }
    }
}
