/*
 * Recycler adapter for a feedback conversation, where each FeedbackBean is shown with the user
 * layout when isUserTypeMsg is true and the other layout otherwise. getItemType turns the message
 * side into a view type, and getItemLayoutId maps that type to a layout. onBindItem then loads the
 * avatar with the matching DisplayImageOptions and sets the message text.
 */
package com.ixlefen.fanli.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixlefen.base.adapter.BaseRecyclerAdapter;
import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.FeedbackEntity.FeedbackBean;

public class FeedbackMessageAdapter extends BaseRecyclerAdapter<FeedbackBean> {

	/**
	 * View type codes; getItemLayoutId maps 1 to the user layout and any other value to the other
	 * layout.
	 */
	private final int userViewType = 1;
	private final int otherViewType = 2;
	private DisplayImageOptions userImageOptions;
	private DisplayImageOptions otherImageOptions;

	public FeedbackMessageAdapter() {
		// Both option sets use their side's face drawable while loading, for an empty URI and on
		// failure. They cache on disk but not in memory and decode at power-of-two sample sizes.
		userImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.feedback_face_user).showImageForEmptyUri(R.drawable.feedback_face_user)
			.showImageOnFail(R.drawable.feedback_face_user).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		otherImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.feedback_face_other).showImageForEmptyUri(R.drawable.feedback_face_other)
			.showImageOnFail(R.drawable.feedback_face_other).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return userViewType == viewType ? R.layout.item_feedback_user : R.layout.item_feedback_other;
	}

	@Override
	public int getItemType(int position, FeedbackBean item) {
		return item.isUserTypeMsg() ? userViewType : otherViewType;
	}

	@Override
	protected void onBindItem(BaseViewHolder holder, int position, FeedbackBean item) {
		// Avatar options are picked from isUserTypeMsg, the same test that chose the view type, so
		// the placeholder always matches the layout.
		ImageLoaderHelper.displayImage((ImageView) holder.findView(R.id.item_feedback_img), item.getUser_face_img(),
			item.isUserTypeMsg() ? userImageOptions : otherImageOptions);
		((TextView) holder.findView(R.id.item_feedback_info_tv)).setText(item.getContent());
	}
}
