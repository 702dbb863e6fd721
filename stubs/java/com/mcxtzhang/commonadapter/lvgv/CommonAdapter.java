// Working replacement of CommonAdapter (com.mcxtzhang.commonadapter) for this app.
package com.mcxtzhang.commonadapter.lvgv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null ? new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) : (ViewHolder) convertView.getTag();
        convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }
}
