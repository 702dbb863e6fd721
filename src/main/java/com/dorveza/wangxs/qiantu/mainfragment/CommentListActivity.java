/*
 * Shows a post's comments, with first-level comments and their child replies in one list, loaded
 * page by page through the refresh layout and CommentListPresenter. Intent extras decide whether
 * the comment input opens at once and which click type the adapter gets. Replying runs
 * scollToPosition, which scrolls to the first-level row and records the child index.
 * movePositionEnd then adds child heights up to that index and shifts the list once both the
 * scroll-idle signal and the edit-height event have arrived. FeedBackEvent messages reload the
 * list, update praise state and remove deleted comments or replies while keeping the count label
 * in step.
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
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentListContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.CommentListPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;
import com.dorveza.wangxs.qiantu.views.adapter.CommentListAdapter;

import java.util.List;

//评论列表一级二级全部显示在一列
public class CommentListActivity extends BaseNewActivity implements CommentListContract.IView {
    /**
     * There is no header here, so a data index and its adapter position are the same number.
     */
    private CommentListAdapter adapter;
    private CommentListPresenter presenter;
    /**
     * Delays page requests from the refresh callbacks; onDestroy empties its queue.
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
     * Total shown in tvCommNum: a deleted first-level comment subtracts bean.num, and a deleted
     * child reply subtracts one.
     */
    private int commNum;

    /**
     * Read from extra intent_bool, defaulting to true; when true, the comment input opens during
     * setup.
     */
    boolean isReply = true;
    /**
     * Set by scollToPosition and cleared at the next idle scroll state, which then counts as one
     * signal.
     */
    boolean moveReply;
    int rvHeight;
    int editHeight;
    /**
     * Index of the first-level comment last targeted; movePositionEnd starts from its height.
     */
    int curPosition;
    /**
     * Index within that comment's child list; -1 targets the comment itself, so no child heights
     * are added.
     */
    int childPosition;
    LinearLayoutManager manager;

    /**
     * Counts the idle-scroll signal and the COMMENT_HEIGHT_SHOW event; movePositionEnd acts once
     * both have arrived, in either order, then resets it to 0.
     */
    int moveEndSignals = 0;
    private int clickType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void setupView() {
        isReply = getIntent().getBooleanExtra("intent_bool", true);
        // Read from extra type, defaulting to 0, and handed to the adapter.
        clickType = getIntent().getIntExtra("type", 0);

        presenter = new CommentListPresenter(this);

        adapter = new CommentListAdapter();
        adapter.setPresenter(presenter);
        adapter.setClickType(clickType);

        easyLayout.setEnablePullToRefresh(true);
        // Pull-to-refresh goes through onRefreshing below (1000 ms, httpPagerList(false)), and
        // load-more through onLoadMore (500 ms, httpPagerList(true)).
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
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
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        // The empty state gets its own image and text, and tapping it opens the comment input with
        // no target, as the click handler below does.
        easyLayout.getEmptyView().setImageRes(R.drawable.blank_comment);
        easyLayout.getEmptyView().setTextContent("点击写评论，抢沙发");

        //如果是点击评论进入的，直接显示评论窗口
        if (isReply) {
            // Opens the input at once, with no comment and both indexes -1.
            presenter.showCommentDialog(null, -1,-1);
        }
        easyLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showCommentDialog(null, -1,-1);
            }
        });

        // Reads the measured list height once at the first pre-draw, then unregisters; returning
        // true lets drawing proceed.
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
                // Only a scroll that scollToPosition started, flagged by moveReply, counts toward
                // the adjustment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && moveReply) {
                    moveReply = false;
                    moveEndSignals++;
                    movePositionEnd();
                }
            }
        });
    }

    //微调位置
    public void movePositionEnd() {
        // The target height starts as the first-level row's height; for a child target, heights of
        // children 0 through childPosition are added, then 10dp. Example: row 300, children 80 and
        // 120, childPosition 1 gives 500; if 10dp is 30px, that is 530, and with rvHeight 1600 and
        // editHeight 500, dy = -(1600-500-530) = -570.
        if (moveEndSignals > 1) {
            int itemHeight = adapter.getData().get(curPosition).height;

            LogUtils.v("childPosition==" + childPosition);
            if (childPosition>-1){
                List<CommentBean> list = adapter.getData().get(curPosition).child;
                // If childPosition is past the end of the child list, no child heights are added
                // but the 10dp still is.
                if (list!=null && childPosition<list.size()){
                    for (int i=0;i<childPosition+1;i++){
                        itemHeight=itemHeight+list.get(i).height;
                    }
                }
                itemHeight=itemHeight+ DisplayUtil.dip2px(10);
            }

            LogUtils.e("itemHeight=="+itemHeight);
            LogUtils.v("rvHeight=" + rvHeight);
            LogUtils.v("editHeight=" + editHeight);

            LogUtils.v("rvHeight - editHeight - itemHeight="+(rvHeight - editHeight - itemHeight));
            int dy = -(rvHeight - editHeight - itemHeight);
            rvList.smoothScrollBy(0, dy);
            // Reset so the next reply needs two fresh signals.
            moveEndSignals = 0;
        }
    }

    @Override
    public void scollToPosition(int position,int p) {
        this.childPosition=p;
        this.curPosition = position;
        int firVis = manager.findFirstVisibleItemPosition();
        int lastVis = manager.findLastVisibleItemPosition();
        // Above the visible range: smooth-scroll to it. Visible: scroll by its top, using the
        // child offset from firVis (position 7 with firVis 4 reads child 3). Below the range:
        // smooth-scroll to it.
        if (position <= firVis) {
            rvList.smoothScrollToPosition(position);
        } else if (position <= lastVis) {
            int top = rvList.getChildAt(position - firVis).getTop();
            rvList.smoothScrollBy(0, top);
        } else {
            rvList.smoothScrollToPosition(position);
        }
        moveReply = true;
    }

    @Override
    public void showListView(List listData, boolean hasMore, int conut) {
        // A count of 0 or less leaves the previous total on screen.
        if (conut > 0) {
            commNum = conut;
            showNum(commNum);
        }

        EasyRefreshLayout.show(listData, hasMore, easyLayout, adapter);
    }

    @Override
    public void showNum(int num) {
        tvCommNum.setText(num + "条评论");
    }

    @Override
    public TextView getTvCommentContent() {
        return  tvCommentContent;
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // COMMENT_HEIGHT_HIDE scrolls back by event.data; COMMENT_HEIGHT_SHOW stores the edit
        // height and counts as a signal.
        if (event.msg == FeedBackEvent.COMMENT_HEIGHT_HIDE) {//键盘高度调整
            int h = (int) event.data;
            rvList.smoothScrollBy(0, -h);
        } else if (event.msg == FeedBackEvent.COMMENT_HEIGHT_SHOW) {
            editHeight = (int) event.data;
            LogUtils.v("COMMENT_HEIGHT_SHOW  editHeight==" + editHeight);
            moveEndSignals++;
            movePositionEnd();

        } else if (event.msg == FeedBackEvent.FOCUS_USER) {
            // FOCUS_USER and COMMENT_ADD both reload from the first page.
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.COMMENT_PRAISE) {//点赞回掉更新
            CommClickBean bean = (CommClickBean) event.data;
            // Only first-level comments are matched, and each match is updated, not just the
            // first.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {//删除回掉
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                CommentBean commentBean = adapter.getData().get(i);
                // A first-level match subtracts the count carried in bean.num, then removes the
                // row and stops.
                if (commentBean.id.equals(bean.idSelf)) {//主评论删除
                    commNum = commNum-bean.num;
                    showNum(commNum);
                    adapter.remove(i);
                    return;
                }
                if(commentBean.child!=null){
                    for (CommentBean b:commentBean.child){
                        // A child match is removed, child_count drops by one and the parent row is
                        // redrawn. Returning right after the remove ends the for-each before it
                        // would step past the changed list.
                        if(b.id.equals(bean.idSelf)){//二级评论删除
                            commentBean.child.remove(b);
                            commentBean.child_count--;
                            adapter.notifyItemChanged(i);
                            commNum--;
                            showNum(commNum);
                            return;
                        }
                    }
                }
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
                presenter.showCommentDialog(null, -1,-1);
                break;
            case R.id.tvSend:
                presenter.sendCommend();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the soft keyboard each time the screen comes back to the foreground.
        WindowUtil.closekeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Drops queued page requests so none reach the presenter after destroy.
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
