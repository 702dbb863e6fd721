// Working replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

// Header, content and footer stacked vertically; a pull at the top or bottom of the content
// opens the header or footer and, past the trigger height, calls the app's listener.
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private View mFooterView;
    private View mContent;
    private int[] mPrimaryColors;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mEnableAutoLoadMore = true, mNoMoreData, mDragging;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop, mTrigger;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Attributes of the library such as srlEnableLoadMore or srlPrimaryColor are not read
        // here; attrs only reach LinearLayout, so those settings must be made in code.
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (mPrimaryColors != null) mHeader.setPrimaryColors(mPrimaryColors);
        super.addView(mHeader.getView(), -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(mFooter.getView(), -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mFooterView = mFooter.getView();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // Every child added from XML or code becomes the content, placed between header and footer.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mFooterView == null || child == mFooterView) {
            super.addView(child, index, params);
            return;
        }
        LayoutParams lp = params instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = 0;
        lp.weight = 1;
        mContent = child;
        // Auto load more fires here only for a RecyclerView content; the library also detects the
        // bottom of other scrolling views such as ListView.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && mEnableLoadMore && !mNoMoreData && mState == RefreshState.None && !rv.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
        super.addView(child, indexOfChild(mFooterView), lp);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        // Only the header takes the colours here; the library passes them to the footer too.
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        return this;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    /**
     * Jumps straight into refreshing on the next frame with no pull-down animation, where the
     * library animates the header open first.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh) return false;
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) refresh();
            }
        });
        return true;
    }

    public void finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            // The delay that onFinish returns is dropped and the header closes at once; the
            // library waits that many milliseconds before closing.
            mHeader.onFinish(this, success);
            spin(mHeader.getView(), 0);
            setState(RefreshState.None);
        }
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(true);
            }
        }, delayed);
    }

    public void finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            spin(mFooterView, 0);
            setState(RefreshState.None);
        }
    }

    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore(true);
            }
        }, delayed);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
    }

    private void refresh() {
        spin(mHeader.getView(), mTrigger);
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void loadMore() {
        spin(mFooterView, mTrigger);
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        mHeader.onStateChanged(this, old, state);
        mFooter.onStateChanged(this, old, state);
    }

    /**
     * Sets the height at once; the library animates the header or footer open and shut instead.
     */
    private static void spin(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (canScroll(((ViewGroup) v).getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean canDrag(float dy) {
        if (mState != RefreshState.None || mContent == null) return false;
        return dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1)
                || -dy > mTouchSlop && mEnableLoadMore && !canScroll(mContent, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = canDrag(e.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = canDrag(dy);
                if (mDragging) drag(dy);
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) release();
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(e);
    }

    private void drag(float dy) {
        int h = Math.min((int) (Math.abs(dy) / 2), mTrigger * 2);
        if (dy > 0 && mState != RefreshState.PullUpToLoad && mState != RefreshState.ReleaseToLoad && mState != RefreshState.NoMoreData) {
            spin(mHeader.getView(), h);
            setState(h >= mTrigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            mHeader.onMoving(true, h / (float) mTrigger, h, mTrigger, mTrigger * 2);
        } else if (dy < 0 && mState != RefreshState.PullDownToRefresh && mState != RefreshState.ReleaseToRefresh) {
            spin(mFooterView, h);
            setState(mNoMoreData ? RefreshState.NoMoreData : h >= mTrigger ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            refresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            loadMore();
        } else {
            spin(mHeader.getView(), 0);
            spin(mFooterView, 0);
            setState(RefreshState.None);
        }
    }
}
