/*
 * Lets the user pick a gathering time and a place on an AMap map, and returns them to the caller
 * as DATE, PLACE, LAT and LNG extras. The place can come from a keyword POI search that drops
 * markers and preselects the first result, or from a tap on another search marker. It can also
 * come from a long press, whose address arrives later as an EventBus RegeocodeCallback after
 * MapUtils.regeocode, or from values passed in for editing. All of these paths write the shared
 * gatherPlace, lat and lng fields, while markers and lastPosition track which marker is enlarged.
 * The MapView is forwarded each lifecycle call so the map follows the activity.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.utils.MapUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetGatherActivity extends BaseActivity implements TextView.OnEditorActionListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private AMap aMap;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    private TimePickerDialog timePickerDialog;
    private String date;
    private String gatherPlace;//地址
    private String lat;//纬度
    private String lng;//经度
    /**
     * Markers currently on the map, in the order they were added. The list is always cleared
     * together with aMap.clear(), so indices stay aligned with the map and, after a search, with
     * poiItems.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Icons rendered once from layouts in initView. A marker is swapped between the two to show
     * that it is selected.
     */
    private BitmapDescriptor bigMarker;
    private BitmapDescriptor smallMarker;
    /**
     * Index in markers of the enlarged marker. Each search with results, and each long press,
     * resets it to 0.
     */
    private int lastPosition = 0;
    /**
     * Counts camera moves to the user's position. Only the fix seen while the value is 0 recenters
     * the map, so later fixes every few seconds don't pull the view away from a chosen place.
     */
    private int first = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_gather);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the reverse-geocoded address, and onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // The MapView gets onCreate with the saved state before initMap calls getMap.
        mapview.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        SharedConstants.showActivityPlace(llParent);
        Calendar calendar = Calendar.getInstance();
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Pads minutes below ten, so 9:05 shows as "9:05" rather than "9:5". Hours are not
                // padded, so 7:30 stays "7:30".
                if (minute < 10) {
                    date = hourOfDay + ":0" + minute;
                } else {
                    date = hourOfDay + ":" + minute;
                }
                tvChooseTime.setText(date);


            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        tbTitleText.setText("集合点");
        smallMarker = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false));
        bigMarker = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content_big, mapview, false));
        initMap();
    }


    @OnClick(R.id.tb_leftButton)
    public void onTbLeftButtonClicked() {
        finish();
    }

    @OnClick(R.id.llTime)
    public void onTvChooseTimeClicked() {
        // Clearing date first means that cancelling the picker leaves no time chosen, so confirm
        // will ask for a time again.
        date = "";
        timePickerDialog.show();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // Time is checked before place. lat and lng are not checked and are sent as whatever
        // strings were last stored.
        if (TextUtils.isEmpty(date)) {
            toastShort("请选择集合时间");
            return;
        } else if (TextUtils.isEmpty(gatherPlace)) {
            toastShort("请选择集合地点");
            return;
        } else {
            Intent intent = new Intent();
            intent.putExtra("DATE", date);
            intent.putExtra("PLACE", gatherPlace);
            intent.putExtra("LAT", lat);
            intent.putExtra("LNG", lng);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed by returning true, even when the box is empty. Other
        // actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按钮
            if (TextUtils.isEmpty(etPlace.getText().toString())) {
                toastShort("请输入搜索地点");
                return true;
            } else {

                //根据keyword查询
                PoiSearch.Query query = new PoiSearch.Query(etPlace.getText().toString().trim(), "", "");
                // Only the first page of up to ten results is requested. Results arrive
                // asynchronously in onPoiSearched.
                query.setPageSize(10);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);//设置查询页码
                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            }
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etPlace.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed with the activity, and the EventBus subscription is dropped so
        // no further events reach a finished activity.
        mapview.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * 初始化地图参数
     */
    private void initMap() {
        aMap = mapview.getMap();
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(6);//定位蓝点展现模式
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0);//定位精度范围圆形边框的宽度
        // Location updates are requested every 3000 ms, and each one reaches onMyLocationChange.
        myLocationStyle.interval(3000);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMyLocationChangeListener(this);//定位更新监听器
        aMap.setOnMarkerClickListener(this);
        etPlace.setOnEditorActionListener(this);
        aMap.setMyLocationEnabled(true);//显示当前位置

        aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Coordinates are stored at once. gatherPlace is set later, by onMessageEvent,
                // when the address comes back.
                lng = latLng.longitude + "";
                lat = latLng.latitude + "";
                Marker marker;
                // This also removes any search results, leaving this one marker at index 0, so
                // lastPosition is reset to 0 to match.
                markers.clear();
                aMap.clear();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.draggable(false);//设置Marker不可拖动
                markerOptions.setFlat(false);//不设置marker平贴地图效果
                markerOptions.position(new LatLng(latLng.latitude, latLng.longitude));
                markerOptions.icon(smallMarker);
                marker = aMap.addMarker(markerOptions);
                // This marker has no PoiItem attached. onMarkerClick never reads it, because the
                // marker's index equals lastPosition, so a tap on it is ignored.
                marker.setTitle("");
                marker.setSnippet("");
                markers.add(marker);
                lastPosition = 0;
                MapUtils.regeocode(latLng.latitude, latLng.longitude, SetGatherActivity.this);

            }
        });

        //编辑集合点
        String time = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            tvChooseTime.setText(time);
            date = time;
            lng = getIntent().getStringExtra("lng") + "";
            lat = getIntent().getStringExtra("lat") + "";
            Marker marker;
            markers.clear();
            aMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);//设置Marker不可拖动
            markerOptions.setFlat(false);//不设置marker平贴地图效果
            markerOptions.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
            markerOptions.icon(smallMarker);
            marker = aMap.addMarker(markerOptions);
            marker.setTitle("");
            marker.setSnippet("");
            markers.add(marker);
            MapUtils.regeocode(Double.parseDouble(lat), Double.parseDouble(lng), this);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        // Only RegeocodeCallback is handled. Its obj is taken as the address string, which becomes
        // gatherPlace and replaces the search box text.
        switch (message.eventType) {
            case RegeocodeCallback://地址监听回调
                gatherPlace = (String) message.obj;
                etPlace.setText(gatherPlace);
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // indexOf gives the marker's slot. When that equals lastPosition the tap does nothing, but
        // returning true still consumes it, so AMap's default info window and camera move don't
        // happen.
        int position = markers.indexOf(marker);
        if (position != lastPosition) {
            marker.showInfoWindow();//显示信息窗口
            marker.setIcon(bigMarker);
            // The previous marker is shrunk after the new one is enlarged. For example, tapping
            // the third result moves lastPosition from 0 to 2.
            markers.get(lastPosition).setIcon(smallMarker);
            markers.get(lastPosition).hideInfoWindow();
            lastPosition = position;

            gatherPlace = marker.getTitle() + "-" + marker.getSnippet();
            // getObject is the PoiItem attached in onPoiSearched, so this step reads coordinates
            // from a search marker.
            lat = ((PoiItem) marker.getObject()).getLatLonPoint().getLatitude() + "";
            lng = ((PoiItem) marker.getObject()).getLatLonPoint().getLongitude() + "";

        }
        return true;
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (first == 0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            aMap.animateCamera(cameraUpdate);
            first++;
        }

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed or null response leaves the current markers and selection untouched.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        poiItems.clear();
        poiItems.addAll(poiResult.getPois());
        markers.clear();
        aMap.clear();
        Marker marker;
        // Each POI gets a small marker carrying its PoiItem as object, which onMarkerClick reads
        // later. markers stays index-aligned with poiItems.
        for (PoiItem item : poiItems) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);//设置Marker不可拖动
            markerOptions.setFlat(false);//不设置marker平贴地图效果
            markerOptions.position(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
            markerOptions.icon(smallMarker);
            marker = aMap.addMarker(markerOptions);
            marker.setTitle(item.getTitle());
            marker.setSnippet(item.getSnippet());
            marker.setObject(item);
            markers.add(marker);
            // Only the first result's values are kept, matching the marker enlarged below.
            if (markers.size() == 1) {
                gatherPlace = marker.getTitle() + "-" + marker.getSnippet();
                lat = item.getLatLonPoint().getLatitude() + "";
                lng = item.getLatLonPoint().getLongitude() + "";
            }
        }
        // When the result list is empty, the map stays cleared and gatherPlace keeps its earlier
        // value.
        if (markers.size() > 0) {
            // Centers on and enlarges the first result, and resets lastPosition to 0 so that the
            // next tap on another marker shrinks this one.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude));
            lastPosition = 0;
            aMap.animateCamera(cameraUpdate);
            markers.get(0).showInfoWindow();
            markers.get(0).setIcon(bigMarker);
        }
    }

    /**
     * These are interface callbacks left empty, since the shown code starts no single-item search
     * or input-tip query.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }
}
