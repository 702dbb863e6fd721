/*
 * Shows the user's collected works of classify 2 in a two-column staggered grid with
 * pull-to-refresh and load-more. Each refresh or load-more posts a delayed call to the presenter,
 * which returns pages through showListView. The empty view sits in the list as a header, and
 * showListView shows or hides it from the presenter's currentFlag. EventBus events are applied
 * locally: deleted works are removed, blocked users' works are dropped, praised works are marked,
 * and uncollected works are removed. Whenever the list becomes empty, emptyShow calls
 * presenter.start().
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.minefragment.adapter.FrMyPhotoAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyCollectionContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyCollectionPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

public class MyCollectPhotoFragment extends BaseNewFragment implements MyCollectionContract.IView {


    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    @BindView(R.id.rvList)
    RecyclerView lvData;
    public MyCollectionPresenter presenter;

    private FrMyPhotoAdapter adapter;
    /**
     * The delayed presenter calls are posted here, and onDestroyView removes every pending one.
     */
    private final Handler refreshHandler = new Handler();
    private LinearLayout llEmpty;
    View viewEmpty;

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_white;
    }


    @Override
    public void initData() {
        easyLayout.autoRefresh();
    }

    @Override
    public void setupView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(manager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FrMyPhotoAdapter();
        // The 5dp side and bottom padding together with the 5dp decoration spaces the two columns.
        lvData.setPadding(DisplayUtil.dip2px(5), 0, DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        lvData.setAdapter(adapter);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.setEnablePullToRefresh(true);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // The presenter reads its state when the Runnable runs, 1000 ms after the pull, so
                // presenter must be set by then.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(false);
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // Load-more waits 500 ms before the presenter asks for the next page.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(true);
                    }
                }, 500);
            }
        });

        viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_collect, null);
        llEmpty = viewEmpty.findViewById(R.id.llEmpty);
        // Because the empty view is a header, every work is shifted one place in the adapter, so
        // data index i is drawn at position i+1.
        adapter.addHeaderView(viewEmpty);

        presenter = new MyCollectionPresenter(this);
        // Classify 2 matches the COLLECT events handled in onMessageEvent.
        presenter.setClassify(2);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.DEL_WORK) {
            // drop the work with the given id
            String id = (String) event.data;
            // This stops at the first match, so only one work with the given id is removed.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(id)) {
                    adapter.remove(i);
                    break;
                }
            }
            emptyShow();
        } else if (event.msg == FeedBackEvent.TO_BLACK) {
            // reload, or drop every work of the given user
            String friend_id = (String) event.data;
            // When currentFlag is 1 the list is reloaded from the first page. Otherwise the
            // blocked user's works are removed in place.
            if (presenter.currentFlag == 1) {
                presenter.httpPagerList(false);
            } else {
                // The loop walks backwards so that removing index i does not shift items not yet
                // checked. Going forward with the same user at indexes 0 and 1, removing 0 moves
                // the second one to 0 while i moves on to 1, so that item would be skipped.
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    if (adapter.getData().get(i).user_id.equals(friend_id)) {
                        adapter.remove(i);
                    }
                }
                emptyShow();
            }
        } else if (event.msg == FeedBackEvent.PRAISE) {
            // mark the work as praised; +1 skips the header view
            PraiseBean bean = (PraiseBean) event.data;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num += 1;
                    // The +1 accounts for the header, so data index 2 is redrawn at adapter
                    // position 3.
                    adapter.notifyItemChanged(i+1);
                    break;
                }
            }
        } else if (event.msg == FeedBackEvent.COLLECT) {
            FocusBean bean = (FocusBean) event.data;
            if (bean.classify == 2) {
                // isFocus false removes the uncollected work locally. true calls presenter.start()
                // so the new collection can appear.
                if (!bean.isFocus) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).id.equals(bean.id)) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    emptyShow();
                } else {
                presenter.start();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the pending Runnables keeps the presenter from being called after the view is
        // gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void emptyShow() {
        // An empty list is handed to presenter.start(), even after only local removals.
        if (adapter.getData().size() == 0) {
            presenter.start();
        }
    }

    @Override
    public void showListView(List data, boolean isAppend) {
        // The empty view inside the header is visible only while currentFlag is 1.
        if(presenter.currentFlag==1){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
        }

        EasyRefreshLayout.show(data, isAppend, easyLayout, adapter);
    }
}
