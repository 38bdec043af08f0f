/*
 * Supplies one full-screen ImageView per guide image to the introduction pager, with the page
 * count taken from guideImageUris. Views are cached per position in a SparseArray, so a page that
 * is instantiated again reuses its ImageView and reloads the image into it.
 */
package com.ixlefen.fanli.ui;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.ixlefen.base.image.ImageLoaderHelper;

class AppIntroducePagerAdapter extends PagerAdapter {

	final AppIntroduceActivity activity;
	private SparseArray<ImageView> imageViews = new SparseArray<ImageView>();

	AppIntroducePagerAdapter(AppIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.guideImageUris.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A cached view is reused. It was removed from the container in destroyItem, so adding it
		// again does not give it two parents.
		ImageView imageView = imageViews.get(position);
		if (null == imageView) {
			imageView = new ImageView(activity.appContext);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ScaleType.FIT_XY);
			imageViews.put(position, imageView);
		}
		imageView.setTag(position);
		ImageLoaderHelper.displayImage(imageView, activity.guideImageUris[position], activity.imageOptions);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the cached view for this position but keeps it in the cache for reuse.
		container.removeView(imageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
