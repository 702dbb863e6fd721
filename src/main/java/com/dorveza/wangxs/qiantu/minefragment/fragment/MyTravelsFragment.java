/*
 * Shows travel works in a two-column staggered grid inside a SmartRefreshLayout, using
 * CommTravelsAdapter and an EmptyView for a refresh that returns nothing. Pull and load-more
 * gestures call FrMyTravelsPresenter.httpPagerList(false) or httpPagerList(true), and the
 * presenter replies through showListView. FeedBackEvent messages reload the list or update praise
 * state in place. setupView creates the presenter and adapter that every later callback uses.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommTravelsAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrMyTravelsContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrMyTravelsPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人中心 游记作品 界面
 */
public class MyTravelsFragment extends BaseNewFragment implements FrMyTravelsContract.IView {

    @BindView(R.id.linBg)
    LinearLayout linBg;
    @BindView(R.id.lineTop)
    View lineTop;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;

    FrMyTravelsPresenter presenter;
    private CommTravelsAdapter adapter;


    public MyTravelsFragment() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

    @Override
    public void setupView() {
        // Adapts the shared list layout by setting a white background and hiding lineTop.
        linBg.setBackgroundResource(R.color.white);
        lineTop.setVisibility(View.GONE);
        presenter = new FrMyTravelsPresenter(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        lvData.setPadding(DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F));
        // Change animations are switched off on the next line so that the per-item praise updates
        // redraw without an animation. The cast assumes the default SimpleItemAnimator.
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5.0F)));
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CommTravelsAdapter();
        lvData.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(false);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true);
            }
        });
        // Load-more is only triggered by an explicit pull, never automatically at the end of the
        // list.
        rf.setEnableAutoLoadMore(false);
        viewEmpty.setTextContent("还未发布游记作品");
        viewEmpty.setImageRes(R.drawable.blank_search);
    }

    @Override
    public void initData() {
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // These four events reload the list from the first request, with no attempt to patch it
        // locally.
        if (event.msg == FeedBackEvent.PUBLIC_SUCCESS || event.msg == FeedBackEvent.FOCUS_USER || event.msg == FeedBackEvent.DEL_WORK || event.msg == FeedBackEvent.DEL_WORK_TRAVELS_NOT_PASS) {
            //刷新列表
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) event.data;
            // Every entry with the praised id is updated, because the loop never breaks. There is
            // no header here, so i is the adapter position.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        // viewEmpty is hidden first and shown again only when a refresh returns null or no items.
        // An empty load-more leaves the current data alone and only ends the load.
        viewEmpty.setVisibility(View.GONE);
        lvData.setVisibility(View.VISIBLE);
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                // Adds to the adapter's backing list directly and relies on notifyDataSetChanged
                // at the end to redraw.
                adapter.getData().addAll(list);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        } else {
            if (isLoadMore) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                viewEmpty.setVisibility(View.VISIBLE);
                rf.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
