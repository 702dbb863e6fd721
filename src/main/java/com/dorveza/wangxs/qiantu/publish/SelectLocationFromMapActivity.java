/*
 * Lets the user pick a place on an AMap map and returns it to the caller as POSITION, LAT, LNG and
 * LOCATION extras with RESULT_OK. A keyword comes back from the text search screen as a
 * FeedBackEvent and starts an asynchronous POI search. The results replace every marker with one
 * small marker per result, and tapping a marker enlarges it and records its index. A long press
 * instead clears everything, drops one big marker and reverse-geocodes it, storing the address on
 * that marker. sure() picks which of the two choices to return from the shared state in poiItems,
 * markers, hasSelected and lastPosition. A one-shot location fix supplies the city that scopes
 * searches.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.bean.MyLatLng;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地点：手动输入、长按地图、敲击poi
 */

public class SelectLocationFromMapActivity extends BaseNewActivity implements AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnMapLongClickListener {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    /**
     * Map obtained in setupView; every marker, camera and listener call goes through it, so it
     * must not be used before setupView runs.
     */
    private AMap aMap;
    /**
     * Counts handled my-location updates; only the first one moves the camera, although the
     * location layer keeps reporting every 3000 ms.
     */
    private int first = 0;
    /**
     * Results of the latest POI search, in the same order as markers after onPoiSearched; emptied
     * by a long press.
     */
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private PoiSearch.Query query;
    /**
     * Holds either one marker per entry of poiItems or the single long-press marker, never both,
     * since each path clears the list first.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Index into markers and poiItems of the enlarged marker; starts at 0.
     */
    private int lastPosition;
    private BitmapDescriptor markerSmall;
    private BitmapDescriptor markerBig;
    /**
     * Number of effective marker taps since the last search or long press; sure() treats any value
     * above 0 as a list choice.
     */
    private int hasSelected;
    /**
     * Filled by the one-shot location fix and null until it arrives; passed both to the keyword
     * search and to the text search screen.
     */
    private String city;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle forwarded by hand; this passes the saved state so the map
        // can restore itself.
        mapview.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_create_find_choose_location_map;
    }

    @Override
    protected void setupView() {
        SharedConstants.showLocation(llParent);
        tbTitleText.setText("图片位置");
        tbTvRight.setText("确认");

        markerSmall = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false));
        markerBig = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content_big, mapview, false));
        aMap = mapview.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // A fill colour of 0 is fully transparent and a stroke width of 0 draws no outline, so no
        // accuracy circle shows around the position.
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.interval(3000);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(true);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // The listener is registered before the location layer is enabled, so the first update
        // reaches onMyLocationChange.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);

        aMap.setOnMarkerClickListener(this);
        // The adapter is assigned in its field initializer, which runs at construction, so it is
        // already set by now.
        if (infoWindowAdapter != null) {
            aMap.setInfoWindowAdapter(infoWindowAdapter);
        }
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLongClickListener(this);

        initMap();
    }

    /**
     * The three search views open the text search screen with the current city and the trimmed
     * text; the chosen keyword returns through onMessageEvent.
     */
    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right, R.id.iv_change, R.id.rlSearch, R.id.iv_search, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right:
                sure();
                break;
            case R.id.iv_change:
                break;
            case R.id.rlSearch:
            case R.id.iv_search:
            case R.id.et_search:
                UIHelper.showMapTextSearchActivity(this, city, etSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * Sends back the chosen place and echoes the caller's POSITION extra (0 when absent), so the
     * caller can tell which of its items the answer belongs to.
     */
    public void sure() {
        // A long-press pick is accepted only when there are no search results, no list selection,
        // exactly one marker and its address has arrived. Its address text is the marker's object,
        // which regeocode sets when the reverse-geocode answer arrives.
        if (poiItems.size() == 0 && hasSelected == 0 && markers.size() == 1 && markers.get(0).getObject() != null) {
            //手动设置位置回调
            Intent result = new Intent();
            result.putExtra("POSITION", getIntent().getIntExtra("POSITION", 0));
            result.putExtra("LAT", markers.get(0).getPosition().latitude);
            result.putExtra("LNG", markers.get(0).getPosition().longitude);
            result.putExtra("LOCATION", markers.get(0).getObject().toString());
            SelectLocationFromMapActivity.this.setResult(RESULT_OK, result);
            finish();
        } else if (poiItems.size() > 0 && hasSelected > 0) {
            //列表选择
            PoiItem poiItem = poiItems.get(lastPosition);
            Intent result = new Intent();
            result.putExtra("POSITION", getIntent().getIntExtra("POSITION", 0));
            result.putExtra("LAT", poiItem.getLatLonPoint().getLatitude());
            result.putExtra("LNG", poiItem.getLatLonPoint().getLongitude());
            // The address is built by joining province, city, district and snippet with no
            // separators.
            result.putExtra("LOCATION", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            SelectLocationFromMapActivity.this.setResult(RESULT_OK, result);
            finish();
        } else {
            //未选择
            ToastUtil.s("请选择一个定位点");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        mapview.onDestroy();
        // The client is null only if initMap never ran.
        if (mapLocationClient != null) {
            mapLocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新绘制加载地图
        mapview.onResume();
        // Hides the soft keyboard each time the screen comes to the foreground.
        WindowUtil.closekeyboard(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停地图的绘制
        mapview.onPause();
    }

    /**
     * Inflates one info window view on first use and returns that same view for every marker, so
     * all markers show identical info windows.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        View infoWindow = null;

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(SelectLocationFromMapActivity.this).inflate(R.layout.item_info_window, null);
            }
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    public AMapLocationListener locationListener;
    public AMapLocationClient mapLocationClient = null;
    public AMapLocationClientOption locationClientOption = null;

    /**
     * Requests a single high-accuracy fix with address data. On success it updates the app-wide
     * city, city code and position, sets the local city, then posts a LocationChange event. A
     * failed fix shows a toast, and a null result is ignored.
     */
    public void initMap() {

        //声明AMapLocationClientOption对象
        locationClientOption = new AMapLocationClientOption();
        locationClientOption.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        locationClientOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        locationClientOption.setNeedAddress(true);
        locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        AppContext.getInstance().setCurrentCity(amapLocation.getCity());
                        AppContext.getInstance().setCurrentCityCode(amapLocation.getCityCode());
                        AppContext.getInstance().setCurrentLatLng(new MyLatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        city = amapLocation.getCity();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.LocationChange));
                    } else {
                        ToastUtil.s("定位失败");
                    }
                }
            }
        };

        mapLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mapLocationClient.setLocationListener(locationListener);
        //设置定位参数
        mapLocationClient.setLocationOption(locationClientOption);
        mapLocationClient.startLocation();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }


    /**
     * Asks for the first page of at most 10 POIs matching the keyword within city; with no fix
     * yet, city is still null.
     */
    public void search(String keyword) {
        //构造 PoiSearch 对象，并设置监听
        query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        // Resets right after the request is sent, so taps on the old markers no longer count as a
        // choice for the new results.
        hasSelected = 0;
    }


    /**
     * Runs its body only on the first update. If the caller passed LAT and LNG, both non-zero, it
     * centres there and places a small marker. Otherwise it centres on the device position. A
     * coordinate of exactly 0 counts as absent.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (first == 0) {
            double lat = getIntent().getDoubleExtra("LAT", 0);
            double lng = getIntent().getDoubleExtra("LNG", 0);
            if (lat != 0 && lng != 0) {
                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(lat, lng));
                aMap.animateCamera(update);

                LatLng position = new LatLng(lat,
                        lng);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.draggable(false);
                markerOption.setFlat(false);
                markerOption.icon(markerSmall);
                // This marker is not added to markers, so sure() ignores it and a tap on it
                // returns early in onMarkerClick.
                aMap.addMarker(markerOption.position(position));
            } else {
                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                aMap.animateCamera(update);
            }

            first++;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed or empty answer leaves the previous markers and results unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        poiItems.clear();
        poiItems.addAll(poiResult.getPois());
        markers.clear();
        // Clearing the map also removes the starting marker and any long-press marker, so the map
        // and markers stay in step.
        aMap.clear();
        for (PoiItem poiItem : poiItems) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);
            markerOption.setFlat(false);
            markerOption.position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                    poiItem.getLatLonPoint().getLongitude()));
            markerOption.icon(markerSmall);
            Marker marker = aMap.addMarker(markerOption);
            markers.add(marker);
        }
        // Centres on the first result when there is at least one; with zero results the map stays
        // empty and the camera does not move.
        if (markers.size() > 0) {
            CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude));
            aMap.animateCamera(update);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 点击手选
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker not in the list, such as the starting marker, is swallowed; returning true
        // tells the map the click was handled.
        int current = markers.indexOf(marker);
        if (current < 0) {
            return true;
        }
        // Brings lastPosition back into range when a new search returned fewer results; for
        // example 7 with 3 markers becomes 0 before it is used as an index.
        if (lastPosition >= markers.size()) {
            lastPosition = 0;
        }
        // For example, with lastPosition 0 a tap on index 2 enlarges marker 2, shrinks marker 0,
        // sets lastPosition to 2 and raises hasSelected to 1.
        if (current != lastPosition) {//两次选点不同
            marker.showInfoWindow();
            marker.setIcon(markerBig);
            markers.get(lastPosition).setIcon(markerSmall);
            markers.get(lastPosition).hideInfoWindow();
            lastPosition = current;
            hasSelected++;
        } else if (current == 0 && lastPosition == 0) {
            marker.showInfoWindow();
            marker.setIcon(markerBig);
            lastPosition = current;
            hasSelected++;
        }
        return true;
    }

    /**
     * 点击完成
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping the info window confirms the choice, just as the right title button does.
        sure();
    }

    /**
     * 长按手选
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        // Dropping all search state makes sure() take its long-press branch, which needs empty
        // poiItems, hasSelected 0 and one marker.
        if (aMap != null) {
            aMap.clear();
            poiItems.clear();
            hasSelected = 0;
            markers.clear();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.setFlat(false);
        markerOption.position(latLng);
        markerOption.icon(markerBig);
        Marker marker = aMap.addMarker(markerOption);
        // The answer arrives asynchronously and is stored on this marker only.
        markers.add(marker);
        // regeocode reads markers.get(0), which is this marker because the list was just emptied.
        regeocode(latLng.latitude, latLng.longitude, this);
        // The info window opens before the address arrives; sure() refuses this pick until the
        // marker's object is set.
        marker.showInfoWindow();
    }

    private void regeocode(double latitude, double longitude, Context context) {
        final GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // Binds the answer to the marker that exists now, so a reply that arrives after a later
        // long press writes only to the removed marker.
        final Marker target = markers.get(0);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {

                    // The formatted address becomes the marker's object, which sure() reads as
                    // LOCATION; on any other code it stays null.
                    target.setObject(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Searches within 200 metres of the point, with the point given in AMap's own coordinate
        // system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onMessageEvent(FeedBackEvent event) {
        super.onMessageEvent(event);
        // Only keyword results from the text search screen are handled here; the base class still
        // sees every event.
        if (event.msg == FeedBackEvent.MAP_BACK_TEXT) {
            etSearch.setText((String) event.data);
            search((String) event.data);
        }
    }


}
