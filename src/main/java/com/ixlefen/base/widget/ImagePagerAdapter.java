/*
 * Pager adapter that shows the owner's imageUrls as full-size ImageViews, one per position, and
 * passes clicks to the owner's ImageClickListener. The count and the URLs are read from the owner
 * on every call, so the owner's setImageUrls with its notifyDataSetChanged is what refreshes the
 * pager. Views are cached by position and reused each time that position is shown again.
 */
package com.ixlefen.base.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.lib.adapter.BasePagerAdapter;

class ImagePagerAdapter extends BasePagerAdapter implements OnClickListener {
    final IndicatorImageViewPager owner;

    ImagePagerAdapter(IndicatorImageViewPager indicatorImageViewPager) {
        owner = indicatorImageViewPager;
    }

    /**
     * Keyed by position, not by URL, so after the URL list changes a cached view is reused and
     * only its image is reloaded.
     */
    private SparseArray<ImageView> imageViews = new SparseArray<ImageView>();

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(owner.imageUrls) ? 0 : owner.imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = imageViews.get(position);
        if (null == view) {
            view = new ImageView(owner.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(this);
            imageViews.put(position, view);
        }
        // The tag carries the position to onClick, which uses it to look up the URL.
        view.setTag(position);
        ImageLoaderHelper.displayImage(view, owner.imageUrls.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for this position; it is the same object that instantiateItem
        // returned.
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        if (owner.imageClickListener != null) {
            int position = (Integer) v.getTag();
            owner.imageClickListener.onImageClick(position, owner.imageUrls.get(position));
        }
    }
}
