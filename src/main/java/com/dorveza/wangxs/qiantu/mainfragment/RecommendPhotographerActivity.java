/*
 * Shows a refreshable three-column grid of recommended photographers under a title bar with a back
 * button. setupView styles the views and connects pull-to-refresh and load-more to the presenter,
 * each after a short delay. initData creates the presenter and requests the first page. The
 * presenter returns pages through showListView, which passes them to EasyRefreshLayout.show. A
 * follow-state event updates matching items in place, and onDestroy drops any delayed requests
 * still queued.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.main.adapter.RecommendPhotographerAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.RecommendPhotographerContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.RecommendPhotographerPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;

import java.util.List;

public class RecommendPhotographerActivity extends BaseNewActivity implements RecommendPhotographerContract.IView{

    /**
     * Assigned in initData; the delayed refresh and load-more runnables call it, so they depend on
     * initData having run first.
     */
    RecommendPhotographerPresenter presenter;
    private RecommendPhotographerAdapter adapter;
    /**
     * Holds the delayed page requests so that onDestroy can cancel all of them with one call.
     */
    private final Handler refreshHandler = new Handler();

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_title;
    }

    @Override
    protected void setupView() {
        linBg.setBackgroundResource(R.color.white);
        tbTitleText.setText("推荐摄影师");
        easyLayout.setEnablePullToRefresh(true);
        // In ADVANCE_MODEL, load-more uses Constants.PAGE_SIZE_MAX as its page size.
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);

        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Refresh asks for the first page again (false) after a one-second delay.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(false);
                    }
                }, 1 * 1000);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page (true) after half a second.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(true);
                    }
                }, 500);
            }
        });

        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecommendPhotographerAdapter();
        adapter.setTypeClick(1);
        rvList.setAdapter(adapter);
        EmptyView emptyView = easyLayout.getEmptyView();
        emptyView.setImageRes(R.drawable.blank_search);
        emptyView.setTextContent("未搜索到相关内容");
    }

    @Override
    public void initData() {
        presenter = new RecommendPhotographerPresenter(this);
        // false asks for the first page instead of appending to the list.
        presenter.httpPagerList(false);
    }

    @OnClick({R.id.tb_leftButton})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        EasyRefreshLayout.show(list,isLoadMore,easyLayout,adapter);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every queued callback, so a pending request cannot reach the
        // presenter after the activity is gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Each item whose id matches gets has_follow set to 1 when the event says followed and 0
        // otherwise, and then the whole list is redrawn.
        if (event.msg == FeedBackEvent.FOCUS) {
            FocusBean bean = (FocusBean) event.data;
            List<FocusBean> list = adapter.getData();
            for (FocusBean d : list){
                if (d.id.equals(bean.id)){
                    d.has_follow = bean.isFocus == true ? 1 : 0;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
