/*
 * Lists repair entries of one type in a vertical list with pull-to-refresh, load-more and a delete
 * mode switched by event-bus messages. getInstance stores the type in the arguments, and setupView
 * copies it, plus one, into a RepairPresenter, then sets up the EasyRefreshLayout events and
 * starts a refresh. Refresh and load-more requests reach presenter.httpPagerList after a short
 * delay on refreshHandler. Results come back through showListView, which leaves list and
 * empty-state handling to EasyRefreshLayout.show.
 */
package com.dorveza.wangxs.qiantu.minefragment.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.constants.Blacks;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.minefragment.adapter.RepairAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.RepairContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.RepairPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

public class RepairFragment extends BaseNewFragment implements RepairContract.IView {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    public RepairAdapter adapter;
    public RepairPresenter presenter;
    /**
     * Posts the delayed page requests to the looper of the thread that built the fragment.
     * onDestroyView empties it.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected void setupView() {
        linBg.setBackgroundResource(R.color.white);
        presenter = new RepairPresenter(this);
        // The fragment must be built through getInstance, which supplies this bundle. For example,
        // getInstance(0) gives presenter.type 1.
        presenter.type = getArguments().getInt("type") + 1;
        adapter = new RepairAdapter();
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // A refresh waits 1000 ms and a load-more 500 ms before the request is sent, and
                // onDestroyView cancels any request that has not yet run.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        easyLayout.getEmptyView().setTextContent(Blacks.blank_images);
        easyLayout.getEmptyView().setImageRes(R.drawable.blank_images);
        // The first load starts only after the event listener, layout manager and adapter are all
        // attached.
        easyLayout.autoRefresh();
    }

    @Override
    public void showListView(List datas, boolean isLoad) {
        EasyRefreshLayout.show(datas, isLoad, easyLayout, adapter);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message on this handler, so a delayed
        // page request cannot fire after the view is gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public static RepairFragment getInstance(int type) {
        RepairFragment fragment = new RepairFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onMessageEvent(FeedBackEvent eventBusEvent) {
        super.onMessageEvent(eventBusEvent);
        // 1042 toggles delete mode: data 1 turns it on, anything else off
        if (eventBusEvent.msg == FeedBackEvent.REPAIR_CLICK_DEL) {
            // The event data is unboxed as an Integer. Both branches keep the adapter's delete
            // flag and presenter.del in step, then reload from the first page.
            if ((Integer) eventBusEvent.data == 1) {
                adapter.setDel(true);
                presenter.del = 1;
            } else {
                adapter.setDel(false);
                presenter.del = 0;
            }
            presenter.httpPagerList(false);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view;
    }
}
