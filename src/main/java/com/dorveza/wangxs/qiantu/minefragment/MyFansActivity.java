/*
 * Shows a paged list of fans in an EasyRefreshLayout backed by a MyFocusUsersAdapter: the current
 * user's fans, or another user's when an id is passed. setupView builds the adapter and presenter
 * and hooks pull-to-refresh and load-more to presenter.httpPagerList after a short delay, and
 * initData starts the first refresh. The presenter answers through showListView, which hands each
 * page to EasyRefreshLayout.show. Focus events patch matching rows in place, and onDestroy drops
 * any pending delayed load.
 */
package com.dorveza.wangxs.qiantu.minefragment;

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
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.minefragment.adapter.MyFocusUsersAdapter;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyFansContract;
import com.dorveza.wangxs.qiantu.minefragment.presenter.MyFansPresenter;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;
import com.dorveza.wangxs.qiantu.utils.refresh.view.EmptyView;

import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseNewActivity implements MyFansContract.IView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;       //刷新控件
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    private MyFocusUsersAdapter collectAdapter;
    private MyFansPresenter presenter;
    /**
     * Carries the delayed page requests. Its callbacks are removed in onDestroy so that none runs
     * after the activity is gone.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Read from the "id" intent extra in setupView, where TextUtil.isEmpty on it picks the title.
     */
    public String userId;//用户id   如果为空是自己的粉丝  如果不为空是别人的粉丝

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_title_white;
    }

    @Override
    protected void setupView() {
        // The adapter must exist before rvList.setAdapter and before any showListView call
        // arrives.
        collectAdapter = new MyFocusUsersAdapter();
        userId=getIntent().getStringExtra("id");
        if (TextUtil.isEmpty(userId)){
            tbTitleText.setText("我的粉丝");
        }else {
            tbTitleText.setText("TA的粉丝");
        }

        presenter = new MyFansPresenter(this);
        easyLayout.setEnablePullToRefresh(true);//设置是否可以下拉刷新
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);//设置是否可以上拉加载
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Refresh waits 1000 ms and load-more waits 500 ms before asking the presenter.
                // Refresh passes false to httpPagerList, and load-more passes true.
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

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(collectAdapter);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        EmptyView emptyView = easyLayout.getEmptyView();
        emptyView.setImageRes(R.drawable.blank_fans);
        emptyView.setTextContent("没有任何粉丝");
        emptyView.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
    @Override
    public void initData() {
       // Starts the first load through the layout's refresh instead of calling the presenter
       // directly.
       easyLayout.autoRefresh();
    }

    @Override
    public void showListView(List data, boolean isRefresh) {
        // Passes the page and the flag, together with the layout and adapter, to
        // EasyRefreshLayout.show, so every list update goes through that one helper.
        EasyRefreshLayout.show(data, isRefresh, easyLayout, collectAdapter);
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, so a queued httpPagerList
        // cannot fire after destroy.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        // Only FOCUS events are handled. For these, event.data must be a FocusBean, or the cast
        // throws.
        if(event.msg==FeedBackEvent.FOCUS){
            FocusBean focusBean=(FocusBean)event.data;
            // Every row whose id equals the bean's id is updated, not just the first one. For
            // example, following a fan with fensi_num 10 sets has_follow to 1 and fensi_num to 11.
            // Unfollowing sets them back to 0 and 10.
            for (int i=0;i<collectAdapter.getData().size();i++){
                if(collectAdapter.getData().get(i).id.equals(focusBean.id)){
                    if(focusBean.isFocus){
                        collectAdapter.getData().get(i).has_follow=1;
                        collectAdapter.getData().get(i).fensi_num+=1;
                    }else {
                        collectAdapter.getData().get(i).has_follow=0;
                        collectAdapter.getData().get(i).fensi_num-=1;
                    }
                    // Redraws only the changed row rather than the whole list.
                    collectAdapter.notifyItemChanged(i);
                }
            }
        }

    }

}
