/*
 * Shows the recommend feed: a RecyclerView inside a SmartRefreshLayout, filled by
 * FrMainRecommendPresenter. A pull down calls httpPagerList(false) and a pull up calls
 * httpPagerList(true), and the presenter answers through showListView. showListView puts type 0
 * lists in adapter2 and all other lists in adapter, and attaches whichever one a refresh fills.
 * Incoming FeedBackEvent messages either reload the first page or update follow, praise, comment
 * and share values on matching rows of both adapters in place. setupView has to run before
 * initData, because autoRefresh fires the refresh listener, and that listener uses the presenter.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommClickBean;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainRecommendContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrMainRecommendPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainRecommendFragment extends BaseNewFragment implements FrMainRecommendContract.IView {

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;

    /**
     * Created in setupView. Both refresh listeners and the event handler call it.
     */
    FrMainRecommendPresenter presenter;
    private CommAdapter adapter;
    /**
     * Holds type 0 lists, while adapter holds every other type. Only one adapter is attached at a
     * time, but events update both, so the detached one shows current values when a later refresh
     * attaches it again.
     */
    private CommAdapter adapter2;

    public static MainRecommendFragment newInstance(int index) {
        MainRecommendFragment fragment = new MainRecommendFragment();
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main_list;
    }

    @Override
    public void setupView() {
        presenter = new FrMainRecommendPresenter(this);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setSmoothScrollbarEnabled(true);
        lvData.setLayoutManager(layout);
        // The cast assumes the RecyclerView still has its default animator, which is a
        // SimpleItemAnimator. Turning off change animations keeps the many notifyItemChanged calls
        // from cross-fading rows when only a counter changes.
        SimpleItemAnimator animator = (SimpleItemAnimator) lvData.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new CommAdapter();
        adapter2 = new CommAdapter();
        // adapter is the first one attached; showListView may replace it on each refresh.
        lvData.setAdapter(adapter);
        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // false marks a refresh, so showListView replaces the shown list instead of
                // appending to it.
                presenter.httpPagerList(false);
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // true marks load-more, so showListView appends to the current adapter's data.
                presenter.httpPagerList(true);
            }
        });
        // Load-more runs only when the user pulls up at the end of the list, not when scrolling
        // reaches the end.
        rf.setEnableAutoLoadMore(false);
    }

    @Override
    public void initData() {
        // Starts the refresh animation and fires the refresh listener, so the first page arrives
        // by the same path as a manual pull.
        rf.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus once it is destroyed, so onMessageEvent
        // is no longer called.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // These events can change which posts the feed should hold, so the first page is requested
        // again after calling setFrequency.
        if (event.msg == FeedBackEvent.FOCUS_USER || event.msg == FeedBackEvent.DEL_WORK) {
            presenter.setFrequency();
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.TO_BLACK) {
            // 重新获取
            presenter.setFrequency();
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.FOCUS) {
            // Matches rows by author user_id, not by post id, so every post by the followed user
            // flips together. For example, three posts by user "7" all get has_follow 1 when
            // isFocus is true.
            FocusBean bean = (FocusBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).user_id.equals(bean.id)) {
                    adapter.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    adapter.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).user_id.equals(bean.id)) {
                    adapter2.getData().get(i).has_follow = bean.isFocus ? 1 : 0;
                    adapter2.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.PRAISE) {
            // Rows are matched by post id. Rows in both adapters get has_praise = 1 and a raised
            // praise_num.
            PraiseBean bean = (PraiseBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    adapter.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).id.equals(bean.id)) {
                    adapter2.getData().get(i).has_praise = 1;
                    adapter2.getData().get(i).praise_num++;
                    adapter2.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_ADD) {
            // Each matching row's comm_num goes up by exactly one.
            CommentBean bean = (CommentBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).comm_num++;
                    adapter.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).id.equals(bean.id)) {
                    adapter2.getData().get(i).comm_num++;
                    adapter2.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.COMMENT_DEL) {
            // bean.num is the number of comments removed. For example, comm_num 5 with num 2
            // becomes 3.
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).comm_num -= bean.num;
                    adapter.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).id.equals(bean.id)) {
                    adapter2.getData().get(i).comm_num -= bean.num;
                    adapter2.notifyItemChanged(i);
                }
            }
        } else if (event.msg == FeedBackEvent.SHARE_ADD) {
            // Each matching row's share_num goes up by one.
            CommClickBean bean = (CommClickBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).share_num++;
                    adapter.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).id.equals(bean.id)) {
                    adapter2.getData().get(i).share_num++;
                    adapter2.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng page timing for "Recommend". onPause ends it under the same name, so
        // the two strings must stay equal.
        MobclickAgent.onPageStart("Recommend");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Recommend");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showListView(List list, boolean isLoadMore, int type) {
        if (type == 0) {
            if (list != null && list.size() > 0) {
                if (isLoadMore) {
                    adapter2.getData().addAll(list);
                    rf.finishLoadMore(true);
                } else {
                    lvData.setAdapter(adapter2);
                    adapter2.setNewData(list);
                    rf.finishRefresh(true);
                }
            } else if (isLoadMore) {
                rf.finishLoadMore(true);
            } else {
                lvData.setAdapter(adapter2);
                adapter2.setNewData(list);
                rf.finishRefresh(true);
            }
            // Appending through getData().addAll sends no change notice itself. This full redraw
            // is what makes the appended rows appear.
            adapter2.notifyDataSetChanged();
        } else {
            if (list != null && list.size() > 0) {
                if (isLoadMore) {
                    adapter.getData().addAll(list);
                    rf.finishLoadMore(true);
                } else {
                    lvData.setAdapter(adapter);
                    adapter.setNewData(list);
                    rf.finishRefresh(true);
                }
            } else if (isLoadMore) {
                rf.finishLoadMore(true);
            } else {
                lvData.setAdapter(adapter);
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
