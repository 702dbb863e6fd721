/*
 * Shows photo works in a two-column staggered grid inside a SmartRefreshLayout, with an EmptyView
 * for a refresh that returns nothing. Refresh and load-more gestures call
 * FrMyPhotoPresenter.httpPagerList with false or true. The presenter answers through showListView,
 * which replaces or extends the adapter data and closes the matching refresh state. FeedBackEvent
 * messages either reload the list or update praise counts in place, using the presenter and
 * adapter that setupView creates.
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
import com.dorveza.wangxs.qiantu.minefragment.adapter.FrMyPhotoAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrMyPhotoContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrMyPhotoPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人中心 摄影作品 界面
 */
public class MyPhotoFragment extends BaseNewFragment implements FrMyPhotoContract.IView {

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

    //摄影作品
    FrMyPhotoPresenter presenter;
    private FrMyPhotoAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

    @Override
    public void setupView() {
        // Reuses the shared list layout, with a white background and the lineTop view hidden.
        linBg.setBackgroundResource(R.color.white);
        lineTop.setVisibility(View.GONE);
        presenter = new FrMyPhotoPresenter(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The next line turns off change animations so that notifyItemChanged from praise updates
        // redraws a cell in place. Its cast relies on the default animator being a
        // SimpleItemAnimator.
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FrMyPhotoAdapter();
        lvData.setPadding(DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5.0F)));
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
        // Load-more happens only when the user pulls for it, not automatically on reaching the end
        // of the list.
        rf.setEnableAutoLoadMore(false);
        viewEmpty.setTextContent("还未发布摄影作品");
        viewEmpty.setImageRes(R.drawable.blank_search);
    }

    @Override
    public void initData() {
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Publishing, following, deleting and the not-passed delete case all reload the list from
        // the start instead of patching it.
        if (event.msg == FeedBackEvent.PUBLIC_SUCCESS || event.msg == FeedBackEvent.FOCUS_USER || event.msg == FeedBackEvent.DEL_WORK || event.msg == FeedBackEvent.DEL_WORK_PHOTO_NOT_PASS) {
            //刷新列表
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) event.data;
            // There is no break, so every entry with that id gets has_praise 1 and one more
            // praise. With no header view, the adapter position is i itself.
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
        // The empty view is hidden on every call and shown again only by an empty refresh. For
        // example, a refresh that returns 0 items clears the grid and shows viewEmpty, while a
        // load-more that returns 0 keeps the current items and just ends the load.
        viewEmpty.setVisibility(View.GONE);
        lvData.setVisibility(View.VISIBLE);
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                // Appends straight to the adapter's own list, and the notifyDataSetChanged at the
                // end redraws it.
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
