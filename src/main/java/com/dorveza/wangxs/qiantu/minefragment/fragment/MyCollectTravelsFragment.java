/*
 * Shows collected travel entries in a two-column staggered grid with pull-to-refresh and paged
 * loading through EasyRefreshLayout, backed by a MyCollectionPresenter set to classify 1. Refresh
 * and load-more gestures post delayed calls to presenter.httpPagerList, and the results come back
 * through showListView. The adapter carries a header view that holds an llEmpty block, so adapter
 * positions are one higher than data indices. FeedBackEvent messages remove, patch or reload
 * entries, and emptyShow calls presenter.start() once nothing is left. setupView creates the
 * adapter and the presenter, so it must run before any event or refresh callback.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommTravelsAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyCollectionContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyCollectionPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectTravelsFragment extends BaseNewFragment implements MyCollectionContract.IView {

    @BindView(R.id.rvList)
    RecyclerView lvData;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;

    private CommTravelsAdapter adapter;
    /**
     * Created along with the fragment. Delayed refresh and load-more runs are posted here so that
     * onDestroyView can cancel any that are still pending.
     */
    private final Handler refreshHandler = new Handler();
    MyCollectionPresenter presenter;
    View viewEmpty;
    private LinearLayout llEmpty;


    public MyCollectTravelsFragment() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_white;
    }

    @Override
    public void setupView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        adapter = new CommTravelsAdapter();
        lvData.setAdapter(adapter);
        // The padding is 5dp on the left, right and bottom but 0 on top, and the item decoration
        // is given 5dp of spacing.
        lvData.setPadding(DisplayUtil.dip2px(5.0F), 0, DisplayUtil.dip2px(5.0F), DisplayUtil.dip2px(5.0F));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5.0F)));
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.setEnablePullToRefresh(true);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // A pull waits 1000 ms and then calls httpPagerList(false). A load-more below
                // waits 500 ms and then calls httpPagerList(true).
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(true);
                    }
                }, 500);
            }
        });
        // Inflated with a null parent, so the layout params of the XML root are not applied. The
        // view becomes the adapter's header, which is why item positions are shifted by one below.
        viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_collect, null);
        llEmpty = viewEmpty.findViewById(R.id.llEmpty);
        adapter.addHeaderView(viewEmpty);
        presenter = new MyCollectionPresenter(this);
        // Classify 1 is the only FocusBean classify that the COLLECT branch of onMessageEvent acts
        // on.
        presenter.setClassify(1);
    }

    @Override
    public void initData() {
        easyLayout.autoRefresh();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // event.data is the work id. Only the first matching entry is removed, and the loop stops
        // at once so it never reads the shifted indices.
        if (event.msg == FeedBackEvent.DEL_WORK) {
            String workId = (String) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(workId)) {
                    adapter.remove(i);
                    break;
                }
            }
            emptyShow();
        } else if (event.msg == FeedBackEvent.TO_BLACK) {
            String userId = (String) event.data;
            // When currentFlag is 1 the whole list is reloaded. Otherwise every entry by that user
            // is removed, walking backwards so that each removal leaves the indices still to visit
            // unchanged. For example, with the user's entries at 1 and 2, removing 2 and then 1
            // gets both, whereas a forward loop would skip the entry that moves into slot 1.
            if (presenter.currentFlag == 1) {
                presenter.httpPagerList(false);
            } else {
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (adapter.getData().get(i).user_id.equals(userId)) {
                        adapter.remove(i);
                    }
                }
                emptyShow();
            }
        } else if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    // i + 1 because the header view holds adapter position 0.
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        } else if (event.msg == FeedBackEvent.COLLECT) {
            //关注改变
            FocusBean bean = (FocusBean) event.data;
            // Only classify 1 is handled. A new collect asks presenter.start() to reload, and a
            // removed one is dropped from the local list.
            if (bean.classify == 1) {
                if (bean.isFocus) {
                    presenter.start();
                } else {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).id.equals(bean.id)) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    emptyShow();
                }
            }
        }
    }

    /**
     * Runs after local removals and calls presenter.start() only when no entries remain.
     */
    public void emptyShow() {
        if (adapter.getData().size() == 0) {
            presenter.start();
        }
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        // The header's llEmpty block is visible only while currentFlag is 1.
        // EasyRefreshLayout.show then applies the list to the adapter as a refresh or as a
        // load-more.
        if (presenter.currentFlag == 1) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        EasyRefreshLayout.show(list, isLoadMore, easyLayout, adapter);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending delayed runs so that none of them calls the presenter after the view is
        // gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
