package com.dorveza.wangxs.qiantu.common.recycler;

/**
 * 当viewHolder进行绑定的时候进行及时的更新数据,数据改变时调用更新每一个Item界面数据
 */
public interface AdapterCallback<Data> {
    /**
     * 当完成赋值后的回调
     *
     * @param data       新的数据
     * @param viewHolder 当前的holder
     */
    void update(Data data, RecyclerAdapter.ViewHolder<Data> viewHolder);
}
