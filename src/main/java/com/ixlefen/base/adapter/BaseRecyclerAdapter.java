package com.ixlefen.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlefen.base.entity.BaseEntity;
import com.weizhong.base.R;

import java.util.List;

/**
 * While loadingMore is set, one footer row is appended after the entities, always at the last
 * position.
 */
public abstract class BaseRecyclerAdapter<T extends BaseEntity>
        extends RecyclerView.Adapter implements DataSource<T> , DataSourceOwner<T> {
    /**
     * 加载更多条目的类型
     */
    private final int loadMoreViewType = 0x999999;
    private DataSource<T> dataSource;
    private boolean loadingMore = false;
    OnItemEventListener<T> itemListener;
    private ItemBinder<T> itemBinder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createItemViewHolder(viewGroup, type);
    }

    public BaseRecyclerAdapter(ItemBinder<T> binder) {
        dataSource = new ListDataSource<T>(this);
        itemBinder = binder;
    }

    public BaseRecyclerAdapter() {
        this(null);
    }

    @Override
    public int getItemCount() {
       // With 10 entities and loadingMore set, this returns 11, and the footer sits at position
       // 10.
       return  loadingMore? dataSource.getItemCount()+1: dataSource.getItemCount();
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

    @Override
    public int getCount() {
        return dataSource.getCount();
    }

    @Override
    public T getEntity(int idx) {
        return dataSource.getEntity(idx);
    }

    @Override
    public List<T> getData() {
        return dataSource.getData();
    }

    @Override
    public void setDataSource(DataSource<T> dataSource) {
        this.dataSource = dataSource;
        // Refreshes immediately. After that, the new source notifies whatever owner it was built
        // with.
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        int resId=0;
        // Types from getItemType must differ from loadMoreViewType, or those rows get the footer
        // layout while loading.
        if (type == loadMoreViewType && loadingMore) {
            resId = R.layout.lib_base_list_loading_more;
        } else {
            resId = getItemLayoutId(type);
        }
        View view = mInflater.inflate(resId, viewGroup, false);
        return new BaseViewHolder(this, view);
    }

    public abstract int getItemLayoutId(int itemType);


    public final void bindViewHolder(final BaseViewHolder holder, int idx) {
        // The footer row gets no listeners and no binding.
        if (!loadingMore || idx != getItemCount() - 1) {
            if (itemListener != null) {
                // New listeners are created on every bind and capture idx as it was at bind time.
                holder.itemView.setOnClickListener(new ItemClickListener(this,holder,idx));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this,holder,idx));
            }
            if (itemBinder!=null){
                // A supplied ItemBinder replaces onBindItem entirely.
                itemBinder.bind(holder,idx,getEntity(idx));
            }else {
                onBindItem(holder,idx,getEntity(idx));
            }
        }
    }

    public void showLoadMore() {
        if (!loadingMore) {
            loadingMore = true;
            // With the flag now set, getItemCount() - 1 is the new footer index; for 10 entities
            // that is 10.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public boolean isLoadingMore(){
        return  loadingMore;
    }

    public void hideLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            // With the flag cleared, getItemCount() equals the old footer index.
            notifyItemRemoved(getItemCount());
        }
    }

    protected void onBindItem(BaseViewHolder holder, int idx,T data) {

    }

    @Override
    public final int getItemViewType(int position) {
        // The footer check must come first, because getEntity would be out of range at the footer
        // position.
        boolean loading = (loadingMore && position == getItemCount() - 1);
        return loading ? loadMoreViewType : getItemType(position, getEntity(position));
    }

    public int getItemType(int idx,T t) {
        return 0;
    }

    public void setItemListener(OnItemEventListener<T> itemClickListener) {
        this.itemListener = itemClickListener;
    }

}
