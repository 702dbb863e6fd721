/*
 * Shows a titled, pull-to-refresh list of activities whose pages come from FrActivityPresenter,
 * which calls back into showListView with each page. setupView must run first: it creates the
 * presenter and adapter, wires the refresh layout's refresh and load-more events to delayed
 * presenter requests on refreshHandler, and requests the first page. city_id is shared by those
 * requests and the TopCityCheck event handler, so a city chosen by event also filters later
 * load-more pages until a pull-to-refresh resets it. The right title text opens MyActivities and
 * the left button closes the screen.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.FrActivityAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrActivityContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrActivityPresenter;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityActivity extends BaseNewActivity implements FrActivityContract.IView {
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tvRight;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;
    FrActivityPresenter presenter;
    private FrActivityAdapter adapter;
    /**
     * City filter passed to every list request; reset to "" by the first load and by
     * pull-to-refresh, replaced by TopCityCheck events.
     */
    private String city_id = "";
    /**
     * Posts the delayed refresh and load-more requests; onDestroy empties it so no queued request
     * outlives the screen.
     */
    private final Handler refreshHandler = new Handler();
    public static ActivityActivity newInstance() {
        return new ActivityActivity();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_title;
    }

    @Override
    protected void setupView() {
        tbTitleText.setText("活动");
        tvRight.setText("我的活动");
        presenter = new FrActivityPresenter(this);
        adapter = new FrActivityAdapter();
        easyLayout.setEnablePullToRefresh(true);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);
        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Refresh resets the city filter inside the delayed task and reloads the first
                // page 1000 ms after the pull.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        city_id = "";
                        presenter.httpPagerList(false, city_id);
                    }
                }, 1000);
            }
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page after 500 ms with the current city_id, so
                // appended rows keep the same filter as those already shown.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.httpPagerList(true ,city_id);
                    }
                }, 500);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(true);
        rvList.setAdapter(adapter);
        // The first page is requested like a refresh, with isLoadMore false and no city, but
        // without the delay.
        city_id = "";
        presenter.httpPagerList(false, "");
        easyLayout.getEmptyView().setTextContent("暂时没有任何活动");
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        // Both first and appended pages are handed to EasyRefreshLayout.show together with the
        // layout, the adapter and the isLoadMore flag the presenter passes back.
        EasyRefreshLayout.show(list, isLoadMore, easyLayout, adapter);
    }

    @Subscribe
    public void onMessageGet(MessageEvent event) {
        // Only TopCityCheck events are handled; event.obj must hold a String or the cast throws
        // ClassCastException, and a new city reloads from the first page.
        if (event.eventType == MessageEvent.EventType.TopCityCheck) {
            city_id = (String) event.obj;
            presenter.httpPagerList(false, city_id);
        }
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        // Ids other than the two bound by the binding fall through and do nothing.
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                startActivity(new Intent(this, MyActivities.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket each visible period under the same
        // page name.
        MobclickAgent.onPageStart("Activity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Activity");
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback before super.onDestroy stops a delayed refresh or
        // load-more from calling the presenter after the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
