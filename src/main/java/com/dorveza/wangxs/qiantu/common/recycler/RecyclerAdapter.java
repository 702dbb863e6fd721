/*
 * A generic RecyclerView adapter that owns its data list and leaves row drawing to ViewHolder
 * subclasses. onBindViewHolder passes the item at a position to the holder's bind, which stores it
 * in mData and then calls onBind.
 */
package com.dorveza.wangxs.qiantu.common.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用RecyclerView适配器，子类创建ViewHolder，数据绑定由ViewHolder完成
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>> {
    private final List<Data> mDataList = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live backing list, not a copy; editing it directly needs a manual notify call.
     */
    public List<Data> getItems() {
        return mDataList;
    }

    //追加数据
    public void add(Collection<Data> dataList) {
        if (dataList == null || dataList.size() == 0) return;
        // The old size is the first inserted position; for example, 10 items plus 5 new ones
        // notifies positions 10 to 14.
        int start = mDataList.size();
        mDataList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    //替换全部数据
    public void replace(Collection<Data> dataList) {
        mDataList.clear();
        if (dataList != null) mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        protected Data mData;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Data data) {
            // Stored before onBind so subclass code, including click handlers, can read the
            // current item later.
            this.mData = data;
            onBind(data);
        }

        protected abstract void onBind(Data data);
    }
}
