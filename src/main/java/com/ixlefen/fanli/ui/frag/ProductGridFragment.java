/*
 * Shows a category's products as a two-column grid with a sticky header, loading each page from
 * the API for the id given to setCategoryId. Each page's result returns through
 * ProductListCallback into the adapter passed to onLoadPage. Binding sizes each image square to
 * the column width, computed once on the first bind, and fills in the price, discount, sales and
 * tag views from the ProductBean.
 */
package com.ixlefen.fanli.ui.frag;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.constants.AppConstants;
import com.ixlefen.fanli.entity.ProductBean;

public class ProductGridFragment extends ProductListFragment {
	/**
	 * Sent with every page request; stays 0 unless setCategoryId is called before loading.
	 */
	private int categoryId;

	/**
	 * Zero means not yet computed; it is set on the first bind because it needs the activity's
	 * window width.
	 */
	private int imageHeight;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setGridLayout();
		enableStickyHeader();
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	@Override protected void onLoadPage(int nextPage, LoadCallback<ProductBean> adapter) {
		// The page number goes to the callback so it can tell the first page apart.
		FanliApi.getInstance().getTshProducts(categoryId, nextPage, new ProductListCallback(this, adapter, nextPage));
	}

	@Override public int getItemLayoutId(int viewType) {
		return R.layout.item_recommend_grid;
	}

	@Override public void bindItem(BaseViewHolder vh, int position, ProductBean item, LayoutType layoutType) {
		if (imageHeight == 0) {
			computeImageHeight();
		}

		ImageView iv = (ImageView) vh.findView(R.id.iv_picture);
		iv.getLayoutParams().height = imageHeight;
		ImageLoaderHelper.displayImage(iv, item.getImage());

		bindTip(vh, item);
		// 新品
		vh.findView(R.id.iv_new_tag).setVisibility(item.isNewProduct() ? View.VISIBLE : View.GONE);

		TextView tvNowPrice = (TextView) vh.findView(R.id.tv_price);
		tvNowPrice.setText("￥" + item.getPrice_real());

		TextView tvPrice = (TextView) vh.findView(R.id.tv_old_price);
		tvPrice.setText("￥" + item.getPrice_market());
		// Strikes through the market price so it reads as the old price.
		tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		vh.findView(R.id.iv_paigai_icon).setVisibility(item.isPricePaigai() ? View.VISIBLE : View.GONE);

		((TextView) vh.findView(R.id.tv_sold_num)).setText(String.format("已售%s件", item.getSold_num()));

		TextView tvDiscount = (TextView) vh.findView(R.id.tv_discount);
		String discount = item.getDiscount();
		// Appends 折 only when the server value lacks it, so "8" and "8折" both show "8折".
		tvDiscount.setText(discount.endsWith("折") ? discount : (discount + '折'));
		ImageLoaderHelper.displayImage(((ImageView) vh.findView(R.id.iv_plat)), item.getPlat_icon_1(), AppConstants.IMG_ICON_OPTIONS);

		((TextView) vh.findView(R.id.tv_title)).setText(item.getTitle());

		vh.findView(R.id.tv_baoyou).setVisibility(item.isBaoyou() ? View.VISIBLE : View.GONE);

		bindTip(vh, item);
	}

	private void computeImageHeight() {
		int windowWidth = DensityUtils.getWindowWidth(getActivity());
		int margin = getResources().getDimensionPixelSize(R.dimen.margin_10);
		// 图片高宽相等
		imageHeight = (windowWidth - margin * 3) / 2;
	}
}
