package com.ixlefen.base.adapter;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

/**
 * 描述：列表数据源
 */
public interface DataSource<T extends BaseEntity> {

    /**
     * In ListDataSource, null or empty input clears the items.
     */
    void setData(List<T> datas);

    void addData(List<T> datas);

    void addItem(T data);

    /**
     * Returns false when idx is out of range, and nothing changes.
     */
    boolean removeItem(int idx);

    /**
     * 获取当前数据条目
     *
     * @return 数据条数
     */
    int getCount();

    /**
     * 适配器中item数量
     *
     * @return 数量
     */
    int getItemCount();

    /**
     * 通过索引获取实体
     *
     * @param idx 索引
     * @return 实体对象
     */
    T getEntity(int idx);

    List<T> getData();
}
