package com.ixlefen.fanli;

import com.ixlefen.base.adapter.BaseRecyclerAdapter;
import com.ixlefen.base.adapter.ItemBinder;
import com.ixlefen.base.entity.BaseEntity;

class FanliListAdapter extends BaseRecyclerAdapter {

    final BaseListFragment fragment;

    FanliListAdapter(BaseListFragment fragment, ItemBinder itemBinder) {
        super(itemBinder);
        this.fragment = fragment;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The view type is passed to the fragment's getItemLayoutId, whose return value is used as
        // the layout id.
        return fragment.getItemLayoutId(viewType);
    }

    @Override
    public int getItemType(int position, BaseEntity t) {
        // The item type comes from getSpanSizeFor with the current layoutType, so it changes when
        // the layout is toggled.
        return fragment.getSpanSizeFor(position, fragment.layoutType);
    }

}
