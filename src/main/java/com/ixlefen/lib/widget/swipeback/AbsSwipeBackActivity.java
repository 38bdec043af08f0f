package com.ixlefen.lib.widget.swipeback;

import android.support.v4.app.FragmentActivity;

/**
 * The base of every activity of the app.
 */
public abstract class AbsSwipeBackActivity extends FragmentActivity {
}
