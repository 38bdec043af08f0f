package com.ixlefen.base.adapter;

import com.ixlefen.base.entity.BaseEntity;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：基于 List 的数据源，数据变化时通知持有者
 */
public class ListDataSource<T extends BaseEntity> implements DataSource<T> {

    private List<T> items;
    private DataSourceOwner<T> observer;

    public ListDataSource(DataSourceOwner<T> owner) {
        items = new ArrayList<T>();
        observer = owner;
    }

    public ListDataSource(DataSourceOwner<T> owner, List<T> list) {
        this(owner);
        setData(list);
    }

    @Override
    public void setData(List<T> datas) {
        // The elements are copied, so later changes to the caller's list are not seen. Null or
        // empty input still clears the items and notifies.
        items.clear();
        if (!CollectionUtils.isEmpty(datas)) {
            items.addAll(datas);
        }
        Logger.debug("size : "+items.size());
        observer.notifyDataChanged();
    }

    @Override
    public void addData(List<T> datas) {
        // Notifies only when something was actually added.
        if (!CollectionUtils.isEmpty(datas)) {
            items.addAll(datas);
            observer.notifyDataChanged();
        }
    }

    @Override
    public void addItem(T data) {
        if (data != null) {
            items.add(data);
            observer.notifyDataChanged();
        }
    }

    @Override
    public boolean removeItem(int i) {
        // An out-of-range index returns false without notifying.
        if (i >= 0 && i < getCount()) {
            items.remove(i);
            observer.notifyDataChanged();
            return true;
        }
        return false;
    }

    public int getCount() {
        return items.size();
    }

    public int getItemCount() {
        return getCount();
    }

    @Override
    public T getEntity(int idx) {
        // No bounds check; a bad index throws IndexOutOfBoundsException.
        return items.get(idx);
    }

    @Override
    public List<T> getData() {
        // Returns the live list. Changes made through it skip the owner notification.
        return items;
    }

}
