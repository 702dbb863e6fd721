/*
 * Lets the user add a footprint point from a picked image or edit an existing point's text and
 * coordinates, then sends the result to the server through AppContext. The integer "type" extra
 * chooses the mode. In mode 0 it reads the image path and id, takes coordinates from the photo's
 * location data or else from a one-shot device fix in initMap, and reverse-geocodes an address.
 * Any other value loads a ZujiPointBean whose location can be changed through a picker that
 * answers in onActivityResult. All paths share the lat and lng string fields, which confirm
 * requires to be non-empty; every successful request sets RESULT_OK and closes the screen.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.ImageUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The RuntimePermissions annotation pairs with AddZujiPictureActivityPermissionsDispatcher, which
 * only lets initMap run once both location permissions are held.
 */
@RuntimePermissions
public class AddZujiPictureActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {

    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.tv_lng)
    TextView tvLng;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.bt_del)
    Button btDel;
    /**
     * Default address text, replaced only when a reverse geocode in onRegeocodeSearched succeeds.
     */
    private String location = "暂无位置信息";
    /**
     * Coordinates are kept as strings and start empty; confirm refuses to submit while either is
     * empty, so the photo, a location fix, the edited point or the picker result must fill them
     * first.
     */
    private String lat = "";
    private String lng = "";
    private String dateString;
    /**
     * Read only in add mode, where it is sent along with the uploaded photo.
     */
    private String id;//另外的信息
    private ZujiPointBean point;//足迹点bean
    private GeocodeSearch geocodeSearch;//地图搜索
    /**
     * Local image file in add mode; it is displayed, read for location data and compressed before
     * upload.
     */
    private String imgPath;//图片路径
    private int type;// 0 新建足迹点  1编辑足迹点

    public AMapLocationClientOption locationClientOption = null;
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zuji_content);
        ButterKnife.bind(this);
        // A missing extra yields 0, so a caller that passes nothing gets add mode.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    public void initView() {
        if (type == 0) {
            imgPath = getIntent().getStringExtra("img");
            id = getIntent().getStringExtra("id");
            btDel.setVisibility(View.GONE);
            tbTitleText.setText("添加足迹");
            Glide.with(AddZujiPictureActivity.this).load(new File(imgPath)).into(ivCover);
            //获取照片位置信息
            LatLng photoLocation = ImageUtils.getPhotoLocation(imgPath);
            // A null location means the photo carries no position, which sends control to the
            // device-fix branch below.
            if (photoLocation != null) {
                LatLng latLng = MapUtils.gps2Gd(photoLocation, this);
                // The photo coordinate is converted with MapUtils.gps2Gd before it is shown and
                // stored; if either converted component is exactly 0, the value is rejected and a
                // device fix is requested instead.
                if (latLng.latitude == 0 || latLng.longitude == 0) {
                    //获取定位
                    AddZujiPictureActivityPermissionsDispatcher.initMapWithPermissionCheck(this);
                } else {//显示照片经纬度
                    tvLat.setText("纬度：" + latLng.latitude);
                    tvLng.setText("经度：" + latLng.longitude);
                    lat = latLng.latitude + "";
                    this.lng = latLng.longitude + "";
                }
                //地址搜索类
                geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(this);
                // The reverse geocode uses the unconverted photo coordinate with the GPS
                // coordinate type and a radius of 100. It runs even when the converted value was
                // rejected, so the address can come from the photo while the coordinates come from
                // the device fix. The result arrives asynchronously in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(photoLocation.latitude, photoLocation.longitude), 100, GeocodeSearch.GPS);
                geocodeSearch.getFromLocationAsyn(query);//获取地址
            } else {//获取定位
                // The placeholder texts set next stay visible until the asynchronous location
                // listener overwrites them; if the fix fails, lat and lng stay empty and confirm
                // will refuse.
                AddZujiPictureActivityPermissionsDispatcher.initMapWithPermissionCheck(this);
                tvLat.setText("图片没有定位信息");
                tvLng.setText("图片没有定位信息");
            }
        } else {
            // Edit mode expects the "point" extra to be present; its stored coordinates seed lat
            // and lng, so confirm can submit without any location change.
            point = getIntent().getParcelableExtra("point");
            tbTitleText.setText("编辑足迹");
            btDel.setVisibility(View.VISIBLE);
            tvLocation.setText(point.getMdd_detail());//位置
            lat = point.getLatitude();
            lng = point.getLongitude();
            tvLat.setText("纬度:" + lat);
            tvLng.setText("经度:" + lng);
            edContent.setText(point.getText());//文字内容
            AppContext.getInstance().setImageViewPath(point.getThumb_url(), ivCover);//图片
            // Only in edit mode do the three location rows respond to taps, and onClick treats all
            // three the same.
            tvLocation.setOnClickListener(this);
            tvLat.setOnClickListener(this);
            tvLng.setOnClickListener(this);
        }
        // The current time is formatted to the minute for display only; neither request below
        // sends it.
        dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        tvDate.setText(dateString);
    }

    //定位
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void initMap() {
        //声明AMapLocationClientOption对象实体
        locationClientOption = new AMapLocationClientOption();
        //设置定位模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With one-shot mode the listener gets a single result per startLocation call. The address
        // is requested because the listener builds the location text from province, city, district
        // and address.
        locationClientOption.setOnceLocation(true);//设置定位一次
        locationClientOption.setNeedAddress(true);//设置定位获取地址
        AMapLocationListener aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Null results are ignored; a nonzero error code only shows a toast and leaves
                // lat, lng and the location text as they were.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // The text joins province, city and district with a middle dot, then a
                        // space and the full address.
                        tvLocation.setText(aMapLocation.getProvince() + "·" + aMapLocation.getCity() + "·" + aMapLocation.getDistrict() + " " + aMapLocation.getAddress());
                        // These values overwrite any coordinates previously taken from the photo.
                        lat = Double.toString(aMapLocation.getLatitude());
                        lng = Double.toString(aMapLocation.getLongitude());
                        tvLat.setText("纬度:" + lat);
                        tvLng.setText("经度:" + lng);
                    } else {
                        //定位失败
                        Toast.makeText(AddZujiPictureActivity.this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        //初始化AMapLocationClient
        locationClient = new AMapLocationClient(getApplicationContext());
        //给定位客户端对象设置监听和定位参数
        locationClient.setLocationListener(aMapLocationListener);
        // The client is kept in a field so onDestroy can stop and release it.
        locationClient.setLocationOption(locationClientOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Back, confirm and delete are wired here through the debouncing listeners in the binding
     * class.
     */
    @OnClick({R.id.tb_leftButton, R.id.bt_confirm, R.id.bt_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_leftButton:
                finish();
                break;
            case R.id.bt_confirm://确定,添加或者编辑
                // Both modes need coordinates; an empty value blocks the request before any
                // progress dialog appears.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                    toastShort("请选择一张有经纬度的图片");
                    return;
                }
                // Add mode first compresses the image with Luban, which leaves files not larger
                // than the ignoreBy size of 2048 as they are. The upload starts only from
                // onSuccess and sends the compressed file. The progress dialog is shown when
                // compression starts and is hidden after upload success or a compression error.
                if (type == 0) {//添加足迹点
                    //图片文件压缩
                    Luban.with(this).load(new File(imgPath)).ignoreBy(2048).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(File file) {
                            //发布网络请求
                            AppContext.getInstance().newFootPrintPhoto(id, lng, lat, edContent.getText().toString(), file, new BaseDataResponseHandler(AddZujiPictureActivity.this) {
                                // Only success is overridden here: it hides the progress dialog,
                                // returns RESULT_OK to the caller and closes the screen.
                                @Override
                                public void onSuccess(int code, String info, String data) throws Exception {
                                    super.onSuccess(code, info, data);
                                    hideProgress();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(AddZujiPictureActivity.this, "图片压缩失败,请重试", Toast.LENGTH_SHORT).show();
                            hideProgress();
                        }
                    }).launch();
                } else {//编辑足迹点
                    // Edit mode sends the point id with the current lat and lng, which may have
                    // been changed through the picker, plus the text; no image is uploaded.
                    showProgress();
                    AppContext.getInstance().modifyPoint(point.getId() + "", lng + "", lat + "", edContent.getText().toString(), new BaseDataResponseHandler(AddZujiPictureActivity.this) {
                        @Override
                        public void onSuccess(int code, String info, String data) throws Exception {
                            super.onSuccess(code, info, data);
                            hideProgress();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String info, String data) {
                            // On failure the progress dialog is hidden and the screen stays open,
                            // so the user can retry.
                            super.onFailure(code, info, data);
                            hideProgress();
                        }
                    });
                }
                break;
            // The delete button is visible only in edit mode, so point is always set when this
            // branch runs.
            case R.id.bt_del:
                showProgress();
                AppContext.getInstance().delPoint(point.getId() + "", new BaseDataResponseHandler(AddZujiPictureActivity.this) {
                    @Override
                    public void onSuccess(int code, String info, String data) throws Exception {
                        super.onSuccess(code, info, data);
                        setResult(RESULT_OK);
                        hideProgress();
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String info, String data) {
                        super.onFailure(code, info, data);
                        hideProgress();
                    }
                });
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only a success code replaces the address; otherwise the text keeps what it showed
        // before, such as the stored detail of the point.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            location = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            tvLocation.setText(location);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    protected void onDestroy() {
        // locationClient stays null unless initMap ran, for example in edit mode or when the photo
        // coordinates were usable.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    //修改地址
    @Override
    public void onClick(View v) {
        // Opens the location picker through UIHelper with the current point; the chosen
        // coordinates come back in onActivityResult.
        UIHelper.showModifyPointLocationActivity(this, point);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored; any other result code is processed.
        if (resultCode == RESULT_CANCELED) return;
        // Only request code 77 is handled. The picker returns "lat" and "lng" doubles, and each
        // defaults to 0 if absent.
        if (requestCode == 77) {//修改地址
            //重新刷新显示
            tvLat.setText("纬度：" + data.getDoubleExtra("lat", 0));
            tvLng.setText("经度: " + data.getDoubleExtra("lng", 0));
            lat = data.getDoubleExtra("lat", 0) + "";
            lng = data.getDoubleExtra("lng", 0) + "";
            // The picker's coordinates come from an AMap marker, so this query uses the AMAP
            // coordinate type rather than GPS.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0)), 100, GeocodeSearch.AMAP);
            // onClick passes this bean to the picker again, so a later visit receives the newly
            // chosen coordinates.
            point.setLatitude(lat);
            point.setLongitude(lng);
            //搜索地址
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            // A local GeocodeSearch is used here, because the field is only set in add mode.
            geocodeSearch.setOnGeocodeSearchListener(this);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }
}
