/*
 * Lets the user move a footprint point by dragging a map marker and returns the chosen coordinates
 * to the caller. onCreate reads the "point" extra, seeds newLatLng from its stored strings and
 * builds the map. Each drag end updates newLatLng, shows its latitude and longitude, and starts an
 * asynchronous reverse geocode; its callback reveals the info panel and fills in the address.
 * Confirm returns newLatLng as "lat" and "lng" doubles with RESULT_OK, so confirming without a
 * drag returns the original position. The activity's lifecycle callbacks are forwarded to the
 * MapView.
 */
package com.dorveza.wangxs.qiantu.zuji;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;

/**
 * Registered as the marker drag listener in initView, and as the geocode listener of each search
 * started in onMarkerDragEnd.
 */
public class ModifyPointLocationActivity extends BaseActivity implements AMap.OnMarkerDragListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.mapview)
    MapView mapview;
    private AMap aMap;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.rl_include)
    RelativeLayout rlInclude;
    @BindView(R.id.item_zuji_detail_map_2_tv_lng)
    TextView itemZujiDetailMap2TvLng;
    @BindView(R.id.item_zuji_detail_map_2_tv_lat)
    TextView itemZujiDetailMap2TvLat;
    @BindView(R.id.item_zuji_detail_map_2_tv_location)
    TextView itemZujiDetailMap2TvLocation;
    @BindView(R.id.item_zuji_detail_map_2_tv_dh)
    TextView itemZujiDetailMap2TvDh;
    private Marker marker;
    /**
     * Position returned on confirm; it starts at the point's stored coordinates and then follows
     * the marker after each drag.
     */
    private LatLng newLatLng;
    /**
     * Both icons are built up front, but the marker uses only one of them, chosen by the point's
     * type.
     */
    private BitmapDescriptor content;//内容图标
    private BitmapDescriptor photo;//照片图标
    private ZujiPointBean point;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_point_location);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before initView calls getMap.
        mapview.onCreate(savedInstanceState);
        point = getIntent().getParcelableExtra("point");
        // Double.parseDouble throws on empty or non-numeric text, so the point must carry numeric
        // latitude and longitude strings.
        newLatLng = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
        initView();
    }

    private void initView() {
        SharedConstants.showModifyPointLocation(llParent);
        // The address panel stays hidden until the first reverse-geocode callback, and the dh view
        // is hidden throughout.
        rlInclude.setVisibility(View.GONE);
        itemZujiDetailMap2TvDh.setVisibility(View.GONE);
        tbTvRight.setText("确认");
        tbTitleText.setText("修改位置");
        content = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false));
        photo = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_map_marker_picture, mapview, false));
        aMap = mapview.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.radiusFillColor(android.graphics.Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.interval(3000);
        aMap.setMyLocationStyle(myLocationStyle);
        // The zoom level is set to 17 first, so the animated move to the point below happens at
        // that zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 地图上不显示缩放按钮
        aMap.getUiSettings().setRotateGesturesEnabled(false);//屏蔽旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);//屏蔽倾斜
        // This is the same parsed position as newLatLng; the camera animates to it and the marker
        // is placed there.
        LatLng latLng = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
        CameraUpdate cu = CameraUpdateFactory.newLatLng(latLng);
        aMap.animateCamera(cu);
        // The marker is draggable, and the drag listener is attached before the marker is added.
        MarkerOptions markerOption = new MarkerOptions().draggable(true).setFlat(false).position(latLng);
        // Type 1 gets the content icon; every other type gets the photo icon.
        if (point.getType() == 1) {
            markerOption.icon(content);
        } else
        {
            markerOption.icon(photo);
        }
        aMap.setOnMarkerDragListener(this);
        marker = aMap.addMarker(markerOption);
        marker.setObject(point);
    }

    @OnClick({R.id.tb_leftButton, R.id.tb_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.tb_tv_right://确认地址
                Intent intent=new Intent();
                // The values are sent as doubles; AddZujiPictureActivity reads them with
                // getDoubleExtra and converts them to strings.
                intent.putExtra("lat",newLatLng.latitude);
                intent.putExtra("lng", newLatLng.longitude);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    /**
     * The MapView does not follow the activity lifecycle by itself, so resume, pause, save and
     * destroy are each forwarded to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The dropped position becomes the result. The coordinate texts update at once, while the
        // address follows asynchronously.
        newLatLng = marker.getPosition();
        //修改地址
        //搜索地址
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Marker positions are map coordinates, so the query uses the AMAP type with a radius of
        // 100.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(newLatLng.latitude, newLatLng.longitude), 100, GeocodeSearch.AMAP));
        itemZujiDetailMap2TvLat.setText("纬度：" + newLatLng.latitude);
        itemZujiDetailMap2TvLng.setText("经度: " + newLatLng.longitude);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The panel is revealed here; the address is filled only when the lookup succeeds.
        rlInclude.setVisibility(View.VISIBLE);
        // A failure code or a missing result keeps the previous address text, for example from an
        // earlier drag.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        itemZujiDetailMap2TvLocation.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }
}
