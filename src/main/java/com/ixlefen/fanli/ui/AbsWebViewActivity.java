/*
 * Base activity for in-app web pages. onCreate sends users who are not logged in to the login
 * page, unless the subclass or the intent opts out, and subclasses call bindWebView with their
 * views to get a configured WebView. Pages on the app's own domain get session and app details
 * appended as query parameters. When a page finishes, handlePageLoadFinished picks a cleanup
 * script for three marketplace hosts, reports order ids found in checkout URLs, or otherwise
 * schedules delayed polling that injects the chosen script. URLs carrying flb_app_bridge=1 trigger
 * native actions such as sharing, logout and page jumps.
 */
package com.ixlefen.fanli.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixlefen.base.AppConfig;
import com.ixlefen.base.AppContext;
import com.ixlefen.base.utils.AppLauncher;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.FinishOnClickListener;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.constants.SharePlatforms;
import com.ixlefen.fanli.entity.UserInfoBean;
import com.ixlefen.fanli.event.UserLogoutEvent;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.social.Analytics;
import com.ixlefen.lib.social.EventBusHelper;
import com.ixlefen.lib.log.Logger;

/**
 * <p>webview基类，处理单独的登录页面</p>
 */
public abstract class AbsWebViewActivity extends FanliBaseUiActivity {
    /**
     * Package-private, like progressBar, so other classes in this package can reach them. Both are
     * null until bindWebView runs, and loadUrl and handlePageLoadFinished return early while
     * webView is null.
     */
    WebView      webView;
    ProgressBar  progressBar;
    private ImageView     closeButton;
    /**
     * Created at construction with this activity, before any view exists. configureWebView
     * installs it on the bound WebView.
     */
    private WebViewClient webViewClient = new AbsWebViewClient(this);

    /**
     * The three scripts are injected as javascript: URLs by injectPendingScript, each wrapped in
     * an immediately invoked function. This one writes a fixed cookie and rewrites a localStorage
     * flag from false to true.
     */
    private final String  downloadAppPlugScript =
            "javascript:(function(){" +
                    "document.cookie='downloadAppPlugIn_downCloseDate_m_index=1550940476723_359200000'; " +
                    "var lsValue = localStorage.getItem('mdownloadAppPlugInskip').replace('false','true'); " +
                    "localStorage.setItem('mdownloadAppPlugInskip', lsValue);" +
                    "})()";    //jd
    /**
     * Stores a fixed value under the localStorage key closeDate and adds 35px top padding to the
     * element with id content.
     */
    private final String  closeDateScript       =
            "javascript:(function()" +
                    "{localStorage.setItem('closeDate', '2548639966630'); " +
                    "document.getElementById('content').style.paddingTop='35px';" +
                    "})()";   //taobao
    /**
     * Hides the element with id detail-base-smart-banner and applies the same 35px top padding to
     * content.
     */
    private final String  hideBannerScript      = "javascript:(function()" +
            "{document.getElementById('detail-base-smart-banner').style.display='none'; " +
            "document.getElementById('content').style.paddingTop='35px';})()"; //tmall

    /**
     * Set by handlePageLoadFinished for a marketplace host. It is overwritten on each such page
     * but not cleared on other pages.
     */
    private String pendingScript;

    /**
     * Message codes for pollHandler; only pollMessageWhat is sent and removed in this class.
     */
    static final int pageFinishedMessageWhat = 99;
    static final int pollMessageWhat = 100;

    /**
     * Reset to 10 each time polling starts in handlePageLoadFinished. Nothing in this class
     * decrements it.
     */
    int retryCount = 10;

    /**
     * Receives this activity so that its messages can call back into handlePageLoadFinished and
     * injectPendingScript.
     */
    Handler pollHandler = new AbsWebViewHandler(this);
    private WebChromeClient chromeClient = new AbsWebChromeClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Login is required by default. WebThirdLoginActivity always skips the check; other
        // subclasses skip it only when the intent extras hold is_need_login=false. With no extras,
        // the default of true stands.
        boolean isNeedLogin = true;
        if(this instanceof WebThirdLoginActivity){
            //如果是第三方登录的activity 不验证登录
            isNeedLogin = false;
        }else {
            if (getIntent().getExtras() != null) {
                isNeedLogin = getIntent().getExtras().getBoolean("is_need_login", true);

            }
        }
        // The current intent is handed to LoginActivity so the page can be reopened. finish() only
        // schedules closing, so a subclass's onCreate still continues after this returns.
        if (isNeedLogin && !UserPrefs.getInstance().isUserLogin()) {
                showToastRes(R.string.hint_login_wa);
                LoginActivity.showPage(this, getIntent());
                finish();

        }
    }

    /**
     * Subclasses must call this before loading any URL. It stores both views and applies
     * configureWebView to the given WebView.
     */
    protected void bindWebView(WebView webView, ProgressBar progress) {
        this.webView = webView;
        this.progressBar = progress;
        configureWebView();
    }

    @Override
    protected void onInitViews() {
        // The close button finishes the activity at once, unlike the back key, which walks the web
        // history first.
        closeButton = addImageButton(R.mipmap.ic_close, null);
        closeButton.setOnClickListener(new FinishOnClickListener(this));
    }

    protected ImageView getCloseButton() {
        return closeButton;
    }

    protected WebView getWebView() {
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode lays a page out at its declared width, then
        // scales it to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小           
        // JavaScript and DOM storage are needed by the injected scripts, two of which use
        // localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Appends a marker token and AppConfig.ver_name to the default agent, as "<default>
        // QKFanliAndroid/<ver_name>", so served pages can tell they run inside the app.
        String userAgent = webSettings.getUserAgentString() + " QKFanliAndroid/" + AppConfig.ver_name;
        webSettings.setUserAgentString(userAgent);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        // On 5.0 and later, mixed HTTP content on HTTPS pages is blocked and third-party cookies
        // are accepted for this view. Both calls need that API level.
        if (DeviceUtils.hasLollipop_5_0()) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (DeviceUtils.hasKitkat_4_4()) {
            // Remote debugging follows the Logger debug switch.
            WebView.setWebContentsDebuggingEnabled(Logger.isDebug());
        }
    }

    protected void onShare(String title, String msg) {

    }

    /**
     * Run by AbsWebViewHandler (message pageFinishedMessageWhat).
     */
    void handlePageLoadFinished() {
        // Does nothing if the activity is destroyed, no view is bound, or the view has no URL yet.
        // onPageLoaded runs before any host matching, so subclasses see every finished page.
        if (isDestroyed() || webView == null || webView.getUrl() == null) {
            return;
        }

        String tmpWebpageLoadFinished = webView.getUrl();
        Logger.debug("tmpWebpageLoadFinished : " + tmpWebpageLoadFinished);
        onPageLoaded(webView, tmpWebpageLoadFinished);

        // Starts true and becomes false only for the three marketplace hosts, whose script is then
        // stored in pendingScript. Matching is a plain substring test on the whole URL.
        boolean tmpJumpedMarket = true;
        if (tmpWebpageLoadFinished.contains("taobao.com/")) {
            tmpJumpedMarket = false;
            pendingScript = closeDateScript;
        } else if (tmpWebpageLoadFinished.contains("tmall.com/")) {
            tmpJumpedMarket = false;
            pendingScript = hideBannerScript;
        } else if (tmpWebpageLoadFinished.contains("jd.com/")) {
            tmpJumpedMarket = false;
            pendingScript = downloadAppPlugScript;
        }


        // Order tracking takes priority over polling. A checkout URL with pay_order_id reports
        // trackOrder, and a payment-success URL with bizOrderId reports trackPayedOrder. Only when
        // neither matches does a marketplace page start polling. Exceptions from parsing, tracking
        // or analytics are swallowed.
        if (tmpWebpageLoadFinished.contains("alipay.com/") && tmpWebpageLoadFinished.contains("pay_order_id")) {
            // 已在支付宝页面下单 且支付宝页面URL有跟蹤单號,撈訂單ID
            try {
                String tmpOrderId = Uri.parse(tmpWebpageLoadFinished).getQueryParameter("pay_order_id");
                UserApi.getInstance().trackOrder(tmpOrderId, getPayBizId(), getPayExtra());
                Analytics.onEvent(appContext, "place_an_order", "channel", AppConfig.channel_id);
            } catch (Exception e) {
            }
        } else if (tmpWebpageLoadFinished.contains("paySuccess.html?") && tmpWebpageLoadFinished.contains("bizOrderId")) {
            // 已在支付宝页面付款成功 撈訂單ID
            try {
                String tmpOrderId = Uri.parse(tmpWebpageLoadFinished).getQueryParameter("bizOrderId");
                UserApi.getInstance().trackPayedOrder(tmpOrderId, getPayBizId(), getPayExtra());
                Analytics.onEvent(appContext, "pay_an_order", "channel", AppConfig.channel_id);
            } catch (Exception e) {
            }
        } else if (!tmpJumpedMarket) {
            // Removes any earlier poll messages so they do not pile up with the new run. The first
            // injection follows 500 ms after the page finishes.
            pollHandler.removeMessages(pollMessageWhat);
            retryCount = 10;
            pollHandler.sendEmptyMessageDelayed(pollMessageWhat, 500);

        }
    }

    /**
     * 用於跟踪獨立 WebView 撈单 使用 bizId
     */
    protected String getPayBizId() {
        // Empty by default. Subclasses supply the bizId and extra that both tracking calls send.
        return "";
    }

    /**
     * 用於跟踪獨立 WebView 撈单 使用 bizExtra
     */
    protected String getPayExtra() {
        return "";
    }


    /**
     * Run by AbsWebViewHandler (message pollMessageWhat).
     */
    void injectPendingScript() {
        // Injects the pending script by loading it as a javascript: URL into the current page.
        // Once the activity is destroyed or unbound, queued poll messages are removed instead.
        if (!isDestroyed() && webView != null) {
            webView.loadUrl(pendingScript);
        } else {
            pollHandler.removeMessages(pollMessageWhat);
        }
    }

    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    protected void onLoginRequired(String msgAppend) {
    }

    protected void onPageLoaded(WebView view, String url) {

    }

    /**
     * 加载指定地址
     *
     * @param url
     */
    protected void loadUrl(String url) {
        // Silently ignores the call when no WebView is bound or url is null.
        if (webView == null || url == null) {
            return;
        }

        if (isAppHost(url)) {
            UserInfoBean quser = UserPrefs.getInstance().getUserInfo();
            if (quser != null) {
                String suffix = String.format(
                        "user_id=%s&session_token=%s&app_name=%s&version=%s&channel=%s",
                        quser.getUserid(), quser.getSession_token(), AppContext.getInstance().getAppName(), AppConfig.ver_name, AppConfig.channel_id);
                if (!url.contains("?")) {
                    url += "?";
                } else {
                    if (!url.endsWith("?")) {
                        url += "&";
                    }
                }
                url += suffix;
            }
        }
        Logger.debug("url : " + url);
        webView.loadUrl(url);
    }

    private boolean isAppHost(String url) {
        // Uri.getHost returns null for URLs without an authority, such as relative paths. Those
        // URLs are not treated as the app host.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lower-cased with Locale.US, so casing rules of other locales cannot change the match.
        // The domain must match exactly or follow a dot, so a host that merely ends with the same
        // characters does not count.
        host = host.toLowerCase(java.util.Locale.US);
        return host.equals("rebate-app.example") || host.endsWith(".rebate-app.example");
    }

    /**
     * 处理bridge url
     *
     * @param url
     * @return 是否处理成功
     */
    boolean handleBridgeUrl(String url) {
        // A cheap substring test comes first. The parsed query must then hold flb_app_bridge equal
        // to exactly "1", or false is returned.
        if (!url.contains("flb_app_bridge")) {
            return false;
        }
        Logger.debug("bridge url : " + url);
        boolean result = false;
        Uri uri = Uri.parse(url);
        if (!"1".equals(uri.getQueryParameter("flb_app_bridge"))) {
            return false;
        }
        // Once the bridge flag is valid, every action returns true, including unknown ones, which
        // only show an update-needed toast.
        String flbAction = uri.getQueryParameter("bridge_action");
        Logger.debug("bridge action : " + flbAction);
        if ("share".equals(flbAction)) {
            String title = uri.getQueryParameter("share_title");
            String sub = uri.getQueryParameter("share_content");
            String img_url = uri.getQueryParameter("share_image");
            String sharePlat = uri.getQueryParameter("share_plat");
            String shareUrl = uri.getQueryParameter("share_url");
            // shareList stays null unless share_plat equals the one value checked, which limits
            // sharing to the two SharePlatforms entries. The other values are passed to share() as
            // read, possibly null.
            String[] shareList = null;
            if ("Wechat".equals(sharePlat)) {
                shareList = new String[]{SharePlatforms.SHARE_PLAT_WEIXIN, SharePlatforms.SHARE_PLAT_WEIXIN_CIRCLE};
            }
            share(title, sub, shareUrl, img_url, shareList);
            result = true;
        } else if ("loginout".equals(flbAction)) {
            // Stored user info is cleared before UserLogoutEvent is posted, so listeners already
            // see the logged-out state.
            UserPrefs.getInstance().clearUserInfo();
            EventBusHelper.getInstance().post(new UserLogoutEvent());
            showToast("退出登陆成功");
            finish();
            return true;
        } else if ("jump_product".equals(flbAction)) {
            String numid = uri.getQueryParameter("num_iid");
            // biz_type must be a decimal integer: Integer.valueOf throws NumberFormatException for
            // a missing or non-numeric value, and the exception leaves this method.
            int bizType = Integer.valueOf(uri.getQueryParameter("biz_type"));
            String tmpTracode = uri.getQueryParameter("trace_code");
            JumpWebActivity.showPageWithProd(this, numid, bizType, tmpTracode, false);
            result = true;
        } else if ("jump_url".equals(flbAction)) {
            String title = uri.getQueryParameter("title");
            String jumpUrl = uri.getQueryParameter("url");
            DefaultWebViewActivity.showPage(this, title, jumpUrl);
            result = true;
        } else if ("feedback".equals(flbAction)) {
            startPage(FeedbackActivity.class);
            result = true;
        } else if ("chaofan".equals(flbAction)) {
            startPage(ChaofanActivity.class);
            result = true;
        } else if ("openIxlefen".equals(flbAction)) {// 打开外部应用
            // Launches a fixed external package when it is installed; otherwise opens a fixed
            // address in the outer browser.
            String packageName = "me.gaoshou.money";
            boolean isAppInstalled = DeviceUtils.isAppInstalled(this, packageName);
            if (isAppInstalled) {
                AppLauncher.openApp(this, packageName);
            } else {    //open in browser.
                String url4Qianqiang = "http://moneyapp.example";
                AppLauncher.openUrlWithOuterBrowser(this, url4Qianqiang);
            }
            result = true;
        } else {
            showToast(String.format("当前版本不支持%s跳转，您需要更新版本", flbAction));
            result = true;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history. Only when there is nothing to go back to does
        // the default back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        try {
            // Removes queued poll messages so that no injection targets a destroyed view. Then the
            // WebView is detached from its parent and destroyed. Exceptions, for example when no
            // WebView was bound, are ignored so that super.onDestroy always runs.
            pollHandler.removeMessages(pollMessageWhat);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
