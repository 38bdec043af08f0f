/*
 * Turns the back key into a two-press exit. The first press sets a flag, shows a toast with the
 * app name and schedules ResetExitFlagTask on the main looper 1800 ms later. A second press before
 * that task runs cancels the task and the toast, then exits the app through ActivityStack.
 */
package com.ixlefen.base.util;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ixlefen.base.AppContext;
import com.ixlefen.base.ActivityStack;
import com.ixlefen.base.ui.BaseActivity;

public class BackPressExitHelper {
	private BaseActivity activity;
	boolean backPressed;
	Toast toast;

	private Handler handler ;

	public BackPressExitHelper(BaseActivity activity) {
		this.activity = activity;
		handler = new Handler(Looper.getMainLooper()); 
	}

	private Runnable resetTask = new ResetExitFlagTask(this); 

	// A second back press within the delay exits the app; otherwise the flag is reset.
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			if( backPressed ) { 
				handler.removeCallbacks(resetTask);
				if( toast != null ) toast.cancel(); 
				ActivityStack.getInstance().exitApp(activity.getApplicationContext(), false);
				activity = null;
				handled = true;
			} else { 
				backPressed = true;
				// The toast is built once and reused for later first presses.
				if( toast == null ) {
					toast = Toast.makeText(activity, "再按一次退出" + AppContext.getInstance().getAppName(), Toast.LENGTH_SHORT);
				}
				toast.show();
				handler.postDelayed(resetTask, 1800);
				handled = true;
			}
		}

		// Keys other than back return false so the caller can handle them.
		return handled;
	}
}
