// Working replacement of MagicIndicator (net.lucode.hackware.magicindicator) for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

// A scrollable row of the adapter's titles with its indicator drawn over them.
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mCurrent;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The adapter is only stored, so titles appear on the next onAttachToMagicIndicator, unlike
     * MagicIndicator, where a new adapter on an attached navigator rebuilds the titles at once.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout frame = new FrameLayout(getContext());
        mScrollView.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(getContext());
        frame.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mTitleContainer.addView((View) mAdapter.getTitleView(getContext(), i), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) frame.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(mCurrent);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null || mTitleContainer == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        mIndicator.onPositionDataProvide(bounds);
        mIndicator.onPageScrolled(mCurrent, 0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (mTitleContainer == null) return;
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset);
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            // The direction flag is always true here, unlike MagicIndicator, which works out
            // whether the pager moves left or right.
            if (i == position) title.onLeave(i, count, positionOffset, true);
            else if (i == position + 1) title.onEnter(i, count, positionOffset, true);
            else title.onLeave(i, count, 1, true);
        }
    }

    public void onPageSelected(int position) {
        mCurrent = position;
        if (mTitleContainer == null) return;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        // the line goes under the selected title, also where no scroll of the pager follows
        if (mIndicator != null) mIndicator.onPageScrolled(position, 0);
        if (position < count) {
            View title = mTitleContainer.getChildAt(position);
            mScrollView.smoothScrollTo(title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }
}
