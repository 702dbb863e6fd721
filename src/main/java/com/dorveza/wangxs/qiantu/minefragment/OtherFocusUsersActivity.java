/*
 * Lists the users that another user follows; that user's id comes from the "id" intent extra.
 * Pull-to-refresh and load-more come from EasyRefreshLayout and are delayed through refreshHandler
 * before calling presenter.httpPagerList, with false for refresh and true for load-more.
 * showListView receives each page. When presenter.currentFlag is 0 the page fills a vertical list
 * of followed users; otherwise it fills a three-column grid of recommended photographers with
 * load-more turned off. FOCUS events from the event bus update follow state and fan counts in
 * place, or trigger a reload when no listed user matches.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.main.adapter.RecommendPhotographerAdapter;
import com.dorveza.wangxs.qiantu.minefragment.adapter.MyFocusUsersAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyFocusUsersContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyFocusUsersPresenter;
import com.dorveza.wangxs.qiantu.minefragment.widget.CollectHead;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import java.util.List;

public class OtherFocusUsersActivity extends BaseNewActivity implements MyFocusUsersContract.IView {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;


    private MyFocusUsersAdapter collectAdapter;
    private RecommendPhotographerAdapter recommendAdapter;
    private MyFocusUsersPresenter presenter;
    /**
     * Holds the delayed refresh and load-more requests. onDestroy clears its pending callbacks so
     * a delayed request cannot run after the activity is destroyed.
     */
    private final Handler refreshHandler = new Handler();
    private CollectHead head;
    public String userId;


    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_title;
    }

    @Override
    protected void setupView() {
        linBg.setBackgroundResource(R.color.white);
        collectAdapter = new MyFocusUsersAdapter();
        recommendAdapter = new RecommendPhotographerAdapter();

        // Read once from the intent; it is null if the "id" extra is absent.
        userId = getIntent().getStringExtra("id");

        presenter = new MyFocusUsersPresenter(this);

        easyLayout.setEnablePullToRefresh(true);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Refresh waits 1000 ms and load-more 500 ms before calling the presenter.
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

        tbTitleText.setText("TA的关注");

        easyLayout.getEmptyView().setImageRes(R.drawable.blank_attention);
        easyLayout.getEmptyView().setTextContent("没有关注任何人");
    }

    @Override
    public void initData() {
        easyLayout.autoRefresh();
    }

    @Override
    public void showListView(List datas, boolean needMore) {
        // currentFlag picks the adapter and layout for this page. When needMore is false, the
        // layout manager and adapter are installed before showing the data. When it is true, that
        // setup is skipped and the data goes straight to show.
        if (presenter.currentFlag == 0) {
            if (!needMore) {
                //设置LayoutManager 列表类型为垂直列表
                LinearLayoutManager linearLayout = new LinearLayoutManager(this);
                linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
                rvList.setLayoutManager(linearLayout);
                // 设置view将不会改变 避免重复计算
                rvList.setHasFixedSize(true);
                rvList.setAdapter(collectAdapter);

                // Turns load-more back on, since an earlier grid result may have set it to NONE.
                easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
            }

            show(datas, needMore, collectAdapter);
        } else {
            if (!needMore) {
                // Grid of three vertical spans for the recommended photographers.
                rvList.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
                rvList.setHasFixedSize(true);
                rvList.setAdapter(recommendAdapter);
                // The recommendation grid has load-more disabled.
                easyLayout.setLoadMoreModel(LoadModel.NONE);
            }
            show(datas, needMore, recommendAdapter);
        }

    }


    /**
     * Hands the page, the needMore flag and the chosen adapter to EasyRefreshLayout.show together
     * with this activity's refresh layout.
     */
    public void show(List datas, boolean needMore, BaseQuickAdapter mRecycleAdapter) {
        EasyRefreshLayout.show(datas, needMore, easyLayout, mRecycleAdapter);

    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(FeedBackEvent msg) {
        // Matches listed users by id. For example, a FOCUS event with isFocus true for a listed
        // user sets has_follow to 1, adds one to fensi_num and redraws only that row. Only
        // collectAdapter is searched, so if no row matches, including while the grid is showing,
        // the first page is requested again.
        if (msg.msg == FeedBackEvent.FOCUS) {
            FocusBean imageUrl = (FocusBean) msg.data;
            boolean change = false;
            for (int i = 0; i < collectAdapter.getData().size(); i++) {
                if (collectAdapter.getData().get(i).id.equals(imageUrl.id)) {
                    if (imageUrl.isFocus) {
                        collectAdapter.getData().get(i).has_follow = 1;
                        collectAdapter.getData().get(i).fensi_num++;
                    } else {
                        collectAdapter.getData().get(i).has_follow = 0;
                        collectAdapter.getData().get(i).fensi_num--;
                    }
                    collectAdapter.notifyItemChanged(i);
                    change = true;
                }
            }
            if (!change) {
                presenter.httpPagerList(false);

            }
        }


    }


}
