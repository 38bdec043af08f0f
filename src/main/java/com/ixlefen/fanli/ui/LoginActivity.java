/*
 * Runs a two-tab login screen, with the tab host asking getCount, getFragment and getPageTitle for
 * its pages. The account and phone fragments are created on first request and share one login
 * listener. The QQ, Taobao and Weibo buttons share one click listener. onLoginSuccess posts a
 * login event, starts the Intent saved by showPage if there is one, returns RESULT_OK and
 * finishes.
 */
package com.ixlefen.fanli.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.FanliBaseFragment;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.event.UserLoginEvent;
import com.ixlefen.fanli.ui.frag.LoginFragment;
import com.ixlefen.fanli.ui.frag.PhoneLoginFragment;
import com.ixlefen.lib.social.EventBusHelper;

/**
 * 登录界面包括两个Fragment
 */
public class LoginActivity extends AbsTabVpActivity {

	public static void showPage(FanliBaseActivity context, Intent requestIntent) {
		Intent intent = new Intent(context, LoginActivity.class);
		// The Intent to open once login succeeds; it may be null.
		intent.putExtra("logined_intent", requestIntent);
		context.startActivity(intent);
	}

	private LoginFragment accountFragment;
	private PhoneLoginFragment phoneFragment;

	private Intent loggedInIntent;
	/**
	 * Compared with incoming request codes in onActivityResult; like any int field it is 0 until
	 * assigned.
	 */
	int requestCode;
	private View.OnClickListener thirdLoginClickListener = new LoginThirdClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loggedInIntent = getIntent().getParcelableExtra("logined_intent");
		findViewById(R.id.login_qq_image).setOnClickListener(this.thirdLoginClickListener);
		findViewById(R.id.login_taobao_image).setOnClickListener(this.thirdLoginClickListener);
		findViewById(R.id.login_weibo_image).setOnClickListener(this.thirdLoginClickListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.title_page_login;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a RESULT_OK answer to the matching request counts as a login, so a cancelled or
		// unrelated result leaves the screen open.
		if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
			onLoginSuccess();
		}
	}

	private LoginDoneListener loginListener = new LoginDoneDelegate(this);

	final void onLoginSuccess() {
		EventBusHelper.getInstance().post(new UserLoginEvent());
		showToast("登陆成功");
		// The saved Intent is started before finishing, so the user lands on the page that needed
		// login.
		if (loggedInIntent != null) {
			startActivity(loggedInIntent);
		}
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getFragment(int position) {
		FanliBaseFragment frag;
		// Position 0 is the account fragment and any other position is the phone fragment. Each is
		// built once and cached, so its login listener is set only once.
		if (position == 0) {
			if (accountFragment == null) {
				accountFragment = new LoginFragment();
				accountFragment.setLoginListener(loginListener);
			}
			frag = accountFragment;
		} else {
			if (phoneFragment == null) {
				phoneFragment = new PhoneLoginFragment();
				phoneFragment.setListener(loginListener);
			}
			frag = phoneFragment;
		}
		return frag;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// These titles follow the same position order as getFragment.
		return position == 0 ? "返利帐号登录" : "手机快捷登录";
	}

}
