/*
 * Shows a member list of photographers in a three-column grid under a SmartRefreshLayout, with
 * pull-to-refresh and manual load-more. setupView builds a RecommendPhotographerPresenter with
 * this fragment as its view, sets the adapter's click type, connects both refresh gestures to
 * presenter.httpPagerList and requests the first page. The presenter replies through showListView,
 * which replaces or appends data and stops the matching refresh or load-more animation.
 */
package com.dorveza.wangxs.qiantu.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.main.adapter.RecommendPhotographerAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.RecommendPhotographerContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.RecommendPhotographerPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 驿站成员：摄影师列表（三列），可关注
 */
public class MembersFragment extends BaseNewFragment implements RecommendPhotographerContract.IView {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    RecommendPhotographerPresenter presenter;
    private RecommendPhotographerAdapter adapter;

    /**
     * The position goes only into the arguments bundle, under the key "position".
     */
    public static MembersFragment newInstance(int position) {
        MembersFragment fragment = new MembersFragment();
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
        presenter = new RecommendPhotographerPresenter(this);
        adapter = new RecommendPhotographerAdapter();
        // The click type is set on the adapter before the adapter is attached to the list.
        adapter.setTypeClick(1);
        // Auto load-more is disabled, so further pages come only from an explicit pull-up that
        // reaches onLoadMore.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.httpPagerList(false);
            }
        });
        // Three cells per row. For example, ten members take four rows, and the last row holds one
        // cell.
        lvData.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        lvData.setAdapter(adapter);
        // The initial request counts as a refresh (false), so the first page replaces whatever the
        // adapter held.
        presenter.httpPagerList(false);
    }

    @Override
    public void showListView(List list, boolean isMore) {
        if (isMore) {
            // Appends only a non-null page, but the load-more animation ends either way. A refresh
            // hands the list to setNewData as is.
            if (list != null) adapter.getData().addAll(list);
            rf.finishLoadMore(true);
        } else {
            adapter.setNewData(list);
            rf.finishRefresh(true);
        }
        adapter.notifyDataSetChanged();
    }
}
