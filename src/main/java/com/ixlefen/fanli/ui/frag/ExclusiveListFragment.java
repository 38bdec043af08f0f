package com.ixlefen.fanli.ui.frag;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.constants.AppConstants;
import com.ixlefen.fanli.entity.ProductBean;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.lib.log.Logger;

public class ExclusiveListFragment extends ProductListFragment {
	private final int linearSpan = 1;
	private final int gridSpan = 2;
	/**
	 * The grid image height reads this only when the heights are computed, which is on the first
	 * bind.
	 */
	private int spanCount = gridSpan;
	private int linearImageHeight;
	private int gridImageHeight;

	private View.OnClickListener shareClickListener = new ShareClickListener(this);

	/**
	 * Example: width 1080 and margin 20 give linearImageHeight (1080 - 40) / 2 = 520 and a grid
	 * cell width of (1080 - 60) / 2 = 510.
	 */
	private void computeImageHeights() {
		int width = DensityUtils.getWindowWidth(getActivity());
		int margin = getResources().getDimensionPixelSize(R.dimen.margin_10);
		linearImageHeight = (width - margin * (linearSpan + 1)) / gridSpan;
		gridImageHeight = FanliUtils.getImageHeight((width - margin * (gridSpan + 1)) / gridSpan, spanCount);

		Logger.debug(String.format("WindowWidth : %d, linear image height : %d, grid image height : %d", width, linearImageHeight, gridImageHeight));
	}

	/**
	 * Has effect only if called before the first bind, because the heights are not computed again
	 * afterwards.
	 */
	public void setSpanCount(int spanCount) {
		this.spanCount = spanCount;
	}

	/**
	 * The view type is getSpanSizeFor's value: linear rows use the linear layout, grid cells the
	 * grid layout.
	 */
	@Override public int getItemLayoutId(int viewType) {
		return viewType == linearSpan ? R.layout.item_exclusive_linear : R.layout.item_exclusive_grid;
	}

	@Override public int getSpanSizeFor(int position, LayoutType layoutType) {
		// Linear rows take one span and grid cells take two.
		return LayoutType.linear_verical == layoutType ? linearSpan : gridSpan;
	}

	@Override public void bindItem(BaseViewHolder vh, int position, ProductBean item, LayoutType layoutType) {
		// 竖向
		if (LayoutType.linear_verical == getLayoutType()) {
			// 平台logo
			ImageLoaderHelper.displayImage(((ImageView) vh.findView(R.id.iv_plat_vertical)), item.getPlat_icon_2(), AppConstants.IMG_ICON_OPTIONS);
			// 到手价格
			((TextView) vh.findView(R.id.tv_arrival_price)).setText("到手:" + item.getPrice_daoshou());
			// 抢购分数
			((TextView) vh.findView(R.id.tv_rate)).setText(item.getHot_num() + "%");
			// 抢购进度
			((ProgressBar) vh.findView(R.id.progress)).setProgress(item.getHot_num());
			// 已售提示
			((TextView) vh.findView(R.id.tv_sell)).setText((1 == item.getStatus()) ? item.getTip_msg() : String.format("已售%d件", item.getSold_num()));
		} else {
			// 折扣
			TextView tvDiscount = (TextView) vh.findView(R.id.tv_discount);
			// Appends "折" only when it is missing, e.g. "8.5" becomes "8.5折" and "8.5折" is
			// unchanged.
			String discount = item.getDiscount();
			tvDiscount.setText(discount.endsWith("折") ? discount : (discount + '折'));
			// 平台logo
			ImageLoaderHelper.displayImage(((ImageView) vh.findView(R.id.iv_plat)), item.getPlat_icon_1(), AppConstants.IMG_ICON_OPTIONS);
		}

		ImageView ivPicture = (ImageView) vh.findView(R.id.iv_picture);
		TextView tvTitle = (TextView) vh.findView(R.id.tv_title);
		TextView tvOldPrice = (TextView) vh.findView(R.id.tv_old_price);
		TextView tvPrice = (TextView) vh.findView(R.id.tv_price);
		// 预计返利
		((TextView) vh.findView(R.id.tv_rebate)).setText(item.getFanli());
		// 分享
		View shareView = vh.findView(R.id.tv_share);
		shareView.setTag(item);
		shareView.setOnClickListener(shareClickListener);
		// 标题
		tvTitle.setText(item.getTitle());
		// 原价
		tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		bindTip(vh, item);

		// Zero means the heights are not computed yet. They need the activity's window width, so
		// this waits until binding.
		if ((0 == gridImageHeight) || (0 == linearImageHeight)) {
			computeImageHeights();
		}

		// Linear rows add "￥" to the prices and use the square image. Grid cells show the raw
		// price text and the default image.
		if (LayoutType.linear_verical == getLayoutType()) {
			// 调整图片大小
			ivPicture.getLayoutParams().height = linearImageHeight;
			// 调整底层View大小
			vh.findView(R.id.ll_bottom_linear_vertical).getLayoutParams().height = linearImageHeight;
			// 折后价
			tvPrice.setText("￥" + item.getPrice_real());
			// 原价
			tvOldPrice.setText("￥" + item.getPrice_market());
			// 图片
			ImageLoaderHelper.displayImage(ivPicture, item.getImage_fang());
		} else {
			// 调整图片大小
			ivPicture.getLayoutParams().height = gridImageHeight;
			// 折后价
			tvPrice.setText(item.getPrice_real());
			// 原价
			tvOldPrice.setText(item.getPrice_market());
			// 图片
			ImageLoaderHelper.displayImage(ivPicture, item.getImage());
		}
	}
}
