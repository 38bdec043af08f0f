package com.ixlefen.lib.adapter;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the app's view page adapters.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
