package com.ixlefen.base.adapter;

import com.ixlefen.base.entity.BaseEntity;

/**
 * 描述：数据源的持有者
 */
public interface DataSourceOwner<T extends BaseEntity> {

    void setDataSource(DataSource<T> dataSource);

    /**
     * ListDataSource calls this after every change to its items.
     */
    void notifyDataChanged();
}
