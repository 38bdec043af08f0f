package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixlefen.fanli.FanliBaseFragment;
import com.ixlefen.fanli.ui.frag.CourseSearchFragment;
import com.ixlefen.fanli.ui.frag.MallListFragment;

/**
 * 淘宝关键字搜索和商城列表，两个tab
 */
public class TaobaoMallActivity extends AbsTabVpActivity {

	private CourseSearchFragment searchFragment;
	private MallListFragment mallFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("淘宝/商城");
	}

	@Override
	public int getCount() {
		return 2;
	}

	/**
	 * Position 0 is the Taobao keyword search and any other position the mall list. Each fragment
	 * is created once and reused.
	 */
	@Override
	public Fragment getFragment(int position) {
		FanliBaseFragment frag;
		if (position == 0) {
			if (searchFragment == null) {
				searchFragment = new CourseSearchFragment();
			}
			frag = searchFragment;
		} else {
			if (mallFragment == null) {
				mallFragment = new MallListFragment();
			}
			frag = mallFragment;
		}
		return frag;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "淘宝搜索" : "返利商城";
	}

}
