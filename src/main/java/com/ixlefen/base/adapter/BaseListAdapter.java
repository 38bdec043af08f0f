package com.ixlefen.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlefen.base.util.ViewUtils;
import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

/**
 * 描述：BaseListAdapter
 */
public abstract class BaseListAdapter<T extends BaseEntity> extends BaseAdapter implements
        DataSource<T>, DataSourceOwner<T> {

    /**
     * Starts as a ListDataSource that reports changes back to this adapter.
     */
    private DataSource<T> dataSource;

    public BaseListAdapter() {
        dataSource = new ListDataSource<T>(this);
    }

    @Override
    public Object getItem(int i) {
        return getEntity(i);
    }

    @Override
    public int getCount() {
        return dataSource.getCount();
    }

    @Override
    public void setData(List<T> datas) {
        dataSource.setData(datas);
    }

    @Override
    public void addData(List<T> datas) {
        dataSource.addData(datas);
    }

    @Override
    public void addItem(T data) {
        dataSource.addItem(data);
    }

    @Override
    public boolean removeItem(int i) {
        return dataSource.removeItem(i);
    }

    public T getEntity(int idx) {
        return dataSource.getEntity(idx);
    }

    @Override
    public List<T> getData() {
        return dataSource.getData();
    }

    @Override
    public int getItemCount() {
        return dataSource.getItemCount();
    }

    @Override
    public void setDataSource(DataSource<T> dataSource) {
        // Unlike BaseRecyclerAdapter, swapping the source does not refresh the list; call
        // notifyDataChanged afterwards.
        this.dataSource = dataSource;
    }

    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when there is no recycled view. bindView must therefore reset every field
        // it touches.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), getLayoutId(), null);
        }
        bindView(view, i, getEntity(i));
        return view;
    }

    /**
     * This method's T is its own view type and hides the class's entity T.
     */
    public <T extends View> T findView(View view, int viewId) {
        return ViewUtils.get(view, viewId);
    }

    public abstract int getLayoutId();

    public abstract void bindView(View view, int position, T t);

}
