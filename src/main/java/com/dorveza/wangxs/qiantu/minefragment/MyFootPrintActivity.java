/*
 * Shows the user's footprints as markers on an AMap map. onCreate sets the layout, binds the views
 * and forwards onCreate to the MapView. initView then prepares the map and the marker icon before
 * getMarkers requests the data. The response is parsed into footPrintList, and setMapMarker places
 * one marker per entry that has both coordinates and moves the camera to the first entry. The
 * lifecycle overrides forward each activity callback to the MapView.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.MyFootPrint;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class MyFootPrintActivity extends BaseActivity {
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;

    private AMap aMap;
    /**
     * Filled on each successful response. setMapMarker draws markers from its whole content each
     * time it runs.
     */
    private List<MyFootPrint> footPrintList=new ArrayList<>();
    /**
     * A single icon built from item_my_footprint_marker and shared by every marker.
     */
    private BitmapDescriptor roundMarker;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_myfootprint);
        ButterKnife.bind(this);
        // Forwarded before initView uses the map, in line with the other lifecycle forwards below.
        mapview.onCreate(savedInstanceState);
        initView();
        // getMarkers needs aMap and roundMarker from initView, so this order must stay.
        getMarkers();
    }

    private void initView() {
        tbTitleText.setText("我的足迹");
        tbTvRight.setVisibility(View.GONE);
        // Inflated with mapview supplying layout params but not attached to it. fromView then
        // turns the view into a bitmap icon.
        View view = LayoutInflater.from(this).inflate(R.layout.item_my_footprint_marker, mapview, false);
        roundMarker = BitmapDescriptorFactory.fromView(view);
        aMap = mapview.getMap();
        // The zoom level is set once here. The later animateCamera call only moves the centre, so
        // zoom 17 is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控件
        aMap.getUiSettings().setRotateGesturesEnabled(false);//旋转手势控制
        aMap.getUiSettings().setTiltGesturesEnabled(false);//设置倾斜手势控制
    }

    /**获取用户自己的足迹**/
    private void getMarkers() {
        AppContext.getInstance().getMyFootPrint(new BaseDataResponseHandler(this){
            @Override
            public void onSuccess(int statusCode, String content, String msg) throws Exception {
                super.onSuccess(statusCode, content, msg);
                // The response content is read as a JSON array of MyFootPrint and added to the
                // entries already held.
                footPrintList.addAll (JSON.parseArray(content, MyFootPrint.class));
                setMapMarker();

            }
        });
    }

    @OnClick(R.id.tb_leftButton)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapview.onSaveInstanceState(outState);
    }

    private void setMapMarker() {

        // Entries with an empty latitude or longitude are skipped. The other strings must parse as
        // doubles, or parseDouble throws NumberFormatException.
        for (int i=0;i<footPrintList.size();i++){
            MyFootPrint footPrint = footPrintList.get(i);
            //如果经纬度为空的图加载不出来
            if(!TextUtils.isEmpty(footPrint.getLatitude())&&!TextUtils.isEmpty( footPrint.getLongitude())){
                MarkerOptions options = new MarkerOptions();
                options.draggable(false);//标记不可拖动
                options.setFlat(false);//图标会随着地图的旋转图标朝向不变
                options.position(new LatLng(Double.parseDouble(footPrint.getLatitude()), Double.parseDouble(footPrint.getLongitude())));
                options.icon(roundMarker);
                Marker marker = aMap.addMarker(options);
                // Attaching the footprint lets code that gets this marker back read its data.
                marker.setObject(footPrint);

                // The camera centres only on index 0, and only if that entry has both coordinates.
                // For example, if the first entry lacks a latitude, the camera stays where it was.
                if(i==0){
                    LatLng latLng = new LatLng(Double.parseDouble(footPrint.getLatitude()), Double.parseDouble(footPrint.getLongitude()));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                    aMap.animateCamera(cameraUpdate);
                }
            }

        }
    }
}
