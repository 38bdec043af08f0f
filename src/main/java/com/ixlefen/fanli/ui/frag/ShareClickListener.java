/*
 * Shares the product stored in the clicked view's tag through the owner's activity, using the app
 * name and product title as text along with its share URL and image.
 */
package com.ixlefen.fanli.ui.frag;

import android.view.View;

import com.ixlefen.base.AppContext;
import com.ixlefen.fanli.entity.ProductBean;

class ShareClickListener implements View.OnClickListener {
	final ExclusiveListFragment owner;

	ShareClickListener(ExclusiveListFragment owner) {
		this.owner = owner;
	}

	@Override public void onClick(View v) {
		ProductBean product = (ProductBean) v.getTag();
		// Views with no tag are ignored.
		if (null != product) {
			owner.getFanliBaseActivity().share(AppContext.getInstance().getAppName() + "商品推荐：" + product.getTitle(), "", product.getShare_url(), product.getImage());
		}
	}
}
