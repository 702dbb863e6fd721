/*
 * Shows a refreshable list in one of two modes, chosen by the presenter's currentFlag: a vertical
 * feed through CommAdapter with load-more on, or a three-column staggered grid of recommended
 * photographers with load-more off. setupView creates the presenter and both adapters, and
 * initData starts an automatic refresh. showListView receives each page and swaps the layout and
 * adapter only on a refresh. EventBus feedback events for praise, comment add or delete, and share
 * change the counts of matching feed items in place. Page start and end are reported to analytics
 * on resume and pause.
 */
package com.dorveza.wangxs.qiantu.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.main.adapter.RecommendPhotographerAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrFocusContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrFocusPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusFragment extends BaseNewFragment implements FrFocusContract.IView {
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    /**
     * Package-visible so it can be read here; showListView checks its currentFlag to pick the
     * display mode.
     */
    FrFocusPresenter presenter;
    private CommAdapter adapter;
    private RecommendPhotographerAdapter recommendAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Each branch scans every feed item without stopping at the first match, so all rows
        // sharing the id are updated. Only the feed adapter is changed, even while the grid is on
        // screen.
        if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    // For example, a PRAISE event for an item with praise_num 5 makes it 6 and
                    // marks it as praised by this user.
                    adapter.getData().get(i).praise_num++;
                    adapter.getData().get(i).has_praise = 1;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {
            CommentBean bean = (CommentBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).comm_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    // The deleted count is subtracted with no floor: comm_num 10 minus bean.num 3
                    // gives 7, and a larger num would go negative.
                    adapter.getData().get(i).comm_num = adapter.getData().get(i).comm_num - bean.num;
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.SHARE_ADD) {
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).share_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FocusFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FocusFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The EventBus subscription is released in onDestroy rather than onDestroyView, so events
        // can still reach this fragment between those two callbacks, while its views are gone.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setupView() {
        presenter = new FrFocusPresenter(this);

        adapter = new CommAdapter();
        recommendAdapter = new RecommendPhotographerAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        lvData.setAdapter(adapter);
        // With automatic load-more off, the next page loads only when the user pulls up.
        rf.setEnableAutoLoadMore(false);
    }

    @Override
    public void initData() {
        // The first data load comes from this programmatic refresh, which also shows the refresh
        // header.
        rf.autoRefresh();
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        // A flag of 0 selects the feed; any other value selects the photographer grid.
        if (presenter.currentFlag == 0) {
            // The layout manager and adapter are replaced only on a refresh, so a load-more page
            // is appended in the mode that is already showing.
            if (!isLoadMore) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvData.setLayoutManager(linearLayoutManager);
                lvData.setHasFixedSize(true);
                lvData.setAdapter(adapter);
                rf.setEnableLoadMore(true);
            }

            show(list, isLoadMore, adapter);
            linBg.setBackgroundResource(R.color.layout);
        } else {
            if (!isLoadMore) {
                lvData.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                lvData.setHasFixedSize(true);
                lvData.setAdapter(recommendAdapter);
                rf.setEnableLoadMore(false);
            }

            show(list, isLoadMore, recommendAdapter);
            linBg.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Ends whichever refresh or load-more is running and always reports success to the refresh
     * layout, even for an empty page.
     */
    public void show(List list, boolean isLoadMore, BaseQuickAdapter adapter) {
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                // New items are appended straight to the adapter's list; the redraw at the end of
                // the method shows them.
                adapter.getData().addAll(list);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        } else {
            // An empty load-more page leaves the list unchanged, while an empty refresh below
            // replaces the data with the empty result and clears the screen.
            if (isLoadMore) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        }
        // Every path ends in a full redraw, including the paths where setNewData already refreshed
        // the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBanner(List mImages, boolean mImgTimeTasks) {

    }

    @Override
    protected int getLayoutID() {
        // The layout must contain the lv_data, rf and linBg views bound above.
        return R.layout.fragment_main_list;
    }


}
