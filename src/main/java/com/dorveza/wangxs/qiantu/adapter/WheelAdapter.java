/*
 * Lists consecutive integers from mFrom to mTo in a RecyclerView and lets the user single-select
 * one. mHighlight holds the selected adapter position, or -1 for none. Binding bolds and selects
 * that row. A tap toggles the choice and rebinds every row through notifyDataSetChanged, which
 * clears the previous choice.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;

public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.ViewHolder> {

    public static final int ITEM_NUM = 7;

    private int mFrom;
    private int mTo;

    /**
     * Adapter position of the selected row, or -1 when none. setmHighlight writes it as a
     * position, while getmHighlight reads it back one-based.
     */
    private int mHighlight = -1;



    public WheelAdapter(int mFrom, int mTo) {
        this.mFrom = mFrom;
        this.mTo = mTo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wheel_number, parent, false);
        return new WheelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Each row shows mFrom plus its position, e.g. mFrom 5 at position 2 shows "7".
        viewHolder.tvNum.setText(String.valueOf(mFrom + position));

        // Both branches set the selection and the typeface because a recycled holder keeps the
        // look of the row it showed before.
        if (mHighlight == position) {
            viewHolder.tvNum.setSelected(true);
            viewHolder.tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.tvNum.setSelected(false);
            viewHolder.tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The listener compares against the field at click time, so a second tap on the selected
        // row clears it. The full refresh then unselects whichever row was highlighted before.
        viewHolder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重复点击就置为空，模拟 radio 效果
                if (mHighlight == position) {
                    viewHolder.tvNum.setSelected(false);
                    mHighlight = -1;
                    viewHolder.tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    notifyDataSetChanged();
                } else {
                    viewHolder.tvNum.setSelected(true);
                    mHighlight = position;
                    viewHolder.tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The range is inclusive: mFrom 1 and mTo 31 give 31 items.
        return mTo - mFrom + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }

    public void setmHighlight(int mHighlight) {
        this.mHighlight = mHighlight;
    }

    public int getmHighlight() {
        // Returns a one-based position, so no selection gives 0 and the first row gives 1.
        return mHighlight + 1;
    }
}
