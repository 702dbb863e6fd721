/*
 * Shows search strings in a RecyclerView and reports the text of a tapped row to a listener. The
 * flag chosen at construction picks one of two row layouts for every row. setList swaps the data
 * and refreshes the whole list. Both layouts must contain a view with id tv_content, since the
 * holder looks that id up.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.db.SearchHistoryEntity;

import java.util.List;

/**
 * 搜索搜索记录适配器
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.HistoryViewHolder> {

    private LayoutInflater mInflater;
    private List<SearchHistoryEntity> mList;
    private ItemClickListener mListener;
    /**
     * 0 selects item_search; any other value selects item_hot_search.
     */
    private int flag = 0;
    private Context context;

    public SearchAdapter(Context context, int flag) {
        this.context = context;
        this.flag = flag;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (flag == 0) {
            view = mInflater.inflate(R.layout.item_search, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_hot_search, parent, false);
        }

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryViewHolder historyViewHolder, int position) {

        historyViewHolder.mTextView.setText(mList.get(position).getSearchContent());

        // Replaced on each bind; it reads the text from the view at tap time, so it reports what
        // the row shows now.
        historyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(historyViewHolder.mTextView.getText().toString());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until setList supplies a list.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Stores the list reference; null is accepted and shows no rows.
     */
    public void setList(List<SearchHistoryEntity> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * item ViewHolder
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String content);
    }
}
