/*
 * Base for the app's activities. On create it records its simple class name and the application
 * context and pushes itself onto the shared ActivityStack; on destroy it marks itself destroyed
 * and removes itself again, so the stack follows each instance from creation to destruction.
 * Resume and pause are reported to Analytics with the application context. Helpers start other
 * BaseActivity pages by class, and they make the system bars transparent or colored on Lollipop
 * and later. On KitKat the coloring falls back to a lazily built StatusBarTintView, which
 * onDestroy drops.
 */
package com.ixlefen.base.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixlefen.base.ActivityStack;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.util.DeviceUtils;
import com.ixlefen.lib.social.Analytics;
import com.ixlefen.lib.widget.StatusBarTintView;
import com.ixlefen.lib.widget.swipeback.AbsSwipeBackActivity;

import java.util.List;

public abstract class BaseActivity extends AbsSwipeBackActivity {
	/**
	 * Set only in onDestroy and returned by isDestroyed, so it reads false until destruction
	 * starts, on every API level.
	 */
	private boolean destroyed = false;
    public Context appContext;
    protected String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are ready once super.onCreate returns, so subclasses can use them in their
        // own onCreate after calling it.
        className = getClass().getSimpleName();
        appContext = getApplicationContext();
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(appContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(appContext);
    }

    @Override
    public boolean isFinishing() {
        // On 4.2 and later the overridden isDestroyed is folded in, so an activity whose onDestroy
        // has begun also counts as finishing; below 4.2 only the framework flag is used.
        if (DeviceUtils.hasJellyBean_4_2()) {
            return super.isFinishing() || isDestroyed();
        } else {
            return super.isFinishing();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before anything else so that isDestroyed and isFinishing already report true to
        // whatever the later steps or super.onDestroy trigger.
        destroyed = true;
        ActivityStack.getInstance().removeActivity(this);
        // Drops the KitKat tint view; a later setStatusBarColor call would build a new one.
        statusBarTintView = null;
        System.gc();
        super.onDestroy();
    }
    
	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	public void startPage(Class<? extends BaseActivity> pageClass) {
    	Intent intent = new Intent(this, pageClass);
    	startActivity(intent);
    }

    public void startPageForResult(Class<? extends BaseActivity> pageClass, int requestCode) {
    	Intent intent = new Intent(this, pageClass);
    	startActivityForResult(intent, requestCode);
    }

    private StatusBarTintView statusBarTintView;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setStatusBarTransparent() {
        if (DeviceUtils.hasLollipop_5_0()) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setNavigationBarTransparent() {
        if (DeviceUtils.hasLollipop_5_0()) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
	        w.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setTransparentSystemBars() {
        if (DeviceUtils.hasLollipop_5_0()) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            
            w.setStatusBarColor(Color.TRANSPARENT);
	        w.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    protected void setStatusBarColorRes(int colorResId) {
        // Resolves the resource to an ARGB int and hands it to setStatusBarColor, so the same
        // API-level rules apply.
        setStatusBarColor(getResources().getColor(colorResId));
    }

    public void setStatusBarColor(int color) {
        // Lollipop and later draw the bar background themselves in the given color. KitKat uses
        // one tint view, created on first use and reused after that. Below KitKat the call does
        // nothing.
        if (DeviceUtils.hasLollipop_5_0()) {
            Window w = getWindow();
            w.setStatusBarColor(color);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (DeviceUtils.hasKitkat_4_4()) {
            if (statusBarTintView == null) {
                statusBarTintView = new StatusBarTintView(this);
            }
            statusBarTintView.setTintColor(color);
        }
    }

    /**
     * 移除所有的fragment
     */
    protected void removeAllFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Returns early when the manager reports no fragments, so no empty transaction is
        // committed.
        if (CollectionUtils.isEmpty(fragments)) {
            return;
        }
        // All removals go into one transaction. commit applies it asynchronously, and it throws if
        // the activity state has already been saved.
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            fts.remove(fragment);
        }
        fts.commit();
    }
}
