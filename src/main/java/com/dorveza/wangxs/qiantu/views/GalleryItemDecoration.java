/*
 * Sets horizontal offsets for each item of a RecyclerView.
 */
package com.dorveza.wangxs.qiantu.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorveza.wangxs.qiantu.utils.DisplayUtil;

/**
 * 横向画廊列表的间距：条目之间留白，首尾两端多留出边距
 */
public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
    private final int space = DisplayUtil.dip2px(5);
    private final int edge = DisplayUtil.dip2px(15);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With three items: first 15dp left/5dp right, middle 5dp/5dp, last 5dp/15dp, so
        // neighbours sit 10dp apart; a lone item gets 15dp on both sides.
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        outRect.left = position == 0 ? edge : space;
        outRect.right = position == last ? edge : space;
    }
}
