package com.ixlefen.fanli.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixlefen.base.adapter.BaseRecyclerAdapter;
import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.fanli.entity.FeedbackEntity.FeedbackBean;

public class FeedbackMessageAdapter extends BaseRecyclerAdapter<FeedbackBean> {

	private final int userViewType = 1;
	private final int otherViewType = 2;
	private DisplayImageOptions userImageOptions;
	private DisplayImageOptions otherImageOptions;

	public FeedbackMessageAdapter() {
		userImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(2130837634).showImageForEmptyUri(2130837634)
			.showImageOnFail(2130837634).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		otherImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(2130837610).showImageForEmptyUri(2130837610)
			.showImageOnFail(2130837610).cacheInMemory(false)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return userViewType == viewType ? 2130903111 : 2130903110;
	}

	@Override
	public int getItemType(int position, FeedbackBean item) {
		return item.isUserTypeMsg() ? userViewType : otherViewType;
	}

	@Override
	protected void onBindItem(BaseViewHolder holder, int position, FeedbackBean item) {
		ImageLoaderHelper.displayImage((ImageView) holder.findView(2131427685), item.getUser_face_img(),
			item.isUserTypeMsg() ? userImageOptions : otherImageOptions);
		((TextView) holder.findView(2131427684)).setText(item.getContent());
	}
}
