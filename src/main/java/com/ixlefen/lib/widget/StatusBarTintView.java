/*
 * All setup happens in the constructor. It turns on the translucent-status flag for the activity's
 * window and adds this view to the window's decor view, at full width, the status bar's height
 * from DensityUtils, and pinned to the top with Gravity.TOP. setTintColor only changes the view's
 * background, so the tint can be changed at any time after construction.
 */
package com.ixlefen.lib.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixlefen.base.util.DensityUtils;

/**
 * A view of the status bar's height laid over the top of the window, for Android 4.4, where the
 * window cannot colour the bar itself: the window is made translucent under the bar and this view
 * shows the tint.
 */
public class StatusBarTintView extends View {

    public StatusBarTintView(Activity activity) {
        super(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getStatusBarHeight(activity), Gravity.TOP);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, params);
    }

    public void setTintColor(int color) {
        setBackgroundColor(color);
    }

}
