/*
 * Screen for adding a new point or editing an existing one, chosen by the "type" extra (0 adds,
 * anything else edits). In add mode the permission dispatcher runs initMap, whose AMap listener
 * fills the address and the lat/lng strings. In edit mode the passed point fills the fields, and
 * tapping the location, latitude or longitude view opens a picker. Its result (request code 77)
 * replaces the coordinates and starts async reverse geocoding, which rewrites the address in
 * onRegeocodeSearched. Confirm sends newFootPrint or modifyPoint and delete sends delPoint through
 * AppContext. Each success sets RESULT_OK and finishes.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddZujiContentActivity extends BaseActivity implements View.OnClickListener,GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_lng)
    TextView tvLng;
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.bt_del)
    Button btDel;
    /**
     * 0 means add mode; any other value means edit mode. It picks both the initView branch and
     * which request confirm sends.
     */
    private int type;
    /**
     * Coordinates are kept as strings. They stay null until a location fix, the passed point or
     * the picker result sets them, and confirm does nothing while either is null.
     */
    String lng;
    String lat;
    /**
     * Only displayed; none of the requests here send it.
     */
    String dateString;

    /**
     * Created only in initMap, after permission is granted. It stays null in edit mode or when
     * permission is refused, which is why onDestroy checks it.
     */
    public AMapLocationClient mapLocationClient = null;
    //定位设置
    public AMapLocationClientOption locationClientOption = null;
    /**
     * Counts restarts made when a fix has no province. Restarts happen at counts 0 through 5,
     * which is six retries; on the next such fix the count is 6, which exceeds 5, so location
     * stops.
     */
    public int maxLocationNum = 0;
    public AMapLocationListener locationListener;
    /**
     * Read only in add mode and passed as the first argument of newFootPrint.
     */
    private String id;
    /**
     * Set only in edit mode. The delete button, the picker listeners and the request-77 result all
     * dereference it, and they are reachable only in that mode.
     */
    private ZujiPointBean point;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zuji_content);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the screen opens in add mode.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.unRegisterLocationListener(locationListener);
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
        super.onDestroy();
    }

    public void initView() {
        if (type == 0) {
            btDel.setVisibility(View.GONE);
            tbTitleText.setText("添加足迹");
            id = getIntent().getStringExtra("id");
            // The dispatcher either calls initMap at once or requests permission and calls it from
            // onRequestPermissionsResult once access is granted.
            AddZujiContentActivityPermissionsDispatcher.initMapWithPermissionCheck(this);
        } else {
            point = getIntent().getParcelableExtra("point");
            btDel.setVisibility(View.VISIBLE);
            tbTitleText.setText("编辑足迹");
            tvLocation.setText(point.getMdd_detail());
            lat = point.getLatitude();
            lng = point.getLongitude();
            tvLat.setText("纬度:" + lat);
            tvLng.setText("经度:" + lng);
            edContent.setText(point.getText());
            // These three listeners all route to onClick, which opens the location picker for this
            // point.
            tvLocation.setOnClickListener(this);
            tvLat.setOnClickListener(this);
            tvLng.setOnClickListener(this);
        }
        ivCover.setVisibility(View.GONE);
        // Formats the current time as year-month-day hour:minute in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateString = simpleDateFormat.format(new Date());
        tvDate.setText(dateString);
    }

    @OnClick({R.id.tb_leftButton, R.id.bt_confirm, R.id.bt_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_confirm:
                // Only an exactly empty description is rejected; text made only of spaces passes.
                if (edContent.getText().toString().equals("")) {
                    Toast.makeText(this, "请添加描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Returns without a message, for example while the first location fix is still
                // pending.
                if (lat == null || lng == null) {
                    return;
                }
                // Every callback below hides the progress again, on success as well as on failure.
                showProgress();
                if (type == 0) {
                    AppContext.getInstance().newFootPrint(id, lng, lat, edContent.getText().toString(), new BaseDataResponseHandler(this) {
                        @Override
                        public void onSuccess(int code, String msg, String data) throws Exception {
                            super.onSuccess(code, msg, data);
                            hideProgress();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg, String data) {
                            super.onFailure(code, msg, data);
                            hideProgress();
                        }
                    });
                } else {
                    // Appending "" turns the point's id into the string form the request takes.
                    AppContext.getInstance().modifyPoint(point.getId() + "", lng, lat, edContent.getText().toString(), new BaseDataResponseHandler(this) {
                        @Override
                        public void onSuccess(int code, String msg, String data) throws Exception {
                            super.onSuccess(code, msg, data);
                            hideProgress();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String msg, String data) {
                            super.onFailure(code, msg, data);
                            hideProgress();
                        }
                    });
                }
                break;

            case R.id.bt_del:
                showProgress();
                AppContext.getInstance().delPoint(point.getId()+"",new BaseDataResponseHandler(this){
                    @Override
                    public void onSuccess(int code, String msg, String data) throws Exception {
                        super.onSuccess(code, msg, data);
                        setResult(Activity.RESULT_OK);
                        hideProgress();
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        super.onFailure(code, msg, data);
                        hideProgress();
                    }
                });
                break;
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void initMap() {
        locationClientOption = new AMapLocationClientOption();
        // High-accuracy mode with continuous updates, so the listener keeps firing until
        // stopLocation is called.
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //持续定位
        locationClientOption.setOnceLocation(false);
        //获取定位地址
        locationClientOption.setNeedAddress(true);

        locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // AMap reports a successful fix with error code 0.
                    if (aMapLocation.getErrorCode() == 0) { // 定位成功
                        tvLocation.setText(aMapLocation.getProvince() + "·" + aMapLocation.getCity() + "·" + aMapLocation.getDistrict() + " " + aMapLocation.getAddress());
                        // The coordinates are stored even when the province is missing, so confirm
                        // already works during retries.
                        lat = Double.toString(aMapLocation.getLatitude());
                        lng = Double.toString(aMapLocation.getLongitude());
                        tvLat.setText("纬度:"+lat);
                        tvLng.setText("经度:"+lng);
                        // 未取到省份时重试定位，超过次数后放弃
                        if (TextUtil.isEmpty(aMapLocation.getProvince())) {
                            if (maxLocationNum > 5) {
                                mapLocationClient.stopLocation();
                                tvLocation.setText(R.string.no_location);
                            } else {
                                mapLocationClient.startLocation();
                                maxLocationNum++;
                            }
                        } else {
                            // Stopping after the first fix with a province keeps later fixes from
                            // overwriting the shown address.
                            mapLocationClient.stopLocation();
                        }
                    } else { // 定位失败
                        // A failed fix neither counts toward maxLocationNum nor stops the client,
                        // so continuous location keeps trying.
                        Toast.makeText(AddZujiContentActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        mapLocationClient = new AMapLocationClient(getApplicationContext());
        mapLocationClient.setLocationListener(locationListener);
        mapLocationClient.setLocationOption(locationClientOption);
        mapLocationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher run initMap when the location request is granted.
        AddZujiContentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(View view) {
        // onActivityResult reads "lat" and "lng" doubles from the returned intent under request
        // code 77.
        UIHelper.showModifyPointLocationActivity(this,point);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves everything unchanged. Otherwise data is read directly, and
        // missing extras default to 0.
        if(resultCode == Activity.RESULT_CANCELED){
            return;
        }
        switch (requestCode){
            case 77:
                tvLat.setText("纬度："+data.getDoubleExtra("lat",0));
                tvLng.setText("经度: "+data.getDoubleExtra("lng",0));
                // Appending "" gives Double.toString's form; for example, 30.5 becomes "30.5".
                lat=data.getDoubleExtra("lat",0)+"";
                lng=data.getDoubleExtra("lng",0)+"";
                // Reverse geocodes within 100 metres; the picked point is already in map (AMAP)
                // coordinates.
                RegeocodeQuery regeocodeQuery=new RegeocodeQuery(new LatLonPoint(data.getDoubleExtra("lat",0),
                        data.getDoubleExtra("lng",0)),
                        100,GeocodeSearch.AMAP);
                // Keeps the passed point in step with the new coordinates.
                point.setLatitude(lat);
                point.setLongitude(lng);
                GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(this);
                // The search runs asynchronously and reports back to onRegeocodeSearched on this
                // activity.
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                break;
        }
    }

    /**
     * 地理编码
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 逆地理编码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any code other than success leaves the previous location text in place.
        if(i==AMapException.CODE_AMAP_SUCCESS){
            RegeocodeAddress regeocodeAddress=regeocodeResult.getRegeocodeAddress();
            String address="";
            // With no nearby POI the address stays "", so the location text is cleared. Otherwise
            // it reads province·city·district·first POI title.
            if(regeocodeAddress.getPois().size()>0){
                address=regeocodeAddress.getProvince()+"·"+regeocodeAddress.getCity()+"·"+regeocodeAddress.getDistrict()+
                        "·"+((PoiItem) regeocodeAddress.getPois().get(0)).getTitle();
            }
            tvLocation.setText(address);
        }
    }
}
