/*
 * Acts as the launch screen. It records the screen resolution, initializes the Getui push SDK,
 * asks the launcher for a shortcut on first run and turns a VIEW deep link into a BannerBean. With
 * no stored encrypt bean, it fetches one while a loading layer shows and the result goes to
 * EncryptDataCallback. Otherwise it posts message 1 to LoadingHandler after 1800 ms. goToMain
 * opens MainActivity, attaching the banner when a deep link was parsed, and closes this screen.
 */
package com.ixlefen.fanli.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.ixlefen.base.AppConfig;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.UserApi;
import com.ixlefen.fanli.entity.BannerBean;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;

public class LoadingActivity extends FanliBaseActivity {

	private View splashView;
	private BannerBean bannerData;
	private Handler delayHandler = new LoadingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.resolution = DeviceUtils.getResolution(this);
		setContentView(R.layout.activity_loading);
		this.splashView = findViewById(R.id.bg_splash);
		setTransparentSystemBars();
		PushManager.getInstance().initialize(this.getApplicationContext());
		addShortcut();
		parseDeepLink();
		// The delayed message is posted only when a stored encrypt bean already exists. In the
		// other branch nothing here schedules the move on, so progress depends on the callback.
		if (UserPrefs.getInstance().getEncryptBean() == null) {
			fetchSecurityCode();
		} else {
			delayHandler.sendEmptyMessageDelayed(1, 1800);
		}
	}

	private void fetchSecurityCode() {
		findViewById(R.id.layer_loading).setVisibility(View.VISIBLE);
		UserApi.getInstance().fetchSecurityCode(new EncryptDataCallback(this));
	}

	final void goToMain() {
		if (bannerData == null) {
			startPage(MainActivity.class);
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			// The "data" key is the one MainActivity.continueStartup reads the banner from.
			intent.putExtra("data", bannerData);
			startActivity(intent);
		}
		// Finishing keeps this screen out of the back stack, so Back from the main screen does not
		// return here.
		finish();
	}

	private void parseDeepLink() {
		Intent intent = getIntent();
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			if (uri != null) {
				Logger.debug("Authority : " + uri.getAuthority());
				Logger.debug("Host : " + uri.getHost());
				Logger.debug("Query : " + uri.getQuery());
				String title = uri.getQueryParameter("title");
				String jump_type = uri.getQueryParameter("jump_type");
				String biz_data = uri.getQueryParameter("biz_data");
				String trace_code = uri.getQueryParameter("trace_code");
				try {
					// A jump_type that is missing or not a number throws NumberFormatException
					// before bannerData is created. The link is then ignored and startup goes on
					// as usual. For example, jump_type=3 yields a banner with jump type 3, while
					// jump_type=abc yields none.
					int jumpTypeValue = Integer.valueOf(jump_type);
					bannerData = new BannerBean();
					bannerData.setTitle(title);
					bannerData.setJump_type(jumpTypeValue);
					bannerData.setBiz_data(biz_data);
					bannerData.setTraceCode(trace_code);
				} catch (NumberFormatException nfex) {
				}
			}
		}
	}

	private void addShortcut() {
		if (!UserPrefs.getInstance().isCreateShortcut()) {
			// The preference is set before the broadcast, so the shortcut is requested only once,
			// whether or not the launcher accepts it.
			UserPrefs.getInstance().setCreateShortcut(true);
			Logger.debug("--> addShortCut()");
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
			// "duplicate" set to false asks the launcher not to add a second icon if one already
			// exists.
			shortcut.putExtra("duplicate", false);
			Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The shortcut relaunches this splash screen, so a launch from it goes through the
			// same startup steps.
			shortcutIntent.setClass(this, getClass());
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
			sendBroadcast(shortcut);
		}

	}

	@Override
	protected void onDestroy() {
		// Back during the splash delay must not open the main screen afterwards.
		delayHandler.removeMessages(1);
		super.onDestroy();
	}

}
