/*
 * Abstract base for fragment page adapters: it only hands the fragment manager to
 * FragmentPagerAdapter and adds nothing else.
 */
package com.ixlefen.lib.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Base of the app's fragment page adapters.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
