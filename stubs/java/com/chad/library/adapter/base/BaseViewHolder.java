// Working replacement of BaseRecyclerViewAdapterHelper (com.chad.library) for this app.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // Hiding gives GONE here, so the view gives up its space; the library's setVisible gives
        // INVISIBLE and keeps it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    // A click on the child reaches the adapter's OnItemChildClickListener with the data position.
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null && mAdapter.mOnItemChildClickListener != null && getLayoutPosition() >= mAdapter.getHeaderLayoutCount()) {
                    mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter, v, getLayoutPosition() - mAdapter.getHeaderLayoutCount());
                }
            }
        });
        return this;
    }
}
