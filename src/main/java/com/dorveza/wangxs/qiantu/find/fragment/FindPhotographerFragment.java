/*
 * Shows photographer search results as a vertical list with pull-to-refresh and load-more paging.
 * setupView creates the presenter, the list and the refresh callbacks, and those callbacks post
 * delayed page requests to the presenter. The presenter answers through showListView, which hands
 * each page, or null, to the refresh layout together with the adapter. onMessageEvent reacts to
 * bus events by storing new search text and refreshing, or by reloading page one directly. Any
 * delayed requests still queued are dropped in onDestroyView.
 */
package com.dorveza.wangxs.qiantu.find.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.find.adapter.FrFindPhotographerAdapter;
import com.dorveza.wangxs.qiantu.find.presenter.FrFindPhotographerContract;
import com.dorveza.wangxs.qiantu.find.presenter.FrFindPhotographerPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

public class FindPhotographerFragment extends BaseNewFragment implements FrFindPhotographerContract.IView{
    @BindView(R.id.rvList)
    RecyclerView lvData;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    private FrFindPhotographerAdapter adapter;
    FrFindPhotographerPresenter presenter;
    /**
     * Posts the delayed page requests; it is a field so onDestroyView can cancel whatever is still
     * queued on it.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_white;
    }

    @Override
    public void setupView() {
        // Must be assigned before the refresh callbacks below run, since each of them dereferences
        // presenter.
        presenter = new FrFindPhotographerPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvData.setLayoutManager(manager);
        ((SimpleItemAnimator) lvData.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FrFindPhotographerAdapter();
        lvData.setAdapter(adapter);

        // PAGE_SIZE_MAX is also the limit the presenter puts in every request, so the layout's
        // page size matches the server's page size.
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.setEnablePullToRefresh(true);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // A pull-to-refresh asks for page one after 1000 ms, while load-more asks for the
                // next page after 500 ms.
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
        // Message and image for the layout's empty view.
        easyLayout.getEmptyView().setTextContent("未搜索到相关内容");
        easyLayout.getEmptyView().setImageRes(R.drawable.blank_search);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // FOCUS_USER reloads page one at once, skipping the delay. FIND_TEXT must store the text
        // before refreshing, because the presenter copies findText into its request on each call.
        if (event.msg == FeedBackEvent.FOCUS_USER) {
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.FIND_TEXT) {
            presenter.findText = (String) event.data;
            easyLayout.autoRefresh();
        }
    }

    @Override
    public void showListView(List list, boolean isMore) {
        // list is null when the presenter had no further page or the request failed; isMore is
        // passed through unchanged.
        EasyRefreshLayout.show(list, isMore, easyLayout, adapter);
    }

    @Override
    public void onDestroyView() {
        // Cancels queued delayed requests so none of them calls the presenter after this view is
        // gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
