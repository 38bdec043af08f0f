/*
 * Mall grid in three columns. Each load requests the mall list through MallListCallback; loadCache
 * can deliver a cached MallListEntity and its trace code instead. Each cell shows an icon, with
 * its height computed once from the window width, and the mall's tip text. A tap opens the mall's
 * web jump page with the trace code.
 */
package com.ixlefen.fanli.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseViewHolder;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.storage.DataCacheManager;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.base.widget.SpacingItemDecoration;
import com.ixlefen.fanli.BaseListFragment;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.entity.MallListEntity;
import com.ixlefen.fanli.entity.MallListEntity.MallBean;
import com.ixlefen.fanli.ui.JumpWebActivity;

public class MallListFragment extends BaseListFragment<MallBean> {

    public MallListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.disableScrollToTop();
        // The grid uses getSpanCount, which returns 3.
        this.setGridLayout();
        this.disableAutoSpan();
    }

    @Override
    protected void onLoadPage(int page, LoadCallback<MallBean> callback) {
        FanliApi.getInstance().getMallList(new MallListCallback(this, callback));
    }

    /**
     * Returns true only when a cached entity exists; the callback then gets a constructed 200
     * result with the cached list, and traceCode is updated. With nothing cached, it returns false
     * without calling the callback.
     */
    boolean loadCache( LoadCallback<MallBean> callback ) {
        boolean loadState;
        MallListEntity mallEntity = DataCacheManager.getCacheObject(appContext, MallListEntity.class);
        if (mallEntity != null) {
            callback.onPageLoaded(new ApiEntity<>(200, "OK"), mallEntity.getList_mall());
            traceCode = mallEntity.getTrace_code();
            loadState = true;
        } else {
           loadState = false;
        }
       return loadState;
    }


    @Override
    protected SpacingItemDecoration createItemDecoration() {
        int space = getResources().getDimensionPixelOffset(R.dimen.widget_page_space_midd);
        return new SpacingItemDecoration(space);
    }

    /**
     * 0 marks not computed; the first bound cell fills it.
     */
    private int itemHeight = 0;

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mall_list;
    }


    /**
     * Three columns share the window after four decoration gaps, each image loses imageSpace on
     * both sides, and the height is 5/11 of the remaining width. With 1080 px, a gap of 12 and an
     * imageSpace of 10: (1080 - 48) / 3 = 344, 344 - 20 = 324, and 324 * 5 / 11 = 147.
     */
    private synchronized void computeItemHeight() {
        int spaceWidth = getDecorationOffset();
        int imageSpace = getResources().getDimensionPixelOffset(R.dimen.footer_loadmore_marginVt);
        int windowWidth = DensityUtils.getWindowWidth(getFanliBaseActivity());
        int realWidth = (windowWidth - 4 * spaceWidth) / 3;
        realWidth = realWidth - imageSpace * 2;
        itemHeight = realWidth * 5 / 11;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MallBean mall, LayoutType layoutType) {
        ImageView bgImage = (ImageView) holder.findView(R.id.image_mall);
        if (itemHeight == 0) {
            computeItemHeight();
        }
        bgImage.getLayoutParams().height = itemHeight;

        ImageLoaderHelper.displayImage(bgImage, mall.getIcon());
        TextView mallName = (TextView) holder.findView(R.id.mall_name);

        mallName.setText(mall.getTip_msg());
    }

    /**
     * Stays 0 until set, for example by loadCache from the cached entity.
     */
    int traceCode;

    @Override
    public void onItemClick(View view, int position, MallBean mall) {
        // traceCode + "" turns the int into the string the jump page takes.
        JumpWebActivity.showPageWithMall(getFanliBaseActivity(), mall.getTitle(), mall.getId(), traceCode + "");
    }

}
