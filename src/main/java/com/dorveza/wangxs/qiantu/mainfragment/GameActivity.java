/*
 * Shows a paged list of GameBean rows in a RecyclerView, with pull-to-refresh and load-more
 * handled by EasyRefreshLayout. initData starts the first load through the refresh layout. The
 * refresh and load-more events post delayed calls to httpPagerList. httpPagerList sets the page,
 * requests it from MainService.getGameList on the io scheduler, and hands the result to
 * showListView on the main thread. pageIndex and pageCount are the paging state shared by these
 * steps, and onDestroy drops any delayed load still waiting in the handler.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.GameBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.caifeng.adapter.GameAdapter;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.refresh.EasyRefreshLayout;
import com.dorveza.wangxs.qiantu.utils.refresh.LoadModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * describe:赛事频道
 */
public class GameActivity extends BaseNewActivity {


    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.easyLayout)
    EasyRefreshLayout easyLayout;

    GameAdapter adapter;
    /**
     * One request body is reused for every call; only limit and page are set on it here.
     */
    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

    /**
     * pageIndex is the 1-based page last requested, and pageCount is the total taken from the last
     * non-empty response. Both start at 0, so a load-more before any successful refresh fails the
     * 1 <= 0 check and requests nothing.
     */
    private int pageIndex, pageCount;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnables run
     * on the main looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void setupView() {
        adapter = new GameAdapter();
        tbTitleText.setText("赛事频道");
        easyLayout.setEnablePullToRefresh(true);

        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);

        easyLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // A refresh waits 1000 ms before requesting and a load-more waits 500 ms;
                // onDestroy removes both kinds if they are still pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpPagerList(false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpPagerList(true);
                    }
                }, 500);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        easyLayout.setLoadMoreModel(LoadModel.ADVANCE_MODEL, Constants.PAGE_SIZE_MAX);

    }

    @Override
    public void initData() {

        // The first page is loaded by starting a refresh rather than by calling httpPagerList
        // directly.
        easyLayout.autoRefresh();
    }

    /**
     * A null listData is passed whenever there is nothing to add, so the loading indicator still
     * ends.
     */
    public void showListView(List listData, boolean isMore) {
        EasyRefreshLayout.show(listData, isMore, easyLayout, adapter);
    }

    /**
     * A refresh always resets to page 1. A load-more advances only while the next page is within
     * pageCount. For example, with pageIndex 2 and pageCount 3 it requests page 3. The following
     * load-more fails 4 <= 3 and calls showListView(null, true) without any network call.
     */
    public void httpPagerList(final boolean isMore) {
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            if (pageCount != -1 && pageIndex + 1 <= pageCount) {
                pageIndex++;
            } else {
                showListView(null, isMore);
                return;
            }
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);

        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the callbacks can touch the views and pageIndex.
        HttpApi.getInstance().getService(MainService.class)
                .getGameList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<GameBean>>>(this, false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<GameBean>> data) {
                        super.onNext(data);
                        // A null or empty page leaves pageCount unchanged; show still ends the
                        // indicator. data.data itself must be non-null.
                        if (data.data.data != null && data.data.data.size() != 0) {
                            pageCount = data.data.totalPages;
                        }
                        showListView(data.data.data, isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // pageIndex was incremented before the request, so it is rolled back. For
                        // example, if page 3 fails the index returns to 2 and the next load-more
                        // asks for page 3 again.
                        if (isMore) {
                            pageIndex--;
                        }
                        showListView(null, isMore);
                    }
                });
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_view_title_white;
    }

    @Override
    protected void onDestroy() {
        // Pending delayed loads are removed before the activity is torn down, so httpPagerList
        // cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
