/*
 * Shows a list of text labels followed by one "add" cell, lets the user add a label through a text
 * dialog, and lets them delete a label from its cell. getItemViewType gives the footer type to the
 * position equal to the list size. getItemCount adds a slot for that footer only while fewer than
 * six labels exist. Adding and deleting both edit the shared dataList in place and then call
 * notifyDataSetChanged, so the caller's list sees every change.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.LabelBean;
import com.dorveza.wangxs.qiantu.views.EditTextDialog;

import java.util.ArrayList;

/**
 * 创建发现图片标签Adapter
 */

public class CreateFindLabelAdapter extends RecyclerView.Adapter {

    /**
     * Labels shown as normal cells; this is the same list object the caller passed in, and the
     * adapter edits it directly.
     */
    private ArrayList<LabelBean> dataList;
    private Context mContext;

    /**
     * View type for the trailing add cell; every label cell uses TYPE_NORMAL.
     */
    private static final int TYPE_FOOT = 0;
    private static final int TYPE_NORMAL = 1;

    public CreateFindLabelAdapter(ArrayList<LabelBean> data, Context context) {
        dataList = data;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer type comes from getItemViewType, which assigns it only to the position just
        // past the last label.
        if (viewType == TYPE_FOOT) {
            //第一步 定义加载的布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_find_photo_label_add, parent, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_find_photo_label, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //第四步 绑定脚布局和普通item
        if (viewHolder instanceof FootViewHolder) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 创建自定义Dialog
                    final EditTextDialog dialog = new EditTextDialog();
                    dialog.builder(holder.rootView.getContext())
                            .setHint("请输入标签")
                            .setTitle("标签")
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty entry adds no label.
                                    if (dialog.getEditTextString().equals("")) {
                                        return;
                                    }
                                    LabelBean bean = new LabelBean();
                                    bean.setText(dialog.getEditTextString());
                                    bean.setType(1);
                                    dataList.add(bean);
                                    // A full refresh moves the footer down one position and
                                    // rebinds every row; once the sixth label is added, the footer
                                    // is dropped by getItemCount.
                                    notifyDataSetChanged();
                                }
                            }).show();
                }
            });
        } else {
            // 第五步 每个item设置的数据内容
            NormalViewHolder holder = (NormalViewHolder) viewHolder;
            // Position indexes dataList directly; the footer never reaches this branch because its
            // position equals dataList.size().
            holder.mTextView.setText(dataList.get(position).getText());
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time; the full refresh after it
                    // rebinds every row, so each delete listener is given its new position again.
                    dataList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 第三步 :将返回值 +1
        return dataList.size() >= 6 ? dataList.size() : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 第二步 根据position的位置来判断item的类型(基础类型还是脚布局)
        if (dataList.size() == position) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    /**
     * Holder for a label cell, with its text and its delete area.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        LinearLayout mDelete;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            mDelete = itemView.findViewById(R.id.iv_delete);
            mTextView = itemView.findViewById(R.id.tv_create_find_photo_label);
        }
    }

    /**
     * Holder for the add cell; the whole item view is the click target.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
        }

    }
}
