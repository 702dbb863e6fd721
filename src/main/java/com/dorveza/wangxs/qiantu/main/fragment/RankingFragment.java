/*
 * Shows one ranking list in a RecyclerView with refresh and load-more turned off. setType must be
 * called before setupView, because setupView sends type to FrRankingPresenter.httpList exactly
 * once. The presenter answers through showListView, which replaces all rows. FeedBackEvent follow
 * changes arrive on the main thread and update matching rows in place.
 */
package com.dorveza.wangxs.qiantu.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.HeaderViewPagerFragment;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.main.adapter.FrRankingAdapter;
import com.dorveza.wangxs.qiantu.main.presenter.FrRankingContract;
import com.dorveza.wangxs.qiantu.main.presenter.FrRankingPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingFragment extends HeaderViewPagerFragment implements FrRankingContract.IView {

    @BindView(R.id.linBg)
    LinearLayout linBg;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.viewEmpty)
    EmptyView viewEmpty;
    FrRankingPresenter presenter;
    private FrRankingAdapter adapter;

    /**
     * The ranking type that is sent to the server. It stays 0 if setType is not called before
     * setupView.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupView() {
        linBg.setBackgroundResource(R.color.white);
        presenter = new FrRankingPresenter(this);
        adapter = new FrRankingAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        lvData.setAdapter(adapter);
        // With refresh and load-more both off, the list is loaded once, in setupView.
        rf.setEnableRefresh(false);
        rf.setEnableLoadMore(false);
        viewEmpty.setTextContent("该榜单空空如也");
        viewEmpty.setImageRes(R.drawable.blank_ranks);
        presenter.httpList(type);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(FeedBackEvent messageEvent) {
        // 1000: follow state of a user changed
        if (messageEvent.msg == FeedBackEvent.FOCUS) {
            FocusBean bean = (FocusBean) messageEvent.data;
            // The loop does not break on a match, so every row with the same id is updated.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    // isFocus true is stored as 1, which matches the has_follow == 0 test that the
                    // follow controls read.
                    adapter.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public View getScrollableView() {
        // The RecyclerView is the view reported as scrollable to the base class.
        return lvData;
    }

    @Override
    public void showListView(List bean) {
        // Replaces the whole list rather than appending, since rankings are not paged.
        adapter.setNewData(bean);
    }
}
