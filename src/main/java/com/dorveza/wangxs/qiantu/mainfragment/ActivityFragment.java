/*
 * Builds the activity tab: an auto-playing image banner above a SmartRefreshLayout list of
 * activities, plus shortcut links to other screens. FrActivityPresenter loads list pages and calls
 * showListView, while updateBanner fetches banner entries directly from MainService. city_id is
 * shared between the refresh listener and the TopCityCheck handler: a city event reloads the first
 * page for that city, load-more keeps it, and pull-to-refresh resets it. banners and the banner's
 * image urls are kept in the same order so a clicked position maps back to its BannerBean.
 */
package com.dorveza.wangxs.qiantu.mainfragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewFragment;
import com.dorveza.wangxs.qiantu.bean.BannerBean;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.FrActivityAdapter;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrActivityContract;
import com.dorveza.wangxs.qiantu.mainfragment.presenter.FrActivityPresenter;
import com.dorveza.wangxs.qiantu.utils.SampleImageLoader;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityFragment extends BaseNewFragment implements FrActivityContract.IView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    FrActivityPresenter presenter;
    private FrActivityAdapter adapter;
    /**
     * Backing data for banner clicks; updateBanner replaces it wholesale so its indexes match the
     * displayed images.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private String city_id = "";
    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void setupView() {
        presenter = new FrActivityPresenter(this);
        adapter = new FrActivityAdapter();
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        rf.setEnableAutoLoadMore(false);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current city_id so appended rows use the same filter as the
                // rows already shown.
                presenter.httpPagerList(true ,city_id);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh drops any city chosen by event and reloads the first page with city_id
                // reset to "".
                city_id = "";
                presenter.httpPagerList(false, city_id);
            }
        });
        // Pages advance every 3000 ms with auto-play on; clicks are resolved against banners by
        // position.
        banner.setCanReScoll(true).
                setDelayTime(3000).

                setImageLoader(new SampleImageLoader()).setBannerStyle(2).
                setIndicatorGravity(6).
                isAutoPlay(true).
                setViewPagerIsScroll(true).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // type 0 opens a plain web view and any other type a game web view, each
                        // given common_id as a string, so an id of 12 is passed as "12".
                        if (banners.get(position).getType() == 0) {
                            UIHelper.showWebViewActivity(getActivity(), "" + banners.get(position).getCommon_id());
                        } else {
                            UIHelper.showGameWebViewActivity(getActivity(), "" + banners.get(position).getCommon_id());
                        }
                    }
                });
        lvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvData.setNestedScrollingEnabled(true);
        lvData.setAdapter(adapter);
        // The first list page and the banner are requested independently here, so either may
        // arrive first.
        city_id = "";
        presenter.httpPagerList(false, "");
        updateBanner();
    }

    @Override
    public void showListView(List list, boolean isLoadMore) {
        // Four cases: a non-empty load-more page is appended to the adapter's list; an empty or
        // null load-more page leaves the list unchanged; a refresh replaces the list with what
        // arrived, even an empty page, clearing old rows. Each case reports success to rf so its
        // spinner stops.
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                adapter.getData().addAll(list);
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }
        } else {
            if (isLoadMore) {
                rf.finishLoadMore(true);
            } else {
                adapter.setNewData(list);
                rf.finishRefresh(true);
            }

        }
        // Runs in every case; it is what redraws after addAll, which changes the adapter's list
        // without notifying it.
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onMessageGet(MessageEvent event) {
        if (event.eventType == MessageEvent.EventType.TopCityCheck) {
            // event.obj must be a String; any other type throws ClassCastException here.
            city_id = (String) event.obj;
            presenter.httpPagerList(false, city_id);
        }
    }

    private void updateBanner() {
        // The request runs on an IO thread and the result is delivered on the main thread, where
        // the banner view may be touched.
        HttpApi.getInstance().getService(MainService.class).getActivityBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<BaseList<BannerBean>>(getActivity(), false, false) {
            @Override
            public void onHandleSuccess(BaseList<BannerBean> data) {
                super.onHandleSuccess(data);
                // New banners replace the existing list. urls is then rebuilt from the
                // whole list so click positions stay aligned with banners.
                banners.clear();
                banners.addAll(data.data);
                List<String> urls = new ArrayList<>();
                for (BannerBean bean : banners) {
                    urls.add(bean.getImg_url());
                }
                // The rebuilt urls are handed to the banner, which is restarted with auto-play.
                banner.setImages(urls).start().startAutoPlay();
            }
        });
    }

    @OnClick({R.id.tv_game, R.id.tv_mdd, R.id.tv_photographer,R.id.tv_my_activity})
    public void onViewClicked(View view) {
        // tv_my_activity opens MyActivities directly; the other three go through UIHelper with the
        // hosting activity.
        switch (view.getId()) {
            case R.id.tv_game:
                UIHelper.showGameActivity(getActivity());
                break;
            case R.id.tv_mdd:
                UIHelper.showFootprintActivity(getActivity());
                break;
            case R.id.tv_photographer:
                UIHelper.showRecommendPhotographerActivity(getActivity());
                break;
            case R.id.tv_my_activity:
                startActivity(new Intent(getActivity(), MyActivities.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible period is recorded under the same page
        // name.
        MobclickAgent.onPageStart("Activity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Activity");
    }


}
