/*
 * Switches log output on or off at runtime and stores the choice in UserPrefs, so the setting
 * persists.
 */
package com.ixlefen.fanli.ui;

import android.widget.CompoundButton;

import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;

class BackdoorCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final BackdoorActivity activity;

	BackdoorCheckedChangeListener(BackdoorActivity activity) {
		this.activity = activity;
	}

	/**
	 * 监听日志打印开关
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Logger.updateLogPermission(isChecked);
		UserPrefs.getInstance().setLogOpen(isChecked);
	}
}
