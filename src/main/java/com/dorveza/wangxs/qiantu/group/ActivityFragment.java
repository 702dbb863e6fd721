/*
 * Shows a paged list of activities in a RecyclerView under a SmartRefreshLayout, with
 * pull-to-refresh and manual load-more. setupView creates an FrActivityPresenter with this
 * fragment as its view, routes both refresh gestures to presenter.httpPagerList, and starts the
 * first load. Results come back through showListView, which either replaces or appends the data
 * and ends the matching refresh or load-more animation.
 */
package com.dorveza.wangxs.qiantu.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.FrActivityAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrActivityContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrActivityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 驿站活动：活动列表，点击打开活动页
 */
public class ActivityFragment extends BaseNewFragment implements FrActivityContract.IView {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    FrActivityPresenter presenter;
    private FrActivityAdapter adapter;

    /**
     * Stores position under the key "position" in the arguments bundle before the fragment is
     * attached.
     */
    public static ActivityFragment newInstance(int position) {
        ActivityFragment fragment = new ActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

    @Override
    protected void setupView() {
        presenter = new FrActivityPresenter(this);
        adapter = new FrActivityAdapter();
        // With auto load-more off, the next page loads only when the user pulls up, which calls
        // onLoadMore with true.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true, "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(false, "");
            }
        });
        lvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvData.setAdapter(adapter);
        // The first load passes false, so it goes through the refresh branch of showListView and
        // replaces any data.
        presenter.httpPagerList(false, "");
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        if (isLoadMore) {
            // On load-more, a null page leaves the list unchanged but still ends the load-more
            // animation. On refresh, the list goes straight to setNewData.
            if (list != null) adapter.getData().addAll(list);
            rf.finishLoadMore(true);
        } else {
            adapter.setNewData(list);
            rf.finishRefresh(true);
        }
        adapter.notifyDataSetChanged();
    }
}
