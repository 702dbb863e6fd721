package com.dorveza.wangxs.qiantu.main;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseFragment;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.bean.NearLatLngEntity;
import com.dorveza.wangxs.qiantu.bean.NearbyEntity;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.nearby.NearbyPhotography;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map screen that shows nearby points as count markers for the visible region, lets the user
 * search a place, and can lay a tile overlay over the base map.
 */
public class NearbyFragment extends BaseFragment implements AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, TextView.OnEditorActionListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    Unbinder unbinder;
    @BindView(R.id.fragment_main_nearby_mapview)
    TextureMapView mapview;
    @BindView(R.id.ivRead)
    ImageView ivRead;
    @BindView(R.id.et_search)
    EditText etSearch;
    TileOverlay tileOverlay;
    private AMap aMap;
    private BitmapDescriptor smallMarker;
    private List<NearbyEntity> points = new ArrayList<NearbyEntity>();
    /**
     * Created with the default constructor, so it posts to the thread that built the fragment;
     * every message, whatever its code, re-applies the chosen tile overlay.
     */
    Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            changeMapAction();
        }
    };
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Stays 0 until the first location fix; that fix centres the camera once, and camera-driven
     * reloads wait for it.
     */
    private int first = 0;
    private boolean isMapLoaded = false;
    private List<PoiItem> poiItems = new ArrayList<PoiItem>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_main_nearby, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The map view must get onCreate with the saved state before initView calls getMap on it.
        mapview.onCreate(savedInstanceState);
        initView();
        getMsgUnreadNum();
        return view;
    }

    public void initView() {
        etSearch.setOnEditorActionListener(this);
        tvLocation.setVisibility(View.GONE);
        aMap = mapview.getMap();
        initMap();
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    /*初始化地图*/
    public void initMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // A fill colour of 0 is fully transparent, so with stroke width 0 no accuracy circle is
        // drawn around the location dot.
        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.interval(1000);// 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // Zoom is set before location is turned on, so the first fix is centred at this zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
    }

    public void initData() {
        // The far-left and near-right corners of the visible region bound the query box, sent as
        // four decimal strings.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng nearRight = visibleRegion.nearRight;
        Map<String, String> map = new HashMap<String, String>();
        map.put("longitudefirst", farLeft.longitude + "");
        map.put("latitudefirst", farLeft.latitude + "");
        map.put("latitudesecond", nearRight.latitude + "");
        map.put("longitudesecond", nearRight.longitude + "");
        AppContext.getInstance().getNearby(map, new BaseDataResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int code, String data, String msg) throws Exception {
                super.onSuccess(code, data, msg);
                // Anything shorter than two characters is skipped; an empty "[]" array clears the
                // points and markers.
                if (data.length() >= 2) {
                    points.clear();
                    points.addAll(JSON.parseArray(data, NearbyEntity.class));
                    setMarkers();
                }
            }
        });
    }

    private void clearMarkers() {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        // Starts at 1, so the marker at index 0 is left on the map and every other marker is
        // removed.
        for (int i = 1; i < mapScreenMarkers.size(); i++) {
            mapScreenMarkers.get(i).remove();
        }
    }

    /**
     * 在地图上添加marker
     */
    private void setMarkers() {
        // Markers are cleared before the hide check, so turning hide_find_point on removes the
        // markers already shown.
        clearMarkers();
        String hide_find_point = (String) AppContext.getInstance().readStringFromSharePrefs("hide_find_point", "0");
        if (TextUtils.isEmpty(hide_find_point) || hide_find_point.equals("0")) {
            for (NearbyEntity e : points) {
                MarkerOptions options = new MarkerOptions();
                options.draggable(false);
                options.setFlat(false);
                String map_type = (String) AppContext.getInstance().readStringFromSharePrefs("map_type", "");
                if (!TextUtils.isEmpty(map_type) && map_type.equals("2")) {
                    // Each entity needs at least one entry in getValue(); only the first entry
                    // places the marker. With map_type "2" its coordinates go through
                    // MapUtils.toGPSPoint first.
                    LatLonPoint gpsPoint = MapUtils.toGPSPoint(e.getValue().get(0).getLatitude(), e.getValue().get(0).getLongitude());
                    options.position(new LatLng(gpsPoint.getLatitude(), gpsPoint.getLongitude()));
                } else {
                    options.position(new LatLng(e.getValue().get(0).getLatitude(), e.getValue().get(0).getLongitude()));
                }
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_with_bageview, (ViewGroup) mapview, false);
                ((TextView) view.findViewById(R.id.tv_bage)).setText(e.getCount() + "");
                options.icon(BitmapDescriptorFactory.fromView(view));
                Marker marker = aMap.addMarker(options);
                // The entity rides on the marker so onMarkerClick can read its ids back.
                marker.setObject(e);
            }
        }
        // The overlay is re-applied 500 ms after every marker refresh, even when markers are
        // hidden.
        mhandle.sendEmptyMessageDelayed(1, 500);
    }

    public void getMsgUnreadNum() {
        HttpApi.getInstance()
                .getService(MineService.class)
                .getUnreadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage>>(getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<BasePage> data) {
                        super.onHandleSuccess(data);
                        // The reply can arrive after the screen is gone; ivRead is null once the
                        // bindings are cleared.
                        if (WindowUtil.hasActivityDestroy(NearbyFragment.this.getActivity())) {
                            return;
                        }
                        if (ivRead != null) {
                            if (data.data.count > 0) {
                                ivRead.setVisibility(View.VISIBLE);
                            } else {
                                ivRead.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mapview != null) {
            mapview.onDestroy();
        }
        // After unbind every bound view field, mapview included, is null.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_location, R.id.icon_switching_map_change, R.id.iv_back, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_switching_map_change:
                UIHelper.showChangeMapActivity(getActivity());
                break;
            case R.id.iv_msg:
                UIHelper.showMessageCenterActivity(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.eventType) {
            // Reloads the points, and setMarkers then applies the overlay for the new map type.
            case ChangeMap:
                initData();
                break;
        }
    }

    private void changeMapAction() {
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
        String map_type = (String) AppContext.getInstance().readStringFromSharePrefs("map_type", "");
        if (!TextUtils.isEmpty(map_type)) {
            // "0" adds no overlay; an empty or unknown value also does nothing.
            if (map_type.equals("0")) {

            } else if (map_type.equals("1")) {
                useGoogle();
            } else if (map_type.equals("2")) {
                useOpenCycleMap();
            }
        }
    }

    private void useOpenCycleMap() {
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    // Arguments go in zoom, x, y order to fill the z/x/y path; null is returned if
                    // the URL can't be built.
                    return new URL(String.format("https://tile.thunderforest.com/cycle/%d/%d/%d.png?apikey=YOUR_API_KEY", zoom, x, y));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        //设置是否使用缓存
        tileOverlayOptions.diskCacheEnabled(false)
                //设置磁盘缓存路径，如果开启第一点，必须保证有读写sd卡权限，否则无法缓存
                .diskCacheDir("/storage/emulated/0/amap/OMCcache")//设置在手机存储中的缓存路径
                //设置磁盘缓存大小
                .diskCacheSize(100000)
                //内存缓存(一级缓存),如果你打开了缓存，自然也打开了内存缓存
                .memoryCacheEnabled(true)
                //内存缓存大小
                .memCacheSize(100000)
                //内存缓存(一级缓存),如果你打开了缓存，自然也打开了内存缓存
                .memoryCacheEnabled(true);
        tileOverlay = this.aMap.addTileOverlay(tileOverlayOptions);
    }

    private void useGoogle() {
        Random ran = new Random();
        // One of the three server hosts mt0 to mt2 is picked once per call, not per tile.
        int ran_number = ran.nextInt(3);
        changeMap("http://mt" + ran_number + ".google.cn/vt/lyrs=y@198&hl=zh-CN&gl=cn&src=app&x=%d&y=%d&z=%d&s=");
    }

    private void changeMap(String url) {
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {
                URL tileUrl = null;
                try {
                    // The template's placeholders take x, y, z in this order; a malformed URL
                    // yields a null tile URL.
                    tileUrl = new URL(String.format(url, x, y, z));
                } catch (MalformedURLException e) {
                }
                return tileUrl;
            }
        };
        //设置之后的瓦片Provider
        tileOverlay = aMap.addTileOverlay(
                new TileOverlayOptions().tileProvider(tileProvider)
                        .diskCacheEnabled(true)
                        .diskCacheDir("/storage/emulated/0/amap/cache")
                        .diskCacheSize(100000)
                        .memoryCacheEnabled(true)
                        .memCacheSize(100000)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs each lifecycle call passed on: resume, pause and save state here,
        // onCreate in onCreateView.
        mapview.onResume();
        MobclickAgent.onPageStart("NearBy");
        // Points are reloaded on every resume for whatever region is visible then, which may be
        // before the first location fix.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
        MobclickAgent.onPageEnd("NearBy");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Intent intent = new Intent(getActivity(), NearbyPhotography.class);

        com.dorveza.wangxs.qiantu.bean.NearbyEntity entity = (com.dorveza.wangxs.qiantu.bean.NearbyEntity) marker.getObject();

        JSONArray array = new JSONArray();
        // All point ids of the clicked group are passed as one JSON array string under "p_ids".
        for (NearLatLngEntity item : entity.getValue()) {
            array.add(item.getP_id());
        }
        intent.putExtra("p_ids", array.toJSONString());
        getActivity().startActivity(intent);
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the first fix moves the camera; later fixes leave it where the user panned.
        if (first == 0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            aMap.animateCamera(cameraUpdate);
            first++;
        }
    }

    @Override
    public void onMapLoaded() {
        isMapLoaded = !isMapLoaded;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Panning or zooming reloads points for the new region only after the map has loaded and
        // the first fix arrived.
        if (isMapLoaded) {
            if (first > 0) {
                initData();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Only empty text is rejected here; the query itself is trimmed, so
                // whitespace-only text goes out as an empty keyword.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    toastCenter("请输入搜索地点");
                    return true;
                }
                PoiSearch.Query query = new PoiSearch.Query(etSearch.getText().toString().trim(), "", "");
                // Asks for the first page of at most 10 results, with no type or city filter.
                query.setPageSize(10);
                query.setPageNum(0);

                PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                // Search is consumed here; any other editor action returns false so the default
                // handling runs.
                return true;
        }
        return false;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        poiItems.clear();
        poiItems.addAll(poiResult.getPois());
        // The camera moves to the first result only; with no results it stays put.
        if (poiItems.size() > 0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude()));
            aMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // Only event code 1025 refreshes the unread badge.
        if (event.msg == FeedBackEvent.MSG_UNREAD) {
            getMsgUnreadNum();
        }
    }
}
