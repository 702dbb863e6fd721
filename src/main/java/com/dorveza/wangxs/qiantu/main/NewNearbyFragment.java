/*
 * Shows a two-column staggered feed of travel items below a header widget. FrNewNearbyPresenter
 * loads the items and calls back into this fragment through showListView, showNearby and
 * setScroll. Pull-to-refresh first asks AMap for a single location fix. On success the fix is
 * stored in AppContext, a LocationChange event is posted, and the list is reloaded from the first
 * page. Load-more calls the presenter with the load-more flag set. EventBus feedback events either
 * reload the list or update praised items in place.
 */
package com.dorveza.wangxs.qiantu.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.bean.MyLatLng;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.bean.PraiseBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.main.adapter.FrNewNearbyAdapter2;
import com.dorveza.wangxs.qiantu.main.presenter.FrNewNearbyContract;
import com.dorveza.wangxs.qiantu.main.presenter.FrNewNearbyPresenter;
import com.dorveza.wangxs.qiantu.main.widget.NewNearbyHead;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the click listener for the title bar, search and location
 * views.
 */
public class NewNearbyFragment extends BaseFragment implements FrNewNearbyContract.IView, View.OnClickListener {
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.rf)
    SmartRefreshLayout rf;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    /**
     * The client is rebuilt on every refresh by initMap, and destroyed there or in onDestroyView.
     */
    public AMapLocationClient mapLocationClient = null;
    public AMapLocationClientOption locationClientOption = null;
    /**
     * Receives the one-shot fix, then either triggers a list reload or ends the refresh as failed.
     */
    public AMapLocationListener locationListener;
    private FrNewNearbyAdapter2 adapter;
    private FrNewNearbyPresenter presenter;
    private NewNearbyHead head;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_main_new_nearby, container, false);
        // Binding must run before initView, because initView dereferences the bound views.
        ButterKnife.bind(this, mView);
        // The presenter is created before initView and initData, since the header, the scroll
        // listener and the first load all use it.
        presenter = new FrNewNearbyPresenter(this);
        initView();
        initData();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription spans onCreate to onDestroy, which is longer than the view's life.
        EventBus.getDefault().register(this);
    }

    public void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        adapter = new FrNewNearbyAdapter2();
        adapter.setTypeClick(1);
        lvData.setAdapter(adapter);

        rf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is not reloaded here: the location callback reloads it, and
                // showListView or the failure branches end the refresh.
                initMap();
            }
        });
        rf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.httpPagerList(true);
            }
        });
        // With auto load-more off, the next page loads only when the user pulls up at the bottom.
        rf.setEnableAutoLoadMore(false);
        head = new NewNearbyHead(getActivity());
        head.setPresenter(presenter);
        // The header takes adapter position 0, so data index i is shown at position i + 1.
        adapter.addHeaderView(head);
        lvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The presenter turns the running vertical scroll into a fraction and passes it
                // back through setScroll.
                presenter.calculateScroll(dy);
            }
        });

        titleView.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
    }

    public void initData() {
        // Initial load without a new location fix; the false flag makes the result replace the
        // adapter data.
        presenter.httpPagerList(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Nulled after destroy so that a later initMap does not destroy the same client a second
        // time.
        if (null != mapLocationClient) {
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewNearbyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewNearbyFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // Following a user or blacklisting one reloads the whole list from the first page.
        if (event.msg == FeedBackEvent.FOCUS_USER ||
                event.msg == FeedBackEvent.TO_BLACK) {
            presenter.httpPagerList(false);
        } else if (event.msg == FeedBackEvent.PRAISE) {
            PraiseBean bean = (PraiseBean) event.data;
            // The loop does not stop at the first hit, so every item with the matching id is
            // marked praised. Each event adds one to the count even if the item was already
            // praised.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(bean.id)) {
                    adapter.getData().get(i).has_praise = 1;
                    adapter.getData().get(i).praise_num++;
                    // position is shifted by one for the header view
                    adapter.notifyItemChanged(i + 1);
                }
            }
        }
    }

    @Override
    public void showListView(List<RecommendTravelsBean> list, boolean isLoadMore) {
        // A non-empty list is appended on load-more and replaces the data on refresh. On refresh,
        // a null or empty list is still passed to setNewData. On load-more it only ends the
        // loading state. Every path reports success to the refresh layout.
        if (null != list && list.size() > 0) {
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
        // The load-more path adds directly to getData(), so this redraw is what shows the new
        // items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setScroll(float degree) {
        // degree is expected in 0..1 and becomes an alpha over white. For example 0.5 gives 127.5,
        // truncated to 127, and 1.0 gives fully opaque.
        int alpha = (int) (255 * degree);
        titleView.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // Below 0.01, for example at 0.005, the bar is removed from layout instead of being drawn
        // fully transparent.
        titleView.setVisibility(degree >= 0.01 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNearby(NearbyDetailsBean bean) {
        // The title shows the weather's city only when weather data is present; the header always
        // gets the whole bean.
        NearbyDetailsBean.weather weather = bean.weather;
        if (null != weather) {
            tvTitle.setText(weather.city);
        }
        head.showNearby(bean);
    }

    public void initMap() {
        locationClientOption = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果
        locationClientOption.setOnceLocation(true);
        // Address data is requested so that the fix carries the city and city code stored in
        // AppContext.
        locationClientOption.setNeedAddress(true);
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {
                    // Error code 0 means success. A null location only ends the refresh, with no toast.
                    if (location.getErrorCode() == 0) {
                        AppContext.getInstance().setCurrentCity(location.getCity());
                        AppContext.getInstance().setCurrentCityCode(location.getCityCode());
                        AppContext.getInstance().setCurrentLatLng(new MyLatLng(location.getLatitude(), location.getLongitude()));
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.LocationChange));
                        presenter.httpPagerList(false);
                    } else {
                        ToastUtil.s("定位失败");
                        rf.finishRefresh(false);
                    }
                } else {
                    rf.finishRefresh(false);
                }
            }
        };
        // Destroys the previous client before replacing it, so repeated refreshes do not leave an
        // older client still attached.
        if (null != mapLocationClient) {
            mapLocationClient.onDestroy();
        }
        // The application context keeps the client from holding the activity. getActivity() must
        // be non-null here, because the fragment has to be attached.
        mapLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
//设置定位回调监听
        mapLocationClient.setLocationListener(locationListener);
//给定位客户端对象设置定位参数
        mapLocationClient.setLocationOption(locationClientOption);
//启动定位
        mapLocationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        if (v == ivLocation) {
            startActivity(new Intent(getActivity(), NearbyActivity.class));
        } else if (v == ivSearch) {
            UIHelper.showFindResultActivity(getActivity());
        }
    }

    /**
     * Gives the presenter the title bar.
     */
    @Override
    public RelativeLayout getTitleView() {
        return titleView;
    }
}
