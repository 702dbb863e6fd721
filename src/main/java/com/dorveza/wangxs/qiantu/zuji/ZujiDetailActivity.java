/*
 * Shows the points of one record, fetched by the id passed in the intent, both as markers on an
 * AMap map and as a horizontal snapping card list, and keeps the two in step. onCreate inflates
 * four marker views; initView turns them into small and large icons and wires up the list, the map
 * and the listeners; then intData starts the first fetch. getMarker refills pointList, which the
 * Adapter reads directly, together with the parallel markers list, so card i and marker i belong
 * to the same point. When the list comes to rest, that point's marker is enlarged and the map
 * centres on it; tapping a marker scrolls the list to its card. A non-cancelled return from
 * request 1 or 3 refetches and moves to the last point.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.ZujiDetailBean;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ZujiDetailActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {

    /**
     * Passed to getMarker to mean "after loading, centre on and scroll to the last point". Any
     * other value centres on the first point and marks the initial centring as done.
     */
    public static final int GET_MARKER = 1;

    @BindView(R.id.tb_leftButton)
    ImageView tbLeftButton;
    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.mapview)
    MapView mapview;

    /**
     * Small and large marker icons, built in initView from the inflated views below. Type 1 points
     * use the content pair and every other type uses the photo pair; the large icon marks the
     * selected point.
     */
    BitmapDescriptor content;
    BitmapDescriptor contentBig;
    BitmapDescriptor photo;
    BitmapDescriptor photoBig;

    /**
     * Layouts that are rendered once into the icons above. They are inflated against mapview only
     * to get layout parameters and are never attached.
     */
    private View markerContent;
    private View markerPicture;
    private View markerContentBig;
    private View markerPictureBig;

    /**
     * pointList is the same list object the Adapter reads, and markers holds the map marker for
     * the pointList entry at the same index. Both are cleared and refilled together in getMarker.
     */
    private List<ZujiPointBean> pointList = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    /**
     * Relies on each marker carrying its ZujiPointBean through setObject, so indexOf yields the
     * card position. Returning true tells the map the click is handled. The icon swap happens
     * later, when the smooth scroll comes to rest in the scroll listener.
     */
    AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            int index = pointList.indexOf(marker.getObject());
            lvData.smoothScrollToPosition(index);
            return true;
        }
    };

    @BindView(R.id.lv_data)
    RecyclerView lvData;
    private AMap aMap;
    private Adapter adapter;

    /**
     * lastPoint is the index whose marker currently shows the large icon. first becomes non-zero
     * once the map has been centred initially, which stops onMyLocationChange from moving the
     * camera. type comes from the intent, and only type 0 allows centring on the device location.
     */
    private int lastPoint = 0;
    private String id;
    private int first = 0;
    private int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zuji_detail_map);
        ButterKnife.bind(this);
        findViewById(R.id.tv_back).setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",0);
        // The MapView must receive onCreate before initView calls getMap, and the marker views
        // must exist before initView renders them into icons.
        mapview.onCreate(savedInstanceState);
        markerContent = LayoutInflater.from(this).inflate(R.layout.item_map_marker_content, mapview, false);
        markerPicture = LayoutInflater.from(this).inflate(R.layout.item_map_marker_picture, mapview, false);
        markerContentBig =  LayoutInflater.from(this).inflate(R.layout.item_map_marker_content_big, mapview, false);
        markerPictureBig = LayoutInflater.from(this).inflate(R.layout.item_map_marker_picture_big, mapview, false);
        // The caller receives RESULT_OK whenever this screen closes, since nothing else here sets
        // a result.
        setResult(RESULT_OK);

        initView();
        // Runs after initView because getMarker needs aMap and the adapter.
        intData();
    }

    public void initView() {

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvData.setLayoutManager(layoutManager);
        lvData.setVisibility(View.VISIBLE);
        // Snapping makes each fling end on a card; the idle handler below then reads the first
        // fully visible card as the selection.
        new LinearSnapHelper().attachToRecyclerView(lvData);
        adapter = new Adapter(pointList,this);
        lvData.setAdapter(adapter);

        lvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Only the idle state is handled, so the camera and the icons change once per
                    // finished scroll rather than on every frame.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //获取第一个可见的
                        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully
                        // on screen, and nothing changes then. Example: with lastPoint 0, if the
                        // list settles on card 2, marker 2 gets its large icon, marker 0 goes back
                        // to small, and lastPoint becomes 2.
                        if (position >= 0) {
                            ZujiPointBean bean = pointList.get(position);
                            // Coordinates are stored as strings and parsed here; a non-numeric
                            // value makes Double.parseDouble throw NumberFormatException.
                            CameraUpdate cameraUpdate = CameraUpdateFactory
                                    .newLatLng(new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
                            aMap.animateCamera(cameraUpdate);
                            if((bean.getType()) == 1){
                                markers.get(position).setIcon(contentBig);
                            }else{
                                markers.get(position).setIcon(photoBig);
                            }
                            // When the list settles on the card that is already selected, only the
                            // enlarge step runs, and it reapplies the same icon.
                            if(lastPoint != position){
                                if(pointList.get(lastPoint).getType() == 1){
                                    markers.get(lastPoint).setIcon(content);
                                }else {
                                    markers.get(lastPoint).setIcon(photo);
                                }
                                lastPoint = position;
                            }
                        }
                        break;
                }
            }
        });

        aMap = mapview.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.interval(3000);
        // The zoom level is set to 17 once, before any point is loaded; later camera updates only
        // change the centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // The listener is registered before my-location is enabled, so the first location fix
        // reaches onMyLocationChange.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置

        // fromView renders each inflated view into a bitmap, so changes made to those views after
        // this point do not reach the icons.
        content = BitmapDescriptorFactory.fromView(markerContent);
        photo = BitmapDescriptorFactory.fromView(markerPicture);
        contentBig = BitmapDescriptorFactory.fromView(markerContentBig);
        photoBig = BitmapDescriptorFactory.fromView(markerPictureBig);

        aMap.setOnMarkerClickListener(onMarkerClickListener);

    }

    public void intData() {
        // 0 is not GET_MARKER, so the first load centres on the first point and sets first.
        getMarker(0);
    }

    /**
     * The first id opens the add-content screen for this record, the second starts the photo flow
     * behind a permission check, and the toolbar button closes the screen.
     */
    @OnClick({R.id.iv_icon_a_key_position, R.id.iv_icon_filming_location, R.id.tb_leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_a_key_position:
                UIHelper.showAddZujiContentActivity(this, id);
                break;
            case R.id.iv_icon_filming_location:
                ZujiDetailActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
                break;
            case R.id.tb_leftButton:
                this.finish();
                break;
        }
    }

    /**
     * Reached through ZujiDetailActivityPermissionsDispatcher once all three listed permissions
     * are held.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhoto(){
        ImageToolUtil.getInstance().takePhoto(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run takePhoto if all permissions were granted.
        ZujiDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    /**
     * MapView has to receive each activity lifecycle call itself; these forwards keep the map in
     * step with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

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

    /**
     * Adds one marker per point in list order, so markers.get(i) matches pointList.get(i). Index 0
     * starts with the large icon, matching lastPoint being reset to 0. Example: types [1, 2, 1]
     * give contentBig, photo, content. hideProgress here ends the progress started in getMarker.
     */
    private void setMapMarker() {
        for(int i = 0;i<pointList.size();i++){
            ZujiPointBean point = pointList.get(i);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.draggable(false);
            markerOption.setFlat(false);
            markerOption.position(new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude())));
            if(point.getType() != 1){
                if(i == 0){
                    markerOption.icon(photoBig);
                }else{
                    markerOption.icon(photo);
                }
            }else{
                if(i == 0){
                    markerOption.icon(contentBig);
                }else{
                    markerOption.icon(content);
                }
            }
            Marker marker = aMap.addMarker(markerOption);
            // This attached bean is what the marker click listener looks up in pointList.
            marker.setObject(point);
            markers.add(marker);
        }
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image picker result for request 100 opens the add-picture screen with the path of the
        // first chosen image. The same result then falls through to the switch below, where 100
        // matches no case.
        if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        UIHelper.showAddZujiPictureActivity(this, id,images.get(0).path);
                    }
                    break;
            }
        }
        // A cancelled request 1 or 3 keeps the current points.
        if(resultCode == RESULT_CANCELED){
            return;
        }
        // A completed request 1 or 3 refetches with GET_MARKER, so the map and the list land on
        // the last point.
        switch (requestCode){
            case 1:
                getMarker(GET_MARKER);
                break;
            case 3:
                getMarker(GET_MARKER);
                break;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Centres on the device only once, and only if the initial load has not already centred on
        // a point. getMarker(0) with points also increments first, so whichever happens first wins
        // and later fixes are ignored. Example: with type 0, if the data arrives before the first
        // fix, first becomes 1 and the fix leaves the camera alone.
        if(type == 0 && first == 0){
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            aMap.animateCamera(cameraUpdate);
            first++;
        }
    }

    /**
     * aMap.clear removes the old markers at once, while pointList and markers are emptied only in
     * the success callback.
     */
    private void getMarker(final int scrollTo) {
        showProgress();
        aMap.clear();
        AppContext.getInstance().getMarker(id, new BaseDataResponseHandler(this) {

            @Override
            public void onSuccess(int statusCode, String data, String msg) throws Exception {
                super.onSuccess(statusCode, data, msg);
                pointList.clear();
                markers.clear();
                // Reset along with the lists, so the scroll handler's lastPoint is a valid index
                // into the new markers and matches marker 0, which setMapMarker enlarges.
                lastPoint = 0;
                ZujiDetailBean bean = JSON.parseObject(data, ZujiDetailBean.class);
                tbTitleText.setText(bean.getTitle());
                // The new points go into the list the adapter shares, and notifyDataSetChanged
                // then redraws the cards from it.
                pointList.addAll(bean.getDetail());
                adapter.notifyDataSetChanged();
                // With no points there are no markers, no camera move and no change to first.
                if(pointList.size() != 0){
                    setMapMarker();
                    // GET_MARKER example: with five points, the camera centres on index 4 and the
                    // list scrolls to 4. The idle handler then enlarges marker 4 and shrinks
                    // marker 0.
                    if(scrollTo == GET_MARKER){
                        ZujiPointBean bean1 = pointList.get(pointList.size() - 1);
                        CameraUpdate cameraUpdate = CameraUpdateFactory
                                .newLatLng(new LatLng(Double.parseDouble(bean1.getLatitude()), Double.parseDouble(bean1.getLongitude())));
                        aMap.animateCamera(cameraUpdate);
                        lvData.smoothScrollToPosition(pointList.size() - 1);
                    }else{
                        // Marks the initial centring as done, so a later location fix does not
                        // pull the camera away from point 0.
                        first++;
                        ZujiPointBean bean1 = pointList.get(0);
                        CameraUpdate cameraUpdate = CameraUpdateFactory
                                .newLatLng(new LatLng(Double.parseDouble(bean1.getLatitude()), Double.parseDouble(bean1.getLongitude())));
                        aMap.animateCamera(cameraUpdate);
                    }
                }
            }
        });
    }


    /**
     * Holds the activity's pointList by reference, so it sees each refill; the activity is kept to
     * launch the edit screens.
     */
    public static class Adapter extends RecyclerView.Adapter {

        private List<ZujiPointBean> data;

        /**
         * View-type ids, separate from the bean's type values: bean type 1 maps to TYPE_CONTENT
         * (0), and every other bean type maps to TYPE_PHOTO (1).
         */
        private static final int TYPE_CONTENT = 0;

        private static final int TYPE_PHOTO = 1;

        private Activity activity;

        public Adapter(List<ZujiPointBean> data, Activity activity) {
            this.data = data;
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            ZujiPointBean point = data.get(position);
            if (point.getType() == 1) {
                return TYPE_CONTENT;
            } else {
                return TYPE_PHOTO;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // TYPE_PHOTO inflates item_zuji_detail_map and any other view type inflates
            // item_zuji_detail_map_2, matching the holder casts in onBindViewHolder.
            if (viewType == TYPE_PHOTO) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_detail_map, parent, false);
                return new PhotoViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuji_detail_map_2, parent, false);
                return new ContentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ZujiPointBean point = data.get(position);
            // Each bind sets a new click listener that captures this position's point, replacing
            // the listener left from the holder's previous use.
            if (getItemViewType(position) == TYPE_PHOTO) {
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                photoViewHolder.tvItemZujiDetailMapLocation.setText(point.getMdd_detail());
                photoViewHolder.tvItemZujiDetailMapLat.setText("纬度:" + point.getLatitude());
                photoViewHolder.tvItemZujiDetailMapLng.setText("经度:" + point.getLongitude());
                AppContext.getInstance().setImageViewPath(point.getThumb_url(), photoViewHolder.ivItemZujiDetailMap);
                photoViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showEditPhotoPoint(activity,point);
                    }
                });
            } else if (getItemViewType(position) == TYPE_CONTENT) {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.itemZujiDetailMap2TvLocation.setText(point.getMdd_detail());
                contentViewHolder.itemZujiDetailMap2TvLat.setText("纬度:" + point.getLatitude());
                contentViewHolder.itemZujiDetailMap2TvLng.setText("经度:" + point.getLongitude());
                contentViewHolder.itemZujiDetailMap2TvDh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showEditContentPoint(activity,point);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * ButterKnife.bind fills these fields through the matching _ViewBinding class, which
         * assigns them directly, so they cannot be private.
         */
        static class PhotoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_item_zuji_detail_map)
            ImageView ivItemZujiDetailMap;
            @BindView(R.id.tv_item_zuji_detail_map_location)
            TextView tvItemZujiDetailMapLocation;
            @BindView(R.id.tv_item_zuji_detail_map_lng)
            TextView tvItemZujiDetailMapLng;
            @BindView(R.id.tv_item_zuji_detail_map_lat)
            TextView tvItemZujiDetailMapLat;
            @BindView(R.id.rl_zuji_detail_item)
            RelativeLayout rlZujiDetailItem;
            @BindView(R.id.tv_edit)
            TextView tvEdit;

            PhotoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        static class ContentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_zuji_detail_map_2_tv_location)
            TextView itemZujiDetailMap2TvLocation;
            @BindView(R.id.item_zuji_detail_map_2_tv_lng)
            TextView itemZujiDetailMap2TvLng;
            @BindView(R.id.item_zuji_detail_map_2_tv_lat)
            TextView itemZujiDetailMap2TvLat;
            @BindView(R.id.item_zuji_detail_map_2_tv_dh)
            TextView itemZujiDetailMap2TvDh;

            ContentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
