// Working replacement of Flexbox 1.x for the support library (com.google.android.flexbox) for this app.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

// Lays the items out left to right in rows, starting a new row when the next item does not fit,
// up to maxLine rows; the rows scroll vertically when taller than the list.
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * mFlexWrap starts at 0, so items stay on one row until setFlexWrap(FlexWrap.WRAP) is called;
     * the library's one-argument constructor already sets WRAP.
     */
    private int mFlexWrap, mMaxLine = -1, mScroll, mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    // Only rows are laid out (FlexDirection.ROW).
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, lines = 1;
        // Every item up to the line limit is created and laid out at once, offscreen ones
        // included, where the library lays out only visible items and recycles the rest.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (mFlexWrap == FlexWrap.WRAP && x > 0 && x + w > width) {
                if (mMaxLine > 0 && lines == mMaxLine) {
                    removeAndRecycleView(view, recycler);
                    break;
                }
                x = 0;
                y += lineHeight;
                lineHeight = 0;
                lines++;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y - mScroll;
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight;
    }

    @Override
    public boolean canScrollVertically() {
        return mContentHeight > getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int consumed = Math.max(-mScroll, Math.min(dy, max - mScroll));
        mScroll += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
