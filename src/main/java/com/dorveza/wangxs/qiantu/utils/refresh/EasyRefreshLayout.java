/*
 * Lays out three children: a header created in the constructor, an empty-state view, and the
 * content, which is the first other child added from the layout. One offset drives everything.
 * Pulling down while the content is at its top raises it, onLayout shifts the header and content
 * by it, and releasing past the header height starts a refresh. The state runs RESET, PULL,
 * REFRESHING, COMPLETE, then back to RESET once the header has animated home. Paging comes from a
 * scroll listener on a RecyclerView content. Callers end both refresh and paging through show,
 * which also sets hasMore and the empty view.
 */
package com.dorveza.wangxs.qiantu.utils.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.dorveza.wangxs.qiantu.utils.refresh.view.SimpleRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、滑到底部加载更多的布局，内容为布局中的第一个子View（一般是RecyclerView）
 */
public class EasyRefreshLayout extends ViewGroup {
    private View headerView;
    private IRefreshHeader header;
    private View contentView;
    private EmptyView emptyView;
    private EasyEvent easyEvent;
    private boolean enablePullToRefresh = true;
    private LoadModel loadModel = LoadModel.NONE;
    private int pageSize;
    private boolean hasMore = true;
    private boolean loadingMore;
    private State state = State.RESET;
    /**
     * Pixels the content is pushed down; the header's bottom edge sits at this value, and it is
     * never negative.
     */
    private int offset;
    private float downY, lastY;
    private int touchSlop;
    private ValueAnimator animator;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        SimpleRefreshHeaderView simpleHeader = new SimpleRefreshHeaderView(context);
        headerView = simpleHeader;
        // One object serves both as the laid-out view and as the target of state callbacks.
        header = simpleHeader;
        addView(headerView);
        emptyView = new EmptyView(context);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The header and empty view were added in the constructor, before the inflated
            // children, so skipping them finds the content.
            if (child != headerView && child != emptyView) {
                contentView = child;
                break;
            }
        }
        // Keeps the empty view drawn above the content.
        emptyView.bringToFront();
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires only while scrolling down with no room left below; loadMore itself
                    // filters out repeat calls.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    public void addEasyEvent(EasyEvent event) {
        this.easyEvent = event;
    }

    public void setEnablePullToRefresh(boolean enable) {
        this.enablePullToRefresh = enable;
    }

    public void setLoadMoreModel(LoadModel model) {
        setLoadMoreModel(model, 0);
    }

    //pageSize：每页条数，返回不足一页时不再加载更多
    public void setLoadMoreModel(LoadModel model, int pageSize) {
        this.loadModel = model;
        this.pageSize = pageSize;
        this.hasMore = true;
    }

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public void autoRefresh() {
        // Posted, so the refresh runs from the message queue after the caller returns rather than
        // inside the caller.
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    private void startRefresh() {
        if (state == State.REFRESHING) return;
        state = State.REFRESHING;
        header.refreshing();
        // Animates the content down by exactly the header height, so the header shows in full
        // while refreshing.
        animateTo(headerHeight());
        if (easyEvent != null) easyEvent.onRefreshing();
    }

    public void refreshComplete() {
        // Ignored unless a refresh is running, so show can call it safely after a plain load-more.
        if (state != State.REFRESHING) return;
        state = State.COMPLETE;
        header.complete();
        animateTo(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    private void loadMore() {
        // Pages only in ADVANCE_MODEL, and only when more data is expected, no page is in flight,
        // no refresh is running and a listener exists.
        if (loadModel != LoadModel.ADVANCE_MODEL || !hasMore || loadingMore || state == State.REFRESHING || easyEvent == null) return;
        loadingMore = true;
        easyEvent.onLoadMore();
    }

    //列表数据：加载更多时追加，否则替换；结束刷新/加载状态并切换空布局
    public static void show(List list, boolean isLoadMore, EasyRefreshLayout layout, BaseQuickAdapter adapter) {
        if (list == null) list = new ArrayList();
        if (isLoadMore) {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(list);
        }
        layout.refreshComplete();
        layout.loadMoreComplete();
        // Example with pageSize 10: 10 items keep paging on, while 7 or 0 turn it off; with
        // pageSize 0, any non-empty result keeps it on.
        layout.hasMore = list.size() >= layout.pageSize && list.size() > 0;
        // Based on the adapter's whole data, so an empty page appended to existing items does not
        // show the empty view.
        layout.emptyView.setVisibility(adapter.getData().isEmpty() ? VISIBLE : GONE);
    }

    private int headerHeight() {
        if (headerView.getMeasuredHeight() == 0) {
            // Measured on demand if asked before the first onMeasure, with the width kept at 1
            // pixel or more.
            headerView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return headerView.getMeasuredHeight();
    }

    private void moveTo(int target) {
        int last = offset;
        // Dragging back above the top is clamped to 0.
        offset = Math.max(0, target);
        // The header gets the new and previous offset, its full height and whether a drag is under
        // way.
        header.onPositionChange(offset, last, headerHeight(), state == State.PULL, state);
        requestLayout();
    }

    private void animateTo(int target) {
        // Cancelling first stops an older animation from fighting the new one over offset.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
                // The return to RESET happens on the frame where a finished refresh or a too-short
                // pull reaches 0.
                if (offset == 0 && state == State.COMPLETE) {
                    state = State.RESET;
                    header.reset();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts during a refresh or without content, so the content scrolls normally
        // then.
        if (!enablePullToRefresh || state == State.REFRESHING || contentView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over only for a downward drag beyond the touch slop while the content
                // cannot scroll further up; lastY is reset so the drag is measured from here.
                if (ev.getY() - downY > touchSlop && !contentView.canScrollVertically(-1)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enablePullToRefresh || state == State.REFRESHING) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != State.PULL) {
                    state = State.PULL;
                    header.pull();
                }
                // Moves by half the finger distance: dragging 100 px down moves the content 50 px.
                moveTo(offset + (int) ((ev.getY() - lastY) / 2));
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release at or beyond the header height starts a refresh; anything shorter is
                // marked COMPLETE, so the animation back to 0 resets the state.
                if (state == State.PULL && offset >= headerHeight()) {
                    state = State.RESET;
                    startRefresh();
                } else {
                    state = State.COMPLETE;
                    animateTo(0);
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The header keeps its natural height, while the content and empty view fill the layout.
        headerView.measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        emptyView.measure(w, h);
        if (contentView != null) contentView.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        // Example with header 120 and offset 60: the header spans -60 to 60 and the content starts
        // at 60; at offset 0 the header sits just above the top.
        headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        if (contentView != null) contentView.layout(0, offset, width, offset + height);
        emptyView.layout(0, offset, width, offset + height);
    }
}
