/*
 * Shows another user's travel-note works in a two-column staggered grid with pull-to-refresh and
 * pull-up paging. setupView connects the grid, a CommTravelsAdapter and both refresh listeners to
 * an FrOtherTravelsPresenter, and initData starts the first refresh. The presenter returns each
 * page through showListView, where a refresh replaces the adapter's data and a load-more appends
 * to it. Event-bus messages either reload from the first page or set the praise state on matching
 * items without a reload.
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
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommTravelsAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrOtherTravelsContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.FrOtherTravelsPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>描述：其他人游记作品</p>
 */
public class OtherTravelsFragment extends BaseNewFragment implements FrOtherTravelsContract.IView {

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

    private CommTravelsAdapter adapter;
    public FrOtherTravelsPresenter presenter;

    @Override
    public void setupView() {
        linBg.setBackgroundResource(R.color.white);
        lineTop.setVisibility(View.VISIBLE);
        presenter = new FrOtherTravelsPresenter(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        // The same DisplayUtil.dip2px(5) value pads the list on all four sides and is also passed
        // to MyDecoration.
        lvData.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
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
        // Load-more runs only on an explicit pull-up, not automatically when the last rows scroll
        // into view.
        rf.setEnableAutoLoadMore(false);
        viewEmpty.setTextContent("还未发布游记作品");
        viewEmpty.setImageRes(R.drawable.blank_search);
    }

    @Override
    public void initData() {
        // This depends on setupView having created presenter, which the refresh listener calls
        // once this refresh begins.
        rf.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent eventBusEvent) {
        // 1001, 1019 and 1021 reload the list; 1101 carries a praise for one item
        if (eventBusEvent.msg == FeedBackEvent.FOCUS_USER || eventBusEvent.msg == FeedBackEvent.DEL_WORK
                || eventBusEvent.msg == FeedBackEvent.DEL_WORK_TRAVELS_NOT_PASS) {
            presenter.httpPagerList(false);
        } else if (eventBusEvent.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) eventBusEvent.data;
            // The loop runs to the end, so every item with a matching id is updated. For example,
            // praise_num 3 becomes 4, has_praise becomes 1, and that single position is rebound.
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
        // Here the empty view is part of the guard as well. After unbind has nulled these fields,
        // a late page stops here before any view is touched.
        if (viewEmpty == null || lvData == null || rf == null) {
            return;
        }
        viewEmpty.setVisibility(View.GONE);
        lvData.setVisibility(View.VISIBLE);
        // An empty load-more only closes the footer and keeps the current items. An empty refresh
        // clears the data and shows the empty view. A non-empty page is appended or replaces the
        // data, depending on isLoad.
        if (datas == null || datas.size() <= 0) {
            if (isLoad) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(datas);
                viewEmpty.setVisibility(View.VISIBLE);
                rf.finishRefresh(true);
            }
        } else {
            if (isLoad) {
                // Adding to the backing list directly sends no notice of its own, which is why
                // notifyDataSetChanged runs after every branch.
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
