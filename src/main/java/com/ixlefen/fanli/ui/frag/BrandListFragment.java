/*
 * Shows brands as list rows. Each row gets a background image, a logo and a discount text. The
 * background height is computed once and reused for every row. Tapping a row stamps the category
 * name set by the host onto the brand, then opens the brand's detail page.
 */
package com.ixlefen.fanli.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.BaseListFragment;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.entity.BrandBean;
import com.ixlefen.fanli.ui.BrandDetailActivity;

public class BrandListFragment extends BaseListFragment<BrandBean> {

    public BrandListFragment() {
        super();
    }

    /**
     * Copied onto each clicked brand; it stays empty until setCategoryName is called, so the host
     * must set it before rows are tapped.
     */
    private String categoryName = "";

    @Override
    public int getItemLayoutId( int viewType ){
        return R.layout.item_brand_list;
    }

    /**
     * Cached pixel height; 0 means not yet computed, so the first bound row triggers
     * computeItemHeight and later rows reuse the value.
     */
    private int itemHeight;

    @Override
    public void bindItem(BaseViewHolder holder, int position, BrandBean item, LayoutType layoutType) {
        ImageView bgImage = (ImageView)holder.findView(R.id.bg_image);
        ImageView logoImage = (ImageView)holder.findView(R.id.logo_image);
        TextView discount = (TextView)holder.findView(R.id.brand_discount);

        if(itemHeight == 0 ){
            computeItemHeight();
        }

        bgImage.getLayoutParams().height = itemHeight;

        ImageLoaderHelper.displayImage(bgImage, item.getImage());
        ImageLoaderHelper.displayImage(logoImage, item.getBrand_icon());
        discount.setText( item.getDiscount() );
    }


    /**
     * Two columns share the window width less one small space on each side. With a 1080 px window
     * and a 12 px space: (1080 - 24) / 2 = 528 px, which becomes the background height.
     */
    private void computeItemHeight(){
        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.widget_page_space_small);
        itemHeight = (DensityUtils.getWindowWidth(getActivity()) - spaceWidth*2)/*space*/ /2 /*column*/;
    }

    @Override
    public void onItemClick(View view, int position, BrandBean item) {
        item.setCategory_name( categoryName );
        BrandDetailActivity.showPage(getFanliBaseActivity(), item);
    }

    public void setCategoryName( String name ){
        categoryName = name;
    }

    @Override
    public boolean onItemLongClick(View view, int position, BrandBean item) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

}
