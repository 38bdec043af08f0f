package com.ixlefen.lib.listener;

import android.support.v4.view.ViewPager;

/**
 * Page change listener that ignores every event; subclasses override the ones they need.
 */
public class PageChangeAdapter extends ViewPager.SimpleOnPageChangeListener {
}
