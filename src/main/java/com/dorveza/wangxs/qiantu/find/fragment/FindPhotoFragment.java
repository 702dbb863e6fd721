/*
 * Shows the searchable list of photo works as a two-column staggered grid inside an
 * EasyRefreshLayout and serves as the view of FrFindPhotoContract. setupView creates the
 * presenter, grid and adapter, and turns pull-to-refresh and load-more into delayed
 * presenter.httpPagerList calls. Results come back through showListView. Bus events reload after a
 * follow change, start a new search when the text changes and update praise counts in place.
 * onDestroyView drops any delayed request that has not yet run.
 */
package com.dorveza.wangxs.qiantu.find.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.find.adapter.FrFindPhotoAdapter;
import com.dorveza.wangxs.qiantu.find.presenter.FrFindPhotoContract;
import com.dorveza.wangxs.qiantu.find.presenter.FrFindPhotoPresenter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

public class FindPhotoFragment extends BaseNewFragment implements FrFindPhotoContract.IView {

    @BindView(R.id.rvList)
    RecyclerView lvData;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;

    FrFindPhotoPresenter presenter;
    private FrFindPhotoAdapter adapter;
    /**
     * Holds the delayed refresh and load-more runnables, so onDestroyView can cancel them as one
     * group.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_white;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // The presenter is created here with this fragment as its view, so the event paths that
        // use it depend on setupView having run first.
        presenter = new FrFindPhotoPresenter(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FrFindPhotoAdapter();
        lvData.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        lvData.setAdapter(adapter);

        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.setEnablePullToRefresh(true);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // The refresh request is delayed 1000ms and load more is delayed 500ms.
                // refreshHandler posts to the looper of the thread that created the fragment.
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
        // Text and image for the layout's own empty view.
        easyLayout.getEmptyView().setTextContent("未搜索到相关内容");
        easyLayout.getEmptyView().setImageRes(R.drawable.blank_search);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        if (event.msg == FeedBackEvent.FOCUS_USER) {
            // A follow change reloads the first page at once, without the delay used for a pulled
            // refresh.
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.FIND_TEXT) {
            // The search text is stored on the presenter before autoRefresh, so any request the
            // refresh starts uses the new text.
            presenter.findText = (String) event.data;
            easyLayout.autoRefresh();
        }else if(event.msg==FeedBackEvent.PRAISE){
            PraiseBean praiseBean = (PraiseBean) event.data;
            // Every entry with the praised id is marked and incremented, not only the first one.
            for(int i=0;i<adapter.getData().size();i++){
                if(adapter.getData().get(i).id.equals(praiseBean.id)){
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }


    @Override
    public void showListView(List list, boolean isLoadMore) {
        // Merging pages, the empty state and finishing the refresh are left to
        // EasyRefreshLayout.show.
        EasyRefreshLayout.show(list, isLoadMore, easyLayout, adapter);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message of this handler, so no delayed
        // httpPagerList runs after the view is gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
