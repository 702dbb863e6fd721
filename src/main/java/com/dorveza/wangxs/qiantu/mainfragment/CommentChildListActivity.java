/*
 * Shows the replies under one parent comment. A header view renders the parent held by the
 * presenter, and the RecyclerView below lists replies that the presenter fetches page by page
 * through the refresh layout. Pull-to-refresh and load-more callbacks post delayed calls to
 * presenter.httpPagerList, and the results come back through showListView. When a reply is
 * targeted, scollToPosition scrolls toward it. movePositionEnd then shifts the list once both the
 * scroll-idle signal and the edit-height event have arrived, so the reply sits above the input
 * area. FeedBackEvent messages update praise state, remove deleted replies and reload after a new
 * reply.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentChildListContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentChildListPresenter;
import com.dorveza.wangxs.qiantu.mainfragment.widget.CommentChildHead;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;
import com.dorveza.wangxs.qiantu.views.AlxTextView;
import com.dorveza.wangxs.qiantu.views.adapter.CommentChildListAdapter;

import java.util.List;

//跟帖回复列表
public class CommentChildListActivity extends BaseNewActivity implements CommentChildListContract.IView {
    /**
     * The header takes adapter position 0, so a reply at data index i sits at adapter position i +
     * 1 in every notify and scroll call.
     */
    private CommentChildListAdapter adapter;
    private CommentChildListPresenter presenter;
    private CommentChildHead head;
    /**
     * Delays page requests from the refresh callbacks; onDestroy empties its queue so no pending
     * request runs after the screen is gone.
     */
    private final Handler refreshHandler = new Handler();

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    @BindView(R.id.tvCommNum)
    TextView tvCommNum;

    @BindView(R.id.tvCommentContent)
    TextView tvCommentContent;

    /**
     * moveReply is set by scollToPosition and cleared on the next idle scroll state. moveEndSignals
     * counts two signals: that idle state and the edit-height event 1048. movePositionEnd only
     * corrects once both have arrived, in either order.
     */
    boolean moveReply;
    /**
     * Measured list height in pixels, captured once in the first pre-draw pass; it stays 0 until
     * then.
     */
    int rvHeight;
    /**
     * Height carried by the last COMMENT_HEIGHT_SHOW event, subtracted when placing the targeted
     * reply above the input.
     */
    int editHeight;
    /**
     * Estimated header height: the parent text's measured height plus a fixed 67dp; it stays 0
     * when the parent comment has no content.
     */
    int topHeight;
    /**
     * Data index (not adapter position) of the reply last passed to scollToPosition;
     * movePositionEnd reads that item's height.
     */
    int childPosition;
    LinearLayoutManager manager;
    int moveEndSignals = 0;
    /**
     * Total shown in tvCommNum; it is set from the server count and lowered by one on each local
     * reply deletion.
     */
    int commNum;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void setupView() {
        // The presenter must exist before the header is shown, because the header reads
        // presenter.commentBean.
        presenter = new CommentChildListPresenter(this);

        adapter = new CommentChildListAdapter();
        adapter.setPresenter(presenter);
        head = new CommentChildHead(this);
        head.setPresenter(presenter);
        head.show(presenter.commentBean);
        adapter.addHeaderView(head);

        if (!TextUtil.isEmpty(presenter.commentBean.content)) {
            // Measures the parent text at the window width minus 30dp and takes element [1] of the
            // result as its height. Example: if that is 120px and dip2px(67) returns 201,
            // topHeight is 321.
            topHeight = AlxTextView.measureTextViewHeight(head.tvContent, presenter.commentBean.content, WindowUtil.getWindowWidth(this) - DisplayUtil.dip2px(30), 20)[1] + DisplayUtil.dip2px(67);
        }
        easyLayout.setEnablePullToRefresh(true);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Refresh waits 1000 ms and then calls httpPagerList(false); load-more waits 500
                // ms and then calls httpPagerList(true).
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(true);
                    }
                }, 500);
            }
        });

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        // Tells RecyclerView that item changes don't change its own size, so it can skip resizing
        // itself on updates.
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        head.setAdapter(adapter);

        // At the first pre-draw the list has been measured; the listener removes itself so the
        // height is read only once, and returning true lets drawing go on.
        rvList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rvList.getViewTreeObserver().removeOnPreDrawListener(this);
                rvHeight = rvList.getMeasuredHeight();
                return true;
            }
        });

    }

    @Override
    public void initData() {
        easyLayout.autoRefresh();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a scroll that scollToPosition started counts: without the moveReply gate,
                // any user fling coming to rest would add a signal.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && moveReply) {
                    moveReply = false;
                    moveEndSignals++;
                    movePositionEnd();
                }
            }
        });
    }

    @Override
    public void showListView(List listData, boolean hasMore, int conut) {

        // A count of 0 or less keeps the previous total on screen instead of overwriting it.
        if (conut > 0) {
            commNum = conut;
            showNum(commNum);
        }

        EasyRefreshLayout.show(listData, hasMore, easyLayout, adapter);
    }

    public void showNum(int num) {
        tvCommNum.setText(num + "条评论");
    }

    @Override
    public TextView getTvCommentContent() {
        return tvCommentContent;
    }

    //微调位置
    public void movePositionEnd() {
        // Nothing happens until the second signal. Example: with rvHeight 1600, editHeight 500,
        // itemHeight 200 and topHeight 300, dy = -(1600-500-200-300) = -600, a 600px scroll back
        // toward the top.
        if (moveEndSignals > 1) {
            int itemHeight = adapter.getData().get(childPosition).height;
            int dy = -(rvHeight - editHeight - itemHeight - topHeight);
            rvList.smoothScrollBy(0, dy);
            // Reset so the next targeted reply needs two fresh signals.
            moveEndSignals = 0;
        }
    }

    @Override
    public void scollToPosition(int position) {
        this.childPosition = position;
        // Shift by one for the header at adapter position 0.
        int adapterPosition = position + 1;
        int firVis = manager.findFirstVisibleItemPosition();
        int lastVis = manager.findLastVisibleItemPosition();
        // Above the first visible row: smooth-scroll brings it in. Visible: scroll by the child's
        // top so it reaches the top edge; the child index is the offset from firVis, so adapter
        // position 7 with firVis 4 reads child 3. Below the last visible row: smooth-scroll to it.
        if (adapterPosition <= firVis) {
            rvList.smoothScrollToPosition(adapterPosition);
        } else if (adapterPosition <= lastVis) {
            int top = rvList.getChildAt(adapterPosition - firVis).getTop();
            rvList.smoothScrollBy(0, top);
        } else {
            rvList.smoothScrollToPosition(adapterPosition);
        }
        // Set after the scroll starts, so the idle state it ends in becomes one of the two
        // signals.
        moveReply = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowUtil.closekeyboard(this);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // COMMENT_HEIGHT_HIDE scrolls back by the amount in event.data; COMMENT_HEIGHT_SHOW stores
        // the edit height and counts as a signal.
        if (event.msg == FeedBackEvent.COMMENT_HEIGHT_HIDE) {//键盘高度调整
            int h = (int) event.data;
            rvList.smoothScrollBy(0, -h);
        } else if (event.msg == FeedBackEvent.COMMENT_HEIGHT_SHOW) {
            editHeight = (int) event.data;
            LogUtils.v("COMMENT_HEIGHT_SHOW  editHeight==" + editHeight);
            moveEndSignals++;
            movePositionEnd();

        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.COMMENT_PRAISE) {//点赞回掉更新
            CommClickBean bean = (CommClickBean) event.data;
            // Every reply with a matching id is updated, not just the first, and each is redrawn
            // at i + 1 because of the header.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    adapter.notifyItemChanged(i + 1);
                }
            }
            //主评论点赞回掉
            if (presenter.commentBean.id.equals(bean.id)) {
                // The parent is not in the adapter data, so it is checked on its own; head.show
                // redraws it with the new count.
                presenter.commentBean.praise_num++;
                presenter.commentBean.has_praise = 1;
                head.show(presenter.commentBean);
            }
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {//删除回掉
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Deletion matches on idSelf and returns at the first removed reply, which skips
                // the parent check below. The screen closes only when no reply matches and the
                // deleted id is the parent's.
                if (adapter.getData().get(i).id.equals(bean.idSelf)) {
                    adapter.remove(i);
                    commNum--;
                    tvCommNum.setText(commNum + "条评论");
                    return;
                }
            }
            if (presenter.commentBean.id.equals(bean.idSelf)) {
                finish();
            }
        }

    }

    @OnClick({R.id.ivClose, R.id.tvCommentContent, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvCommentContent:
                //回复主题
                presenter.showCommentDialog(null, -1);
                break;
            case R.id.tvSend:
                presenter.sendCommend();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops delayed page requests still queued, so none reach the presenter after destroy.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Called right after super.finish(), it sets no enter animation and popup_below_out as the
        // exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.popup_below_out);
    }
}
