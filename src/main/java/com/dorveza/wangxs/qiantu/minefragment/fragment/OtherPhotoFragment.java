/*
 * Shows another user's photography works in a two-column staggered grid with pull-to-refresh and
 * pull-up paging. setupView connects the grid, a FrMyPhotoAdapter and both refresh listeners to an
 * FrOtherPhotoPresenter, and initData starts the first refresh. Each listener calls
 * presenter.httpPagerList: false reloads from the start and true asks for the next page. The
 * presenter hands each page back through showListView, which replaces or appends the adapter's
 * data and closes the matching refresh or load-more state. Event-bus messages either reload the
 * list or update the praise state of matching items in place.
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
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.minefragment.adapter.FrMyPhotoAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrOtherPhotoContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrOtherPhotoPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>描述：他人摄影作品</p>
 */
public class OtherPhotoFragment extends BaseNewFragment implements FrOtherPhotoContract.IView {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.lineTop)
    View lineTop;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;

    private FrMyPhotoAdapter adapter;
    public FrOtherPhotoPresenter presenter;

    @Override
    public void setupView() {
        linBg.setBackgroundResource(R.color.white);
        lineTop.setVisibility(View.VISIBLE);
        presenter = new FrOtherPhotoPresenter(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FrMyPhotoAdapter();
        lvData.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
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
        // With auto load-more off, the next page is requested only by an explicit pull-up, not
        // just because the list has reached its bottom.
        rf.setEnableAutoLoadMore(false);
        viewEmpty.setTextContent("还未发布摄影作品");
        viewEmpty.setImageRes(R.drawable.blank_search);
    }

    @Override
    public void initData() {
        // This needs setupView to have run first, because the refresh it starts goes through the
        // listener that uses presenter, and setupView creates presenter.
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent eventBusEvent) {
        // 1001, 1019 and 1022 reload the list; 1101 carries a praise for one item
        if (eventBusEvent.msg == FeedBackEvent.FOCUS_USER || eventBusEvent.msg == FeedBackEvent.DEL_WORK
                || eventBusEvent.msg == FeedBackEvent.DEL_WORK_PHOTO_NOT_PASS) {
            presenter.httpPagerList(false);
        } else if (eventBusEvent.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) eventBusEvent.data;
            // Every item whose id matches is updated, not only the first. For example, an item
            // with praise_num 7 becomes 8 with has_praise 1, and only its position is rebound.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (((CommWorksBean) adapter.getData().get(i)).id.equals(bean.id)) {
                    ((CommWorksBean) adapter.getData().get(i)).has_praise = 1;
                    ((CommWorksBean) adapter.getData().get(i)).praise_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showListView(List datas, boolean isLoad) {
        // The binding's unbind sets these fields to null, so a page that arrives after that
        // returns here without touching any view.
        if (lvData == null || rf == null) {
            return;
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
        lvData.setVisibility(View.VISIBLE);
        // There are four cases. An empty page during load-more only closes the footer and keeps
        // the current items. An empty refresh replaces the data and shows the empty view. A
        // non-empty page is appended on load-more and replaces the data on refresh.
        if (datas == null || datas.size() <= 0) {
            if (isLoad) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(datas);
                if (viewEmpty != null) {
                    viewEmpty.setVisibility(View.VISIBLE);
                }
                rf.finishRefresh(true);
            }
        } else {
            if (isLoad) {
                // Adding straight into the adapter's backing list sends no change notice of its
                // own, so the notifyDataSetChanged at the end is what makes the new rows appear.
                adapter.getData().addAll(datas);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(datas);
                rf.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

}
