/*
 * Shows the user's comment messages in a pull-to-refresh list. setupView creates the
 * MessagePresenter and wires the refresh layout: a pull loads the first page and a load-more
 * appends the next one. initData starts an automatic refresh. The presenter returns each page
 * through showListView, which replaces or extends the adapter data and closes the matching refresh
 * or load-more state. The unread-count callbacks of the view contract do nothing here.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.minefragment.adapter.MessageAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MessageContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MessagePresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论信息
 */
public class MsgCommentFragment extends BaseNewFragment implements MessageContract.IView {
    private MessageAdapter adapter;
    MessagePresenter presenter;
    @BindView(R.id.lv_data)
    RecyclerView rcMessage;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;
    @BindView(R.id.linBg)
    LinearLayout linBg;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }


    @Override
    protected void setupView() {
        // Only this fragment paints linBg white. The system message list, which uses the same
        // layout, leaves it as it is.
        linBg.setBackgroundResource(R.color.white);
        presenter = new MessagePresenter(this);

        LinearLayoutManager mManager =
                new LinearLayoutManager(getActivity());
        mManager.setSmoothScrollbarEnabled(true);
        rcMessage.setLayoutManager(mManager);
        adapter = new MessageAdapter();
        rcMessage.setAdapter(adapter);
        // With auto load-more off, the next page loads only when the user explicitly pulls up.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // false asks for the first page again. Every pull then posts MSG_UNREAD to
                // EventBus subscribers before the page has arrived.
                presenter.httpPagerList(false);
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MSG_UNREAD));
            }
        });

        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true);
            }
        });
        viewEmpty.setTextContent("您还没有任何消息");
        viewEmpty.setImageRes(R.drawable.blank_message);
    }



    @Override
    public void initData() {
        // This fires the refresh listener set in setupView, so setupView must have run first.
        rf.autoRefresh();
    }

    @Override
    public void setSystemUnreadCount(int count) {
    }

    @Override
    public void setCommentUnreadCount(int count) {
    }

    @Override
    public void showListView(List list, boolean isAppend) {
        viewEmpty.setVisibility(View.GONE);
        // For an empty result, an append only closes the load-more and keeps the existing rows. A
        // refresh shows the empty view and replaces the adapter's data.
        if (list == null || list.size() <= 0) {
            if (isAppend) {
                rf.finishLoadMore(true);
            } else {
                viewEmpty.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        } else {
            if (isAppend) {
                // Appends go straight into the adapter's own list without a notification of their
                // own.
                adapter.getData().addAll(list);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        }
        // This runs on every path, so the in-place append above is redrawn here.
        adapter.notifyDataSetChanged();
    }
}
