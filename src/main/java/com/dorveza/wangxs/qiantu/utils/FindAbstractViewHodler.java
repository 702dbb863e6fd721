/*
 * Subclasses pass their item view together with the RecyclerView that holds it. getParent returns
 * exactly the reference the constructor received, including null if null was passed.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * viewHolder 父类
 * 持有创建时传入的父布局 recyclerView，通过 getParent 获取
 */
public class FindAbstractViewHodler extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;
    public FindAbstractViewHodler(@NonNull View itemView,RecyclerView recyclerView) {
        super(itemView);
        this.recyclerView=recyclerView;
    }

    public RecyclerView getParent() {
        return recyclerView;
    }
}
