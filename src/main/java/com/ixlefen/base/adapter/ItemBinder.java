package com.ixlefen.base.adapter;

import com.ixlefen.base.entity.BaseEntity;

/**
 * 描述：列表条目数据绑定接口
 */
public interface ItemBinder<T extends BaseEntity> {
    /**
     * Called for every entity row except the load-more footer.
     */
    void  bind(BaseViewHolder viewHolder, int itemIdx, T t);
}
