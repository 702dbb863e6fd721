/*
 * Shows a blacklist as a pull-to-refresh list fed by BlacklistPresenter. A pull on the layout
 * schedules presenter.httpList() one second later, and the presenter answers through showListView,
 * which hands the rows to EasyRefreshLayout.show together with the adapter. initData, and
 * FOCUS_USER events that arrive while the list is empty, ask the layout for the same refresh
 * through autoRefresh. refreshHandler is shared by the refresh callback and onDestroy, which drops
 * any reload still waiting.
 */
package com.dorveza.wangxs.qiantu.minefragment.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.minefragment.adapter.BlacklistAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.BlacklistContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.BlacklistPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;

import java.util.List;

/**
 * Des：黑名单
 */
public class BlacklistActivity extends BaseNewActivity implements BlacklistContract.IView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    /**
     * Created in setupView before it is attached to rvList; showListView fills it and
     * onMessageEvent reads its row count.
     */
    private BlacklistAdapter collectAdapter;
    private BlacklistPresenter presenter;
    private final Handler refreshHandler = new Handler();


    @Override
    protected void setupView() {
        collectAdapter = new BlacklistAdapter();
        tbTitleText.setText("黑名单");
        presenter = new BlacklistPresenter(this);
        easyLayout.setEnablePullToRefresh(true);
        // Load-more starts off here and is set again to ADVANCE_MODEL with PAGE_SIZE_MAX once the
        // adapter is attached; onLoadMore below is empty, so a load-more request from the layout
        // runs no code in this class.
        easyLayout.setLoadMoreModel(LoadModel.NONE);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                // The reload starts one second after the pull. refreshHandler posts to the looper of
                // the thread that created the activity, so httpList() runs on that thread.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpList();
                    }
                }, 1000);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(collectAdapter);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        EmptyView emptyView = easyLayout.getEmptyView();
        emptyView.setImageRes(R.drawable.img_empty_state);
        emptyView.setTextContent("小黑屋空空如也～");
        emptyView.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initData() {
        easyLayout.autoRefresh();
    }

    @Override
    public void showListView(List list) {
        // The presenter's raw List is passed unchanged to the shared EasyRefreshLayout helper
        // along with this screen's layout and adapter.
        EasyRefreshLayout.show(list, false, easyLayout, collectAdapter);
    }


    @OnClick({R.id.tb_leftButton})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_title_white;
    }

    @Override
    protected void onDestroy() {
        // Cancels a reload still waiting out its one-second delay, so httpList() is not run after
        // the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        // The base handling runs first; a reload is then started only for FOCUS_USER events and
        // only while the adapter holds no rows, so a filled list keeps its contents.
        if (event.msg == FeedBackEvent.FOCUS_USER && collectAdapter.getData().size() == 0) {
            easyLayout.autoRefresh();
        }
    }


}
