package com.ixlefen.base.adapter;

import android.view.View;

import com.ixlefen.base.entity.BaseEntity;

/**
 * 描述：列表组件点击监听接口
 */
public interface OnItemEventListener<T extends BaseEntity> {

    /**
     * 单击
     * @param v       被点击的 view
     * @param position 在list 中的位置
     * @param entity  放入到list中的实例
     */
    public void onItemClick(View v, int position, T entity);

    /**
     * 长按
     * @param v       被点击的 view
     * @param position 在list 中的位置
     * @param entity  放入到list中的实例
     * @return 返回true表示已处理
     */
    public boolean onItemLongClick(View v, int position, T entity);

}
