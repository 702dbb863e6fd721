/*
 * Shows the travels feed as one page of a header view pager. The RecyclerView holds a
 * MainTravelsHead header. Refresh and load-more send classify with each request to
 * FrMainPhotoPresenter. Results go to head.showListView together with rf, so the header's own list
 * gets the rows and ends the refresh or load-more. Events reload the first page, or update rows in
 * head.adapter, the list that receives the data.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.HeaderViewPagerFragment;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommTravelsAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainPhotoContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainPhotoPresenter;
import com.dorveza.wangxs.qiantu.mainfragment.widget.MainTravelsHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MainTravelsFragment extends HeaderViewPagerFragment implements FrMainPhotoContract.IView {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;

    FrMainPhotoPresenter presenter;
    private CommTravelsAdapter adapter;
    private MainTravelsHead head;

    /**
     * Sent with every list request. Nothing in this class changes it from 1.
     */
    int classify = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_new_list;
    }

    @Override
    public void setupView() {
        // Presenter and header are made before the listeners are set, because both listeners and
        // showListView use them.
        presenter = new FrMainPhotoPresenter(this);
        head = new MainTravelsHead(getActivity());
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layout);
        SimpleItemAnimator animator = (SimpleItemAnimator) lvData.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new CommTravelsAdapter();
        adapter.setTypeClick(1);
        lvData.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPagerList(false, classify);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPagerList(true, classify);
            }
        });
        // Unlike the recommend feed, load-more starts by itself when scrolling reaches the end of
        // the list.
        rf.setEnableAutoLoadMore(true);
        // The header becomes the first item of adapter; feed rows shown by head live in
        // head.adapter.
        adapter.addHeaderView(head);
    }

    @Override
    public void initData() {
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.FOCUS_USER || event.msg == FeedBackEvent.DEL_WORK) {
            // Unlike the recommend feed, the reload is not preceded by setFrequency.
            presenter.httpPagerList(false, classify);
        } else if (event.msg == FeedBackEvent.TO_BLACK) {
            // 重新获取
            presenter.httpPagerList(false, classify);
        } else if (event.msg == FeedBackEvent.FOCUS) {
            FocusBean bean = (FocusBean) event.data;
            // Updates go to head.adapter, because showListView hands every list to the header.
            // Rows whose user_id equals bean.id all get the new has_follow value.
            for (int i = 0; i < head.adapter.getData().size(); i++) {
                if (head.adapter.getData().get(i).user_id.equals(bean.id)) {
                    head.adapter.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    head.adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) event.data;
            for (int i = 0; i < head.adapter.getData().size(); i++) {
                if (head.adapter.getData().get(i).id.equals(bean.id)) {
                    head.adapter.getData().get(i).has_praise = 1;
                    head.adapter.getData().get(i).praise_num++;
                    head.adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {
            CommentBean bean = (CommentBean) event.data;
            for (int i = 0; i < head.adapter.getData().size(); i++) {
                if (head.adapter.getData().get(i).id.equals(bean.id)) {
                    head.adapter.getData().get(i).comm_num++;
                    head.adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < head.adapter.getData().size(); i++) {
                if (head.adapter.getData().get(i).id.equals(bean.id)) {
                    // Subtracts the removed count, as in the recommend feed. For example, 4 - 1
                    // leaves 3.
                    head.adapter.getData().get(i).comm_num = head.adapter.getData().get(i).comm_num - bean.num;
                    head.adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.SHARE_ADD) {
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < head.adapter.getData().size(); i++) {
                if (head.adapter.getData().get(i).id.equals(bean.id)) {
                    head.adapter.getData().get(i).share_num++;
                    head.adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        // rf is passed along so the header can finish the refresh or load-more state after placing
        // the list.
        head.showListView(list, isLoadMore, rf);
    }

    @Override
    public View getScrollableView() {
        return lvData;
    }
}
