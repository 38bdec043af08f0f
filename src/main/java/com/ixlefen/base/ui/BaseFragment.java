/*
 * Base for fragments that must be hosted by a BaseActivity: onCreate rejects any other host, and
 * the activity's page-starting helpers are reached through getBaseActivity. Resume and pause
 * report page start and end to Analytics under the fragment's simple class name. The content view
 * is built by createContentView. While shouldCacheView returns true, the view is kept in rootView
 * and returned again on later onCreateView calls instead of being rebuilt.
 */
package com.ixlefen.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlefen.lib.social.Analytics;

public abstract class BaseFragment extends Fragment {
	protected View rootView;

    public Context appContext;

    protected String className;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        // The host is checked once here, so the cast in getBaseActivity cannot fail for a fragment
        // that got past onCreate.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new IllegalArgumentException("The Activity onAttach(...)  must be extends cz.weizhong.base.ui.BaseActivity");
        }
        // 获取当前上下文环境
        appContext = getActivity().getApplicationContext();
    }

	@Override
	public void onResume() {
		super.onResume();
        Analytics.onPageStart(className);
	}

	@Override
	public void onPause() {
		super.onPause();
        Analytics.onPageEnd(className);
	}

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void startPage(Class<? extends BaseActivity> pageClass) {
    	getBaseActivity().startPage(pageClass);
    }

    public void startPageForResult(Class<? extends BaseActivity> pageClass, int requestCode) {
    	getBaseActivity().startPageForResult(pageClass, requestCode);
    }
    
    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds the view on the first call, or on every call when caching is off. Subclasses
		// override createContentView, because this method is final.
		if (!shouldCacheView() || rootView == null) {
			rootView = createContentView(container, inflater, savedInstanceState);
		}
		return rootView;
	}

	/**
     * 创建视图
     */
	public View createContentView(ViewGroup container, LayoutInflater inflater,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
	    // Detaches the cached view from its old parent so it can be added again later. Any
	    // exception, including one from a null parent, is caught and ignored.
	    if(rootView != null) {
	        try {
	            ((ViewGroup)rootView.getParent()).removeView(rootView);
	        }catch(Exception e) {}
	    }
	    super.onDestroy();
	}

	protected boolean shouldCacheView() {
		return true;
	}
	
    /**
     * <li>在调用Activity的Fragment的onActivityResult(...)前，
     * 先调用此方法判断当前fragment属于的Activity是否finished。</li>如果已经finish，
     * 则改fragment不应该在进行其他任何操作。
     */
    public boolean isActivityFinishing() {
        // Requires the fragment to be attached, since the result of getActivity is dereferenced.
        return getActivity().isFinishing();
    }
}
