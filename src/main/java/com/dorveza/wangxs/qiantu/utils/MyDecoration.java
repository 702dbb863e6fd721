/*
 * Gives every list item the same space on all four sides, so adjacent items end up 2 × space apart
 * while the outer edges get one space.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目四周留出相同间距
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public MyDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
